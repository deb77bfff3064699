/*
 * Pairs a user's custom read-aloud text (id, title, body) with its images as EnclosureDto items,
 * and leaves out the bookkeeping fields the other DTOs carry.
 */
package com.calvevan.recite.dto;

import com.calvevan.reading.dto.EnclosureDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 用户最近的自定义朗读内容及其图片
 */
@Data
public class UserCustomContentDto implements Serializable {

    private long id;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 内容图片
     */
    private List<EnclosureDto> enclosureDtos;
}
