/*
 * Holds the input for adding one key/value property row, with a symbol and a sort order, under a
 * chapter. Lombok generates the accessors.
 */
package com.calvevan.recite.param.reciteChapterDetail;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * If a caller never sets proKey, proValue or symbol, they stay null, while the numeric fields
 * default to zero.
 */
@Data
public class ReciteChapterDetailProAddParam extends BaseParam {

    /**
     * 课程内容ID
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
     * 排序
     */
    private int orderNum;

    /**
     * 符号
     */
    private String symbol;

    /**
     * 创建人id
     */
    private long createrId;

    /**
     * 应用id
     */
    private long appId;
}
