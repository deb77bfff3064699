package com.calvevan.reading.service;

import com.calvevan.reading.dto.ReleaseDto;
import com.calvevan.reading.param.ReleaseAddParam;
import com.calvevan.reading.param.ReleaseSearchParam;
import com.we.core.db.page.Page;

import java.util.List;

/**
 * Stand-in for the reading module's releases (an object sent by a teacher to a class).
 */
public interface IReleaseBaseService {

    ReleaseDto addOne(ReleaseAddParam param);

    ReleaseDto get(long id);

    List<ReleaseDto> listByParam(ReleaseSearchParam param);

    int delete(List<Long> ids);

    /**
     * The teacher's releases to the class, newest first, one page of them.
     */
    Page<ReleaseDto> pagelist(long senderId, long classId, Page<ReleaseDto> page);

    /**
     * As pagelist, limited to releases not yet ended.
     */
    Page<ReleaseDto> pageRecentlylist(long senderId, long classId, Page<ReleaseDto> page);
}
