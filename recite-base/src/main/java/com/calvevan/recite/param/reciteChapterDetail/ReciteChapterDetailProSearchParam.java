/*
 * Gives search criteria for property rows. A search can be built empty through Lombok's no-args
 * constructor or scoped to one chapter.
 */
package com.calvevan.recite.param.reciteChapterDetail;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ReciteChapterDetailProSearchParam extends BaseParam {

    /**
     * 章节id
     */
    private long chapterId;

    /**
     * 属性key
     */
    private String proKey;

    /**
     * 属性值
     */
    private String proValue;

    /**
     * 符号
     */
    private String symbol;

    /**
     * Sets only chapterId, so proKey, proValue and symbol stay null.
     */
    public ReciteChapterDetailProSearchParam(long chapterId) {
        this.chapterId = chapterId;
    }
}
