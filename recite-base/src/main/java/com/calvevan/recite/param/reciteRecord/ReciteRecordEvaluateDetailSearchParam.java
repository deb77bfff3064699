/*
 * Wraps a single record ID as the search parameter for evaluation details.
 */
package com.calvevan.recite.param.reciteRecord;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 查询接口参数
 */
@Data
@NoArgsConstructor
public class ReciteRecordEvaluateDetailSearchParam extends BaseParam {
    private long recordId;

    /**
     * The no-argument constructor leaves recordId at 0, while this one sets it directly.
     */
    public ReciteRecordEvaluateDetailSearchParam(long recordId) {
        this.recordId = recordId;
    }
}
