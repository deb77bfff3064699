package com.calvevan.recite.service;

import com.calvevan.reading.param.like.LikeUpdateParam;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReciteRecordAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.param.ReciteRecordUpdateParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordBatchParam;
import com.we.core.db.page.Page;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Declared apart from IBaseService, so record operations are listed in full. listReciteRecord
 * groups records into lists under Integer keys. praiseRecite takes reciteRecordId first, then
 * userId, then type.
 */
public interface IReciteRecordBaseService {

    /**
     * 增加背诵记录
     *
     * @param param
     */
    ReciteRecordDto addOne(ReciteRecordAddParam param);

    /**
     * 获取背诵记录
     *
     * @param userId
     */
    Map<Integer, List<ReciteRecordDto>> listReciteRecord(long userId);

    /**
     * 点击视频增加播放数量
     *
     * @param id
     */
    String playVideo(long id);

    /**
     * 点赞
     *
     * @param userId
     * @param reciteRecordId
     */
    int praiseRecite(long reciteRecordId, long userId,int type);

    /**
     * 删除用户的背诵记录
     *
     * @param id
     * @param contentId
     * @param type  背诵类型
     */
    void deleteReciteRecord(long id,long contentId,int type);

    /**
     * 获取用户背诵记录
     *
     * @param contentId
     */
    List<ReciteRecordDto> getUserRecord(long contentId);

    /**
     * @Description 获取背诵记录列表，可根据score排序
     * @Param param
     */
    List<ReciteRecordDto> list(ReciteRecordSearchParam param,Page page);

    /**
     * Selects the records to change through ReciteRecordSearchParam, not through the update param
     * type.
     */
    int updateCommentNum(ReciteRecordSearchParam param);

    /**
     * @Description 统计contentId下score小于belowScore的数量，belowScore为0时统计全部
     * @Param param
     */
    int countByScore(ReciteRecordSearchParam param);

    /**
     * @Description 获取背诵记录详情
     * @Param id
     */
    ReciteRecordDto get(long id);
    /**
     * 删除背诵记录
     */
    int delete(long id);

    /**
     * @Description 更新点赞数
     * @Param param
     */
    void updatePraiseNumber(@Param("param") ReciteRecordUpdateParam param);

    ReciteRecordDto getReadTask(ReciteRecordSearchParam param);
    List<ReciteRecordDto> listReciteTask(ReciteRecordSearchParam param);
    List<ReciteRecordDto> getExcellent(long readTaskId, Date recommendTime);
    void deletePraise(LikeUpdateParam param);
    int getReciteNumByTextId(ReciteRecordBatchParam param);


}
