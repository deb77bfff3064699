/*
 * Filters recital-record queries by record, user or a list of users, task, content, class and a
 * score ceiling. commentNumber is different: it carries a +1/-1 change to a comment count rather
 * than a filter. Ids are primitives, so an unset filter arrives as 0, not null.
 */
package com.calvevan.recite.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * <p>
 * 诵读记录 查询类
 * </p>
 */
@Data
@NoArgsConstructor
public class ReciteRecordSearchParam extends BaseParam {

    /**
     * 记录id
     */
    private long id;

    /**
     * 创建人id
     */
    private long userId;

    /**
     * 创建人id集合（班级学生）
     */
    private List<Long> userIds;

    /**
     * 朗读任务id
     */
    private long readId;

    /**
     * 作品内容id
     */
    private long contentId;

    /**
     * 班级id
     */
    private long classId;

    /**
     * 低于该分数
     */
    private int belowScore;

    /**
     * 评论数变化量（+1添加，-1删除）
     */
    private int commentNumber;

    /**
     * Builds a search for one user; every other filter keeps its default of 0 or null.
     */
    public ReciteRecordSearchParam(long userId) {
        this.userId = userId;
    }
}
