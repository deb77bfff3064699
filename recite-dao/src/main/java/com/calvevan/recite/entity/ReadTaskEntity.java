/*
 * Lombok-generated JPA entity for the df_read_task table, holding a reading task's name, scope
 * ids, minimum score and timing fields. Equality also covers BaseEntity's fields through
 * callSuper.
 */
package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "df_read_task")
public class ReadTaskEntity extends BaseEntity {

    /**
     * 朗读任务名称
     */
    @Column
    private String name;

    /**
     * 教材ID
     */
    @Column
    private long textbookId;

    /**
     * 学校ID
     */
    @Column
    private long schoolId;

    /**
     * 年级ID
     */
    @Column
    private long gradeId;

    /**
     * 班级ID
     */
    @Column
    private long clazzId;

    /**
     * 课文ID(COURSE_TEXT_ID)
     */
    @Column
    private long textId;

    /**
     * 最低分数
     */
    @Column
    private int minScore;

    @Column
    private String intro;

    /**
     * Lombok accessors hand out this mutable Date by reference, so a caller that changes it also
     * changes the entity.
     */
    @Column
    private Date endTime;

    @Column
    private Date releaseTime;

    /**
     * This is a primitive, so a newly built entity starts at 0.
     */
    @Column
    private int readNum;
}
