package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 诵读背景音乐实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_background_music")
public class ReciteBackgroundMusicEntity extends BaseEntity {

    /**
     * 背景音乐名称
     */
    @Column
    private String name;

    /**
     * 类型（1系统内置音乐2用户上传音乐）
     */
    @Column
    private int type;

    /**
     * 展示顺序
     */
    @Column
    private int orderNumber;

    /**
     * 资源id
     */
    @Column
    private long resourceId;

    /**
     * 资源类型（1音频）
     */
    @Column
    private int resourceType;

    /**
     * 资源路径
     */
    @Column
    private String resourcePath;
}
