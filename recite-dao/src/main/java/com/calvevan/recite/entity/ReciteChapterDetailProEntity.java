package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 朗读配置类信息
 **/
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_chapter_detail_pro")
public class ReciteChapterDetailProEntity extends BaseEntity {

    /**
     * 文章id
     */
    @Column
    private long chapterId;
    /**
     * 朗读配置表列表key
     */
    @Column
    private String proKey;

    /**
     * 朗读配置表列表value
     */
    @Column
    private String proValue;

    /**
     * 显示顺序
     */
    @Column
    private int orderNum;

    /**
     * 配置表对应显示符号
     */
    @Column
    private String symbol;
}
