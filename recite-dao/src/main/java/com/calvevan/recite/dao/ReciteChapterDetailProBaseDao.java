/*
 * Mapper for per-chapter configuration key/value rows, adding a search-driven list and delete to
 * BaseMapper's operations.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteChapterDetailProDto;
import com.calvevan.recite.entity.ReciteChapterDetailProEntity;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProSearchParam;
import com.we.core.db.base.BaseMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 朗读课文类配置信息
 **/
public interface ReciteChapterDetailProBaseDao extends BaseMapper<ReciteChapterDetailProEntity> {

    /**
     * Both methods bind their argument as searchParam, so one condition object can drive a list
     * and a matching delete.
     */
    List<ReciteChapterDetailProDto> listByParam(@Param("searchParam") ReciteChapterDetailProSearchParam searchParam);

    int deleteByParam(@Param("searchParam") ReciteChapterDetailProSearchParam searchParam);
}
