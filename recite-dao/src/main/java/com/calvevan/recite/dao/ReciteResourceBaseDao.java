/*
 * Mapper for resource rows, adding a DTO fetch by id.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteResourceDto;
import com.calvevan.recite.entity.ReciteResourceEntity;
import com.we.core.db.base.BaseMapper;

public interface ReciteResourceBaseDao extends BaseMapper<ReciteResourceEntity> {

    /**
     * A boxed Long lets a null id reach the statement.
     */
    ReciteResourceDto get(Long id);
}
