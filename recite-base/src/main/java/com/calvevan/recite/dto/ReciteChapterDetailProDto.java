package com.calvevan.recite.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 背诵章节详情扩展属性
 */
@Data
public class ReciteChapterDetailProDto implements Serializable {
    /**
     * id
     */
    private long id;
    /**
     * 背诵章节id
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
    /**关联关系*/
    private String symbol;
}
