package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * @Description:评测成绩实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_score")
public class ReciteScoreEntity extends BaseEntity {

    /**
     * 关联的recordId
     */
    @Column
    private long recordId;

    /**
     * 完整度
     */
    @Column
    private int integrityScore;

    /**
     * 流利度
     */
    @Column
    private int fluencyScore;

    /**
     * 音准度
     */
    @Column
    private int phoneScore;

    /**
     * 声调度
     */
    @Column
    private int toneScore;

}
