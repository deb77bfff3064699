package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * <p>
 * 诵读评论和回复 查询类
 * </p>
 */
@Data
public class ReciteCommentSearchParam extends BaseParam {

    /**
     * 来源ID（诵读记录id）
     */
    private long sourceId;

    /**
     * 父id（评论是0,评论的回复是父评论id）
     */
    private long parentId;

    /**
     * 类型（1评论，2回复）
     */
    private int type;
}
