/*
 * Holds the new values for one existing property row, which is picked out by its id.
 */
package com.calvevan.recite.param.reciteChapterDetail;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * Unlike the add parameter, it has no creator or application id.
 */
@Data
public class ReciteChapterDetailProUpdateParam extends BaseParam {

    /**
     * ID主键
     */
    private long id;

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

}
