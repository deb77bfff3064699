package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;

import lombok.Data;

/**
 * <p>
 * 诵读评论和回复 添加类
 * </p>
 */
@Data
public class ReciteCommentAddParam extends BaseParam{

    /**
     * 评论信息
     */
    private String content;

    /**
     * 父id（评论是0,评论的回复是父评论id）
     */
    private long parentId;

    /**
     * 来源ID
     */
    private long sourceId;

    /**
     * 类型（1诵读作品，2诵读帖子）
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

    /**
     * 创建人id
     */
    private long createrId;


    /**
     * 应用ID
     */
    private long appId;



}
