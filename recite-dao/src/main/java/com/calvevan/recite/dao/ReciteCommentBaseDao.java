/*
 * Mapper for comment rows, adding one paged DTO search to BaseMapper.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteCommentDto;
import com.calvevan.recite.entity.ReciteCommentEntity;
import com.calvevan.recite.param.ReciteCommentSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ReciteCommentBaseDao extends BaseMapper<ReciteCommentEntity> {

    /**
     * The arguments reach the statement under the keys param and page.
     */
    List<ReciteCommentDto> listByParam(@Param("param") ReciteCommentSearchParam param, @Param("page") Page page);
}
