/*
 * Carries one comment or reply on a recital record between layers. The comment is told apart from
 * a reply by parentId and type together, and sourceId ties either one to its record. The
 * commenter's role id and name travel as plain fields next to createrId.
 */
package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 诵读评论和回复
 */
@Data
public class ReciteCommentDto implements Serializable {

    private long id;
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    /**
     * 评论人id
     */
    private long createrId;
    /**
     * 评论信息
     */
    private String content;
    /**
     * 父id（评论是0,评论的回复是父评论id）
     */
    private long parentId;
    /**
     * 来源ID（诵读记录id）
     */
    private long sourceId;
    /**
     * 类型（1评论，2回复）
     */
    private int type;
    /**
     * 内容id
     */
    private long contentId;
    /**
     * 评论人角色id
     */
    private long roleId;
    /**
     * 评论人角色名称
     */
    private String roleName;
}
