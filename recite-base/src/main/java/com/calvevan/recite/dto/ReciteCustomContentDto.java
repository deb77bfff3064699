/*
 * Carries a user's own read-aloud text between layers: bookkeeping fields plus a title and a body,
 * with accessors from Lombok's @Data.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户自定义朗读内容
 */
@Data
public class ReciteCustomContentDto implements Serializable {

    private long id;
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    private long createrId;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
}
