/*
 * Declares the pro chapter detail service over the generic IBaseService with its own DTO, add and
 * update params, adding listing and deletion by search param.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterDetailProDto;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProSearchParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProUpdateParam;
import com.we.base.common.service.IBaseService;

import java.util.List;

public interface IReciteChapterDetailProBaseService extends IBaseService<ReciteChapterDetailProDto, ReciteChapterDetailProAddParam, ReciteChapterDetailProUpdateParam> {
    /**
     * Returns every matching row as a plain list with no Page argument.
     */
    List<ReciteChapterDetailProDto> listByParam(ReciteChapterDetailProSearchParam searchParam);

    /**
     * Takes the same search param type as listByParam, so one filter object can drive both a
     * listing and a delete.
     */
    int deleteByParam(ReciteChapterDetailProSearchParam searchParam);
}
