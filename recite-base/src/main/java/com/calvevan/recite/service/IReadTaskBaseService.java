/*
 * Binds the generic base service contract to the task DTO, add-parameter and update-parameter
 * types, declaring no methods of its own.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReadTaskDto;
import com.calvevan.recite.param.readTask.ReadTaskAddParam;
import com.calvevan.recite.param.readTask.ReadTaskUpdateParam;
import com.we.base.common.service.IBaseService;

public interface IReadTaskBaseService extends IBaseService<ReadTaskDto, ReadTaskAddParam, ReadTaskUpdateParam> {

}
