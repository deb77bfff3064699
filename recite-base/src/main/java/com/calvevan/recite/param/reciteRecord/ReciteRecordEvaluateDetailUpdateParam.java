/*
 * Holds the ID of the detail to change, plus its record ID and detail text.
 */
package com.calvevan.recite.param.reciteRecord;

import com.we.base.common.param.BaseParam;
import lombok.Data;

/**
 * 资源评价详细信息修改参数
 */
@Data
public class ReciteRecordEvaluateDetailUpdateParam extends BaseParam {
    private long id;
    private long recordId;
    private String detailInfo;
}
