/*
 * Declares chapter operations on top of IBaseService: chapter-typed add and update, and lookups by
 * id, book code, title, parent id and search param, in both paged and unpaged forms.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.param.reciteChapter.ReciteChapterAddParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

public interface IReciteChapterBaseService extends IBaseService<ReciteChapterDto, ReciteChapterAddParam, ReciteChapterUpdateParam> {
    ReciteChapterDto detail(long chapterId);

    @Override
    ReciteChapterDto addOne(ReciteChapterAddParam addParam);

    @Override
    int updateOne(ReciteChapterUpdateParam updateParam);

    int delete(long chapterId);

    List<ReciteChapterDto> listByBookCode(ReciteChapterSearchParam searchParam);

    /**
     * Takes only a Page, with no search param to filter by.
     */
    List<ReciteChapterDto> listAllAvailableBook(Page page);

    /**
     * Returns a Map keyed by String rather than a DTO, so callers read entries by key.
     */
    Map<String, Object> getBookCodeByTitle(String title);

    List<ReciteChapterDto> listByParam(ReciteChapterSearchParam searchParam);

    /**
     * Paged overload of listByParam. The form above takes no Page, and both return a plain List,
     * not Page.
     */
    List<ReciteChapterDto> listByParam(ReciteChapterSearchParam searchParam,Page page);

    /**
     * Takes only a chapter id, with no amount to add.
     */
    int addPlayNumber(long chapterId);

    int addReciteNumber(long chapterId);

    /**
     * @Description 获取一个置顶的文章，有就返回
     */
    ReciteChapterDto getTopChapter(ReciteChapterSearchParam searchParam);

    ReciteChapterDto getEntityByParentId(long parentId);
    /**
     * Returns Integer values keyed by String for a single bookCode.
     */
    Map<String, Integer> getTotalNumber(String bookCode);
    /**
     * Returns a primitive int, so it cannot return null.
     */
    int getMaxOrderByType(ReciteChapterSearchParam searchParam);
}
