/*
 * Carries one background-music row between layers: the shared bookkeeping fields (id, times,
 * delete mark, creator), then the music's name, type, display order and the audio resource it
 * points to. Lombok's @Data supplies the accessors, equals and hashCode.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 诵读背景音乐
 */
@Data
public class ReciteBackgroundMusicDto implements Serializable {

    private long id;
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    private long createrId;
    /**
     * 背景音乐名称
     */
    private String name;
    /**
     * 类型（1系统内置音乐2用户上传音乐）
     */
    private int type;
    /**
     * 展示顺序
     */
    private int orderNumber;
    /**
     * 资源id
     */
    private long resourceId;
    /**
     * 资源类型（1音频）
     */
    private int resourceType;
    /**
     * 资源路径
     */
    private String resourcePath;
}
