/*
 * MyBatis mapper for background-music rows, adding one paged DTO query to BaseMapper's generic
 * entity operations.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteBackgroundMusicDto;
import com.calvevan.recite.entity.ReciteBackgroundMusicEntity;
import com.calvevan.recite.param.ReciteBackgroundMusicListParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The extra query's arguments reach the mapped statement under the keys param and page.
 */
public interface ReciteBackgroundMusicBaseDao extends BaseMapper<ReciteBackgroundMusicEntity> {
    /**
     * 根据参数获取背景音乐列表
     * @param param 查询条件
     * @param page 分页条件
     * @return 背景音乐列表
     */
    List<ReciteBackgroundMusicDto> listByParam(@Param("param")ReciteBackgroundMusicListParam param, @Param("page")Page page);
}
