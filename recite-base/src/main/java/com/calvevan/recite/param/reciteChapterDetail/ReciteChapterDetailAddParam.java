/*
 * Holds the input for adding one chapter detail entry, such as its paragraph type, title, content,
 * status and ordering. Lombok's @Data generates the accessors.
 */
package com.calvevan.recite.param.reciteChapterDetail;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * The numeric fields are primitives, so any the caller never sets default to zero rather than
 * null.
 */
@Data
public class ReciteChapterDetailAddParam extends BaseParam {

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

    /**
     * 创建人id
     */
    private long createrId;

    /**
     * 应用id
     */
    private long appId;
}
