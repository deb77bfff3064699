/*
 * Mapper for custom content, adding a per-user lookup.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteCustomContentDto;
import com.calvevan.recite.entity.ReciteCustomContentEntity;
import com.we.core.db.base.BaseMapper;

public interface ReciteCustomContentBaseDao extends BaseMapper<ReciteCustomContentEntity> {

    /**
     * The result is a single DTO, so the query must yield at most one row.
     */
    ReciteCustomContentDto getLatestCustomContent(long userId);
}
