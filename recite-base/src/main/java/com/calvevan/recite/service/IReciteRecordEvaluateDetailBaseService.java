/*
 * Declares the recite record evaluation detail service over the generic IBaseService, adding a
 * single lookup and a delete that both work from a search param.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteRecordEvaluateDetailDto;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailAddParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailSearchParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailUpdateParam;
import com.we.base.common.service.IBaseService;

public interface IReciteRecordEvaluateDetailBaseService extends IBaseService<ReciteRecordEvaluateDetailDto, ReciteRecordEvaluateDetailAddParam, ReciteRecordEvaluateDetailUpdateParam> {

    /**
     * Selects by search param rather than by id, yet returns a single DTO.
     */
    ReciteRecordEvaluateDetailDto getByParam(ReciteRecordEvaluateDetailSearchParam searchParam);

    /**
     * Uses the same search param type as getByParam, so one filter object can serve both lookup
     * and deletion.
     */
    int deleteByParam(ReciteRecordEvaluateDetailSearchParam searchParam);


}
