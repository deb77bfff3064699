package com.calvevan.recite.param.reciteChapterDetail;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 章节详情更新参数
 */
@Data
public class ReciteChapterDetailUpdateParam extends BaseParam {

    /**
     * ID主键
     */
    private long id;

    /**
     * 课程ID（章节ID）
     */
    private long chapterId;

    /**
     * 段落类型
     */
    private int type;

    /**
     * 内容标题
     */
    private String title;

    /**
     * 状态
     */
    private int status;

    /**
     * 排序
     */
    private int orderNum;

    /**
     * 内容
     */
    private String content;
}
