package com.calvevan.recite.dao;

import com.calvevan.recite.entity.ReciteScoreEntity;
import com.calvevan.recite.param.reciteScore.ReciteScoreSearchParam;
import com.we.core.db.base.BaseMapper;

import org.apache.ibatis.annotations.Param;

/**
 * 朗读评测
 *
 */
public interface ReciteScoreBaseDao extends BaseMapper<ReciteScoreEntity> {
    /**
     * 根据param删除相关评测内容
     * @param param
     * @return
     */
    int deleteByParam(@Param("param") ReciteScoreSearchParam param);
}
