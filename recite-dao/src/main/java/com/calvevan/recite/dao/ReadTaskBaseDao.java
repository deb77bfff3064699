package com.calvevan.recite.dao;

import com.calvevan.recite.entity.ReadTaskEntity;
import com.we.core.db.base.BaseMapper;

/**
 * 朗读任务Dao
 *
 */
public interface ReadTaskBaseDao extends BaseMapper<ReadTaskEntity> {
}
