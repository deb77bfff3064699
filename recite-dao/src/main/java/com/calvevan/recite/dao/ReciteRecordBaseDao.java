package com.calvevan.recite.dao;

import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.entity.ReciteRecordEntity;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.param.ReciteRecordUpdateParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordBatchParam;
import com.we.core.db.base.BaseMapper;
import com.we.core.db.page.Page;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 朗读记录
 **/
public interface ReciteRecordBaseDao extends BaseMapper<ReciteRecordEntity> {


    /**
     * 根据主键（含删除的）更新play_num
     * @param id
     * @return
     */
    int updatePlayNumber(long id);

    /**
     * 根据id更新课后评论数量
     * @param searchParam
     * @return
     */
    int updateCommentNum(@Param("param") ReciteRecordSearchParam searchParam);

    /**
     * 根据条件查询
     * @param param
     * @param page
     * @return
     */
    List<ReciteRecordDto> list(@Param("param") ReciteRecordSearchParam param, @Param("page") Page page);

    /**
     * 统计不带分页查询
     * @param param
     * @return
     */
    List<ReciteRecordDto> list(@Param("param") ReciteRecordSearchParam param);

    /**
     * 统计totalScore以上各个排名的人数
     * @param searchParam
     * @return
     */
    int countByScore(@Param("searchParam") ReciteRecordSearchParam searchParam);

    /**
     * 更新点赞数量
     * @param param 数据
     */
    void updatePraiseNumber(@Param("param") ReciteRecordUpdateParam param);

    /**
     *获取精选朗读数据
     * @param readTaskId 任务ID
     * @param recommendTime 评为精选时间
     * @return
     */
    List<ReciteRecordDto> getExcellent(@Param("id") long readTaskId, @Param("date") Date recommendTime);

    /**
     * 获取朗读任务
     * @param searchParam 查询参数
     * @return 朗读记录
     */
    ReciteRecordDto getReadTask(@Param("param") ReciteRecordSearchParam searchParam);

    /**
     * 根据任务ID查朗读记录
     * @param param 查询条件
     * @return 朗读记录
     */
    List<ReciteRecordDto> listReciteTask(@Param("param") ReciteRecordSearchParam param);

    /**
     * 查询reciteNum
     *
     * @param param 查询条件
     * @return
     */
    int getReciteNumByTextId(@Param("param") ReciteRecordBatchParam param);
}
