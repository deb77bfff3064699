/*
 * Declares the background music service: paged listing by filter param, creation returning a DTO,
 * and update and deletes returning an int.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteBackgroundMusicDto;
import com.calvevan.recite.param.ReciteBackgroundMusicAddParam;
import com.calvevan.recite.param.ReciteBackgroundMusicListParam;
import com.calvevan.recite.param.ReciteBackgroundMusicUpdateParam;
import com.we.core.db.page.Page;

import java.util.List;

/**
 * Stands apart from IBaseService, so every operation, including the single and batch deletes by
 * primitive id, is declared here in full.
 */
public interface IReciteBackgroundMusicBaseService {

    /**
     * list
     */
    Page<ReciteBackgroundMusicDto> listByParam(ReciteBackgroundMusicListParam param, Page page);

    /**
     * add
     */
    ReciteBackgroundMusicDto addOne(ReciteBackgroundMusicAddParam param);

    /**
     * update
     */
    int updateOne(ReciteBackgroundMusicUpdateParam param);

    /**
     * 背景音乐详情
     */
    ReciteBackgroundMusicDto detail(long id);

    /**
     * 删除
     */
    int delete(long id);

    /**
     * @Description: 删除多条背景音乐
     * @Param: idList
     */
    int deleteBatch(List<Long> idList);

}
