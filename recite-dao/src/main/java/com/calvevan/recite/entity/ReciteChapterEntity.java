package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @Description: 段落实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_chapter")
public class ReciteChapterEntity extends BaseEntity {
    /**
     * 父id
     */
    @Column
    private long parentId;

    /**
     * 部别：零起点、三起点
     */
    @Column
    private String bookCode;

    /**
     * 学期
     */
    @Column
    private long termId;

    /**
     * 学科
     */
    @Column
    private long subjectId;

    /**
     * 类型：书籍、段落、课文
     */
    @Column
    private int type;

    /**
     * 段落名称
     */
    @Column
    private String title;

    /**
     * 版本
     */
    @Column
    private String editionCode;

    /**
     * 状态
     */
    @Column
    private int status;

    /**
     * 排序号
     */
    @Column
    private int orderNum;

    /**
     * 课程id
     */
    @Column
    private long sourceId;

    /**
     * 播放次数
     */
    @Column
    private int playNumber;

    /**
     * 跟读次数
     */
    @Column
    private int reciteNumber;

    /**
     * 封面
     */
    @Column
    private String coverPath;

    /**
     * 学校id
     */
    @Column
    private long schoolId;
}
