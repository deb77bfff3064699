package com.we.core.db.base;

import tk.mybatis.mapper.common.Mapper;

/**
 * Stand-in for the platform's generic mapper: the tk.mybatis mapper of an entity.
 */
public interface BaseMapper<E> extends Mapper<E> {
}
