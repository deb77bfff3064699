/*
 * Declares comment operations: add and single lookup return a comment biz DTO, listing is paged by
 * a comment search param, and the count update takes a record search param instead.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteCommentBizDto;
import com.calvevan.recite.param.ReciteCommentAddParam;
import com.calvevan.recite.param.ReciteCommentSearchParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.we.core.db.page.Page;

public interface IReciteCommentBizService {


    ReciteCommentBizDto add(ReciteCommentAddParam param);

    /**
     * Returns Object, so callers get no typed result from a delete.
     */
    Object delete(long id);

    ReciteCommentBizDto getOneDetail(long commentId);

    Page<ReciteCommentBizDto> listByParamPage(ReciteCommentSearchParam param, Page page);

    void updateReciteCommentCount(ReciteRecordSearchParam param);
}
