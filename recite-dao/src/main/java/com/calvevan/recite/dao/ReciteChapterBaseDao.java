/*
 * Extends the generic BaseMapper for ReciteChapterEntity with queries returning ReciteChapterDto
 * rows and with counter updates. Each method binds to a mapped statement by name, and the @Param
 * names are the keys that statement must use.
 */
package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.entity.ReciteChapterEntity;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The argument key differs between methods: listByBookCode and getTopChapter expose it as param,
 * while listByParam and getMaxOrderByType use searchParam.
 */
public interface ReciteChapterBaseDao extends BaseMapper<ReciteChapterEntity> {


    /**
     * 根据课文版本或者课程版本，课程id查询课程对应的所有信息
     *
     * @param param
     * @return
     */
    List<ReciteChapterDto> listByBookCode(@Param("param") ReciteChapterSearchParam param);

    /**
     * 根据名称模糊查询
     *
     * @param title
     * @return
     */
    List<ReciteChapterDto> getBookCodeByTitle(@Param("title") String title);

    /**
     * 查询课文或课程列表
     *
     * @param searchParam
     * @return
     */
    List<ReciteChapterDto> listByParam(@Param("searchParam") ReciteChapterSearchParam searchParam);

    /**
     * 查询课文或课程列表
     *
     * @param searchParam
     * @param page
     * @return
     */
    List<ReciteChapterDto> listByParam(@Param("searchParam") ReciteChapterSearchParam searchParam, @Param("page") Page page);

    /**
     * 更新play_number
     *
     * @param id
     * @return
     */
    int addPlayNumber(@Param("id") long id);

    /**
     * If this is mapped as an update, the int is MyBatis's affected-row count, so zero means no
     * row matched the id.
     */
    int addReciteNumber(@Param("id") long id);

    /**
     * A single-DTO result means the query may yield at most one row; MyBatis throws if it returns
     * several.
     */
    ReciteChapterDto getTopChapter(@Param("param") ReciteChapterSearchParam param);

    /**
     * 自定义课程可能有部分课文下架而order有空余，获取已有的最大order
     *
     * @param searchParam 查询条件
     * @return
     */
    int getMaxOrderByType(@Param("searchParam") ReciteChapterSearchParam searchParam);

    /**
     * 获取工具下总数量
     *
     * @param bookCode
     * @return
     */
    Map<String, Integer> getTotalNumber(@Param("bookCode") String bookCode);

    ReciteChapterDto getEntityByParentId(long parentId);
}
