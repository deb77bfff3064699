/*
 * Service contract for textbooks and the chapter texts under them. Callers search and page through
 * them, fetch one by id, and list books or the texts of a book by book code. They can also edit
 * text content, reorder books and check a book code. Both the textbook and its texts are
 * ReciteChapterBizDto records, told apart only by which query returns them.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteChapterBizDto;
import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.param.ReciteChapterBizAddParam;
import com.calvevan.recite.param.ReciteChapterBizUpdateParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterAddParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.we.core.db.page.Page;

import java.util.List;

public interface IReciteChapterBizService {
    List<ReciteChapterBizDto> listByParam(ReciteChapterSearchParam criteria, Page pageable);

    ReciteChapterBizDto getById(long id);

    /**
     * 修改课文内容、修改课文名称
     *
     * @param param
     * @return int
     */
    int updateTextDetail(ReciteChapterBizUpdateParam param);

    /**
     * 查询书籍列表
     *
     * @param criteria
     * @return List<ReciteChapterBizDto>
     */
    List<ReciteChapterBizDto> booksList(ReciteChapterSearchParam criteria);

    /**
     * 根据课本编码查询课文列表
     *
     * @param criteria
     * @return List<ReciteChapterBizDto>
     */
    List<ReciteChapterBizDto> textList(ReciteChapterSearchParam criteria, Page pageable);

    /**
     * This is a separately named paged listing beside the paged textList overload, with the same
     * parameter types.
     */
    List<ReciteChapterBizDto> textPageList(ReciteChapterSearchParam searchParam, Page pageable);

    /**
     * This overload of textList has no Page argument.
     */
    List<ReciteChapterBizDto> textList(ReciteChapterSearchParam criteria);

    boolean checkBookCode(String bookCode);

    int addChapter(ReciteChapterBizAddParam chapterAddParam);

    /**
     * 设置课本排序
     * @param updateParam
     */
    void setBookOrderList(ReciteChapterBizUpdateParam updateParam);

    /**
     * Unlike addChapter, which returns an int, this takes the base add parameter and returns a
     * ReciteChapterDto.
     */
    ReciteChapterDto backAddBook(ReciteChapterAddParam reciteChapterAddParam);

    /**
     * Works on a list the caller already holds plus a Page, rather than on search criteria.
     */
    List<ReciteChapterBizDto> paging(List<ReciteChapterBizDto> list, Page page);
}
