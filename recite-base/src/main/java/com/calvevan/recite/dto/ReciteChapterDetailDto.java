/*
 * Carries one paragraph of a chapter's text between layers: bookkeeping fields plus the owning
 * chapterId, a paragraph type, title, status, sort position and the content itself, with accessors
 * from Lombok's @Data.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 章节详情（课文内容）
 */
@Data
public class ReciteChapterDetailDto implements Serializable {

    private long id;
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    private long createrId;
    /**
     * 课程ID（章节ID）
     */
    private long chapterId;
    /**
     * 段落类型
     */
    private int type;
    /**
     * 内容标题
     */
    private String title;
    /**
     * 状态
     */
    private int status;
    /**
     * 排序
     */
    private int orderNum;
    /**
     * 内容
     */
    private String content;
}
