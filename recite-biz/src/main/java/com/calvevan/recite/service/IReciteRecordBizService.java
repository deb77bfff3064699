package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteRecordBizDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReciteRecordBizAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.we.core.db.page.Page;

import java.util.List;

public interface IReciteRecordBizService {
    /*
    * 录音作品提交
    * */
    ReciteRecordDto add(ReciteRecordBizAddParam addParam);

    /**
     * 获取该作品内容下评分低于score的作品占比，以百分比字符串返回（如"75.00%"）
     *
     * @param contentId 作品内容id
     * @param score     评分
     * @return String
     */
    String getCoverRate(long contentId, int score);

    /**
     * 朗读作品详情
     *
     * @param id     作品id
     * @param userId 用户id
     * @return ReciteRecordBizDto
     */
    ReciteRecordBizDto detail(long id, long userId);

    /**
     * 查询点赞状态
     *
     * @param recordId
     * @param userId
     */
    boolean searchPraiseStatus(long recordId, long userId);


    /**
     * The logged-in user id is passed beside the search param rather than inside it.
     */
    Page<ReciteRecordBizDto> listByParam(ReciteRecordSearchParam param, Page page, long loginUserId);

    /**
     * A Page goes in but only a List comes back, unlike listByParam, which returns a Page.
     */
    List<ReciteRecordBizDto> userWorks(ReciteRecordSearchParam param, Page page);

    int deleteRecord(long id);

    List<Long> convertStrToList(String idStrings);
}
