package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 阅读跟读记录实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_record")
public class ReciteRecordEntity extends BaseEntity {
    /**
     * 类型：跟读功能、跟读社区、测评
     */
    @Column
    private int type;

    /**
     * 介绍
     */
    @Column
    private String intro;

    /**
     * 播放数量
     */
    @Column
    private int playNumber;

    /**
     * 跟读文件存放路径
     */
    @Column
    private String recitePath;

    /**
     * 朗读时长
     */
    @Column
    private int useTime;

    /**
     * 名称
     */
    @Column
    private String title;

    /**
     * 章节段落id
     */
    @Column
    private long contentId;

    /**
     * 点赞数量
     */
    @Column
    private int priseNumber;

    /**
     * 角色ID
     */
    @Column
    private long roleId;

    /**
     * 班级id
     */
    @Column
    private long classId;

    /**
     * 学校ID
     */
    @Column
    private long schoolId;

    /**
     * 区域id
     */
    @Column
    private String districtCode;

    /**
     * 书籍信息
     */
    @Column
    private String bookInfo;

    /**
     * 展示位置
     */
    @Column
    private int showType;

    /**
     * 成绩
     */
    @Column
    private int score;

    /**
     * 评论数量
     */
    @Column
    private int commentNumber;

    /**
     * 朗读ID
     */
    @Column
    private long readId;

}
