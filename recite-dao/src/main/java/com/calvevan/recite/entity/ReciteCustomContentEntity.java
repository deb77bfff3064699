package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户自定义朗读内容实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_custom_content")
public class ReciteCustomContentEntity extends BaseEntity {

    /**
     * 标题
     */
    @Column
    private String title;

    /**
     * 内容
     */
    @Column
    private String content;
}
