/*
 * Holds what is needed to add an evaluation detail to a record.
 */
package com.calvevan.recite.param.reciteRecord;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 资源评价详细信息添加参数
 */
@Data
@NoArgsConstructor
public class ReciteRecordEvaluateDetailAddParam extends BaseParam {
    private long recordId;
    private String detailInfo;
    private long createrId;
    private long appId;

    /**
     * Sets only the record and the detail text, so createrId and appId stay 0 until their setters
     * are called.
     */
    public ReciteRecordEvaluateDetailAddParam(long recordId, String detailInfo) {
        this.recordId = recordId;
        this.detailInfo = detailInfo;
    }
}
