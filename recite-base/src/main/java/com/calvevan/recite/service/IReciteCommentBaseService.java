/*
 * Declares the comment service over the generic IBaseService, adding paged listing filtered by a
 * search param.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteCommentDto;
import com.calvevan.recite.param.ReciteCommentAddParam;
import com.calvevan.recite.param.ReciteCommentSearchParam;
import com.calvevan.recite.param.ReciteCommentUpdateParam;
import com.we.base.common.service.IBaseService;
import com.we.core.db.page.Page;

public interface IReciteCommentBaseService extends IBaseService<ReciteCommentDto, ReciteCommentAddParam, ReciteCommentUpdateParam> {
    /**
     * The caller's raw Page carries the paging settings in, and the result comes back typed with
     * comment DTOs.
     */
    Page<ReciteCommentDto> listByParamPage(ReciteCommentSearchParam searchParam, Page page);
}
