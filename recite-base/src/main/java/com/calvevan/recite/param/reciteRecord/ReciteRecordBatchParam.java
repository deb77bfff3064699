/*
 * Carries the record IDs for a batch operation, either as a list or as one string, with accessors
 * and constructors generated by Lombok.
 */
package com.calvevan.recite.param.reciteRecord;

import com.we.base.common.param.BaseParam;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 批量操作接口参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReciteRecordBatchParam extends BaseParam {
    /**
     * Package-private like idStrs, so outside the package it is reached through the Lombok
     * accessors.
     */
    List<Long> ids;
    String idStrs;
}
