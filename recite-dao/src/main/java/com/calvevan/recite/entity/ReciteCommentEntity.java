package com.calvevan.recite.entity;

import com.we.core.db.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 诵读评论和回复实体
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Entity
@Table(name = "rr_recite_comment")
public class ReciteCommentEntity extends BaseEntity {

    /**
     * 评论信息
     */
    @Column
    private String content;

    /**
     * 父id（评论是0,评论的回复是父评论id）
     */
    @Column
    private long parentId;

    /**
     * 来源ID（诵读记录id）
     */
    @Column
    private long sourceId;

    /**
     * 类型（1评论，2回复）
     */
    @Column
    private int type;

    /**
     * 内容id
     */
    @Column
    private long contentId;

    /**
     * 评论人角色id
     */
    @Column
    private long roleId;

    /**
     * 评论人角色名称
     */
    @Column
    private String roleName;
}
