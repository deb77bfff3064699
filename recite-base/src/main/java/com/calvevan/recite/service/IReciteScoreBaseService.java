/*
 * Declares the recite score service over the generic IBaseService typed with score DTO, add and
 * update params.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteScoreDto;
import com.calvevan.recite.param.reciteScore.ReciteScoreAddParam;
import com.calvevan.recite.param.reciteScore.ReciteScoreSearchParam;
import com.calvevan.recite.param.reciteScore.ReciteScoreUpdateParam;
import com.we.base.common.service.IBaseService;

public interface IReciteScoreBaseService extends IBaseService<ReciteScoreDto, ReciteScoreAddParam, ReciteScoreUpdateParam> {
    /**
     * Adds deletion selected by a search param rather than by id.
     */
    int deleteByParam(ReciteScoreSearchParam searchParam);
}
