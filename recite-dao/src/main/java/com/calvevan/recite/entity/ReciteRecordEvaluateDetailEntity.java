package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 语音评测详情实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_record_evaluate_detail")
public class ReciteRecordEvaluateDetailEntity extends BaseEntity {

    /**
     * 诵读记录id
     */
    @Column
    private long recordId;

    /**
     * 评测详情
     */
    @Column
    private String detailInfo;
}
