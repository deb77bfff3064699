package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * <p>
 * 诵读评论和回复 更新类
 * </p>
 */
@Data
public class ReciteCommentUpdateParam extends BaseParam {

    /**
     * 唯一标识
     */
    private long id;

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
