package com.calvevan.reading.service;

import com.calvevan.reading.dto.ReleaseTaskDto;
import com.calvevan.reading.param.ReleaseTaskAddParam;
import com.calvevan.reading.param.ReleaseTaskSearchParam;
import com.we.core.db.page.Page;

import java.util.List;

/**
 * Stand-in for the reading module's release tasks (one per student per release).
 */
public interface IReleaseTaskBaseService {

    ReleaseTaskDto addOne(ReleaseTaskAddParam param);

    /**
     * The tasks matching every field set on the param.
     */
    List<ReleaseTaskDto> listByParam(ReleaseTaskSearchParam param);

    /**
     * The first task of the object; null when it has none.
     */
    ReleaseTaskDto releaseTaskByObjectId(long objectId);

    int delete(List<Long> ids);

    /**
     * Marks the student's task of the release done.
     */
    void adjustTaskStatus(long releaseId, long userId);

    /**
     * The student's tasks, only those of objectType type when type > 0, newest first for order 0
     * and oldest first otherwise, one page of them.
     */
    Page<ReleaseTaskDto> pagelist(long userId, int order, int type, Page<ReleaseTaskDto> page);
}
