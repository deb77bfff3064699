/*
 * Declares the recite syllable service over the generic IBaseService, adding paged search and an
 * explicit lookup by id.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteSyllableDto;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableAddParam;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableSearchParam;
import com.calvevan.recite.param.reciteSyllable.ReciteSyllableUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

public interface IReciteSyllableBaseService extends IBaseService<ReciteSyllableDto, ReciteSyllableAddParam, ReciteSyllableUpdateParam> {

    /**
     * Paging comes from the caller's Page, and filtering from the search param.
     */
    Page<ReciteSyllableDto> getList(ReciteSyllableSearchParam param,Page page);

    /**
     * Takes a primitive long, so a null id cannot be passed.
     */
    ReciteSyllableDto getById(long reciteSyllableId);

}
