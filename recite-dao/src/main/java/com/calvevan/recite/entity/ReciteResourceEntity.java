package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 素材实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_resource")
public class ReciteResourceEntity extends BaseEntity {

    /**
     * 素材名字
     */
    @Column
    private String name;

    /**
     * 素材类型
     */
    @Column
    private int type;

    /**
     * 源文件的地址
     */
    @Column
    private String sourcePath;

    /**
     * 源文件的状态
     */
    @Column
    private int status;

    /**
     * 序号
     */
    @Column
    private int orderNum;
}
