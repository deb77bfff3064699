/*
 * Read-only lookup of background music, either as a filtered paged listing or as a single record
 * by numeric id.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteBackgroundMusicBizDto;
import com.calvevan.recite.param.ReciteBackgroundMusicListParam;
import com.we.core.db.page.Page;

public interface IReciteBackgroundMusicBizService {


    /**
     * Takes a raw Page and returns a typed Page of music DTOs.
     */
    Page<ReciteBackgroundMusicBizDto> listByParam(ReciteBackgroundMusicListParam musicSearchParam, Page pageable);

    ReciteBackgroundMusicBizDto getOneById(long id);
}
