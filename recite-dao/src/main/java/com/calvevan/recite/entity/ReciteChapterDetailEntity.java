package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 章节详情（课文内容）实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_chapter_detail")
public class ReciteChapterDetailEntity extends BaseEntity {

    /**
     * 课程ID（章节ID）
     */
    @Column
    private long chapterId;

    /**
     * 段落类型
     */
    @Column
    private int type;

    /**
     * 内容标题
     */
    @Column
    private String title;

    /**
     * 状态
     */
    @Column
    private int status;

    /**
     * 排序
     */
    @Column
    private int orderNum;

    /**
     * 内容
     */
    @Column
    private String content;
}
