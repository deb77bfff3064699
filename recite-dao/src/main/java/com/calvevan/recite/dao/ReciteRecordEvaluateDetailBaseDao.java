/*
 * Mapper for record evaluation details, adding a lookup and a delete.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteRecordEvaluateDetailDto;
import com.calvevan.recite.entity.ReciteRecordEvaluateDetailEntity;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailSearchParam;
import com.we.core.db.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

public interface ReciteRecordEvaluateDetailBaseDao extends BaseMapper<ReciteRecordEvaluateDetailEntity> {
    ReciteRecordEvaluateDetailDto getByParam(@Param("searchParam")ReciteRecordEvaluateDetailSearchParam searchParam);
    /**
     * getByParam binds its argument as searchParam, but this method binds it as param, so their
     * statements use different keys.
     */
    int deleteByParam(@Param("param")ReciteRecordEvaluateDetailSearchParam searchParam);
}
