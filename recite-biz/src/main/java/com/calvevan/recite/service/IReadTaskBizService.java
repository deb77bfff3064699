/*
 * Declares the reading-task operations: an add param yields a list of task DTOs, teachers and
 * students each get a paged task list, and a task's plan, details and status are read or changed
 * by ids.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReadTaskBizDto;
import com.calvevan.recite.dto.ReadTaskDto;
import com.calvevan.recite.param.ReadTaskBizAddParam;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface IReadTaskBizService {

    List<ReadTaskDto> addRead(ReadTaskBizAddParam param);

    Page getTeacherTaskList(long teacherId, long classId, int type, Page page);

    List<ReadTaskBizDto> getReadPlan(long readTaskId, int status);

    int delete(long id);

    List<ReadTaskBizDto> getExcellent(long readId);

    void updateStatus(long userId, long releaseId);

    Page getStudentTaskList(long userId, int order, int type, Page page);

    ReadTaskBizDto getReadTaskDetails(long readId, long userId);

    int getUserReadTask(long userId);

    Map<String, Integer> getTotalNumber(@Param("bookCode") String bookCode);
}
