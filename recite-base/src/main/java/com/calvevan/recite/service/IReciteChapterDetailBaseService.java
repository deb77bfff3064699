/*
 * Declares the chapter detail service on top of the generic IBaseService typed with detail DTO,
 * add and update params, adding a param lookup and a chapter-wide delete.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterDetailDto;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailSearchParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailUpdateParam;
import com.we.base.common.service.IBaseService;

public interface IReciteChapterDetailBaseService extends IBaseService<ReciteChapterDetailDto, ReciteChapterDetailAddParam, ReciteChapterDetailUpdateParam> {
    /**
     * Matches by search param rather than by id, yet returns a single DTO, not a list.
     */
    ReciteChapterDetailDto getOneByParam(ReciteChapterDetailSearchParam searchParam);

    /**
     * Deletes by the owning chapter's id instead of a detail id.
     */
    int delByChapterId(long chapterId);
}
