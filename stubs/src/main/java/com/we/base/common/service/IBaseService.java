package com.we.base.common.service;

import java.util.List;

/**
 * Stand-in for the platform's base service interface.
 */
public interface IBaseService<DTO, ADD, UPDATE> {

    DTO addOne(ADD add);

    int updateOne(UPDATE update);

    DTO get(long id);

    int delete(long id);

    List<DTO> addBatch(List<ADD> list);
}
