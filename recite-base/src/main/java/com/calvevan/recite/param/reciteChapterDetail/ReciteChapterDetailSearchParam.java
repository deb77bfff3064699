/*
 * Selects a chapter's detail rows by chapterId. The only constructor takes that id, so no instance
 * can be made without one.
 */
package com.calvevan.recite.param.reciteChapterDetail;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 章节详情查询参数
 */
@Data
public class ReciteChapterDetailSearchParam extends BaseParam {

    /**
     * 课程ID（章节ID）
     */
    private long chapterId;

    public ReciteChapterDetailSearchParam(long chapterId) {
        this.chapterId = chapterId;
    }
}
