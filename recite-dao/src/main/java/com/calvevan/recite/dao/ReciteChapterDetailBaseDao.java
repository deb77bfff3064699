package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteChapterDetailDto;
import com.calvevan.recite.entity.ReciteChapterDetailEntity;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailSearchParam;
import com.we.core.db.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * 朗读课信息dao层
 **/
public interface ReciteChapterDetailBaseDao extends BaseMapper<ReciteChapterDetailEntity> {
    /**
     * 按searchParam查询
     * @param searchParam
     * @return
     */
    ReciteChapterDetailDto getOneByParam(@Param("searchParam")ReciteChapterDetailSearchParam searchParam);

    /**
     * 根据文章id删除相关评测内容
     * @param chapterId
     * @return
     */
    int delByChapterId(@Param("chapterId") long chapterId);
}
