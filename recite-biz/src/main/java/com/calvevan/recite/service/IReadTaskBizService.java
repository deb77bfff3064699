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

    Page getTeacherTaskList(long teacherId, long classId, int status, Page page);

    List<ReadTaskBizDto> getReadPlan(long classId, int readLevel);

    int delete(long id);

    List<ReadTaskBizDto> getExcellent(long classId);

    /**
     * status is a long here, but an int in the list queries.
     */
    void updateStatus(long id, long status);

    /**
     * username is an int, unlike the long ids here, so values must fit in int range.
     */
    Page getStudentTaskList(long classId, int status, int username, Page page);

    ReadTaskBizDto getReadTaskDetails(long id, long studentId);

    int getUserReadTask(long userId);

    Map<String, Integer> getTotalNumber(@Param("bookCode") String bookCode);
}
