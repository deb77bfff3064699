/*
 * Exposes recitation records under /reading/recite: listing by user or by search, detail,
 * playback, likes, cover rate, adding, single and batch deletion, and batch record counts per
 * text. Simple reads and writes go to IReciteRecordBaseService. Calls that take the viewing user,
 * combine data, or delete in batch go to IReciteRecordBizService. Several endpoints take a
 * currentUserId request parameter that is passed through to the biz service. Changes with no
 * useful result reply with a fixed success string.
 */
package com.calvevan.recite.web;

import com.calvevan.reading.param.like.LikeUpdateParam;
import com.calvevan.recite.param.ReciteRecordBizAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordBatchParam;
import com.calvevan.recite.service.IReciteRecordBaseService;
import com.calvevan.recite.service.IReciteRecordBizService;
import com.we.base.common.enums.record.OperTypeEnum;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import java.util.List;

import javax.validation.constraints.DecimalMin;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 背诵记录
 */
@Controller
@RequestMapping("/reading/recite")
public class ReciteRecordController {

    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;

    @Autowired
    private IReciteRecordBizService reciteRecordBizService;

    /**
     * 列表
     *
     * @param userId 用户id
     */
    @ResponseBody
    @GetMapping("/list")
    @NotSSo
    public Object list(long userId) {
        return reciteRecordBaseService.listReciteRecord(userId);
    }

    /**
     * 背诵详情
     *
     * @param id 背诵记录id
     */
    @ResponseBody
    @GetMapping("/detail")
    @NotSSo
    public Object detail(@DecimalMin("1") long id, long currentUserId) {
        // currentUserId is a required primitive parameter, forwarded with the record id to the biz
        // service.
        return reciteRecordBizService.detail(id, currentUserId);
    }

    /**
     * 播放背诵
     *
     * @param id 背诵记录id
     */
    @ResponseBody
    @GetMapping("/play")
    @NotSSo
    public Object play(@DecimalMin("1") long id) {
        return reciteRecordBaseService.playVideo(id);
    }


    /**
     * 点赞
     *
     * @param id     背诵记录id
     * @param userId 赞的用户id
     * @param type   类型
     */
    @ResponseBody
    @GetMapping("/prise")
    @NotSSo
    public Object praise(@DecimalMin("1") long id, long userId, @DecimalMin("1") int type) {
        // Liking is a GET with id, userId and type as query parameters; type, like id, carries a
        // declared minimum of 1.
        reciteRecordBaseService.praiseRecite(id, userId, type);
        return "更新成功";
    }

    /**
     * 取消点赞
     *
     */
    @ResponseBody
    @PostMapping("/delete-prise")
    @NotSSo
    public Object deletePraise(@RequestBody LikeUpdateParam updateParam) {
        // Any objectType the client sent is overwritten with the ADD_RECITE key, so the removal
        // the base service performs is always scoped to that object type.
        updateParam.setObjectType(OperTypeEnum.ADD_RECITE.intKey());
        reciteRecordBaseService.deletePraise(updateParam);
        return "更新成功";
    }

    /**
     * 删除
     *
     * @param id        背诵记录id
     * @param contentId 内容id
     * @return
     */
    @ResponseBody
    @GetMapping("/delete")
    public Object delete(@DecimalMin("1") long id, long contentId, int type) {
        // contentId and type are required alongside the record id and are passed unchanged to the
        // base service.
        reciteRecordBaseService.deleteReciteRecord(id, contentId, type);
        return "更新成功";
    }

    /**
     * 添加
     *
     */
    @ResponseBody
    @PostMapping("/add")
    public Object add(@RequestBody ReciteRecordBizAddParam reciteRecordAddParam) {
        return reciteRecordBizService.add(reciteRecordAddParam);
    }

    /**
     * 按条件查询列表
     *
     */
    @ResponseBody
    @GetMapping("listByParam")
    @Pagination
    @NotSSo
    public Object listByParam(ReciteRecordSearchParam recordSearchParam, Page page, long currentUserId) {
        // Filter fields and paging are bound from query parameters, and currentUserId is a
        // separate required parameter.
        return reciteRecordBizService.listByParam(recordSearchParam, page, currentUserId);
    }

    /**
     * 查看是否已经点赞
     *
     * @param objectId 作品的Id
     * @param createrId 创建者Id
     * @return boolean
     */
    @ResponseBody
    @GetMapping("/praiseOrNot")
    @NotSSo
    public Object getPraiseStatus(@DecimalMin("1") long objectId, long createrId) {
        return reciteRecordBizService.searchPraiseStatus(objectId, createrId);
    }

    @ResponseBody
    @GetMapping("/get-cover-rate")
    @NotSSo
    public Object getCoverRate(long contentId, int score) {
        return reciteRecordBizService.getCoverRate(contentId, score);
    }


    /**
     * 用户作品列表
     */
    @GetMapping("user-works")
    @ResponseBody
    @Pagination
    @NotSSo
    public Object userWorks(ReciteRecordSearchParam reciteRecordSearchParam, Page page) {
        return reciteRecordBizService.userWorks(reciteRecordSearchParam, page);
    }

    /**
     * 批量删除
     */
    @ResponseBody
    @PostMapping("/delete-records")
    public Object deleteRecords(@RequestBody ReciteRecordBatchParam batchParam) {
        // The id string is first checked with ExceptionUtil.checkNull, then split into ids by the
        // biz service's convertStrToList.
        ExceptionUtil.checkNull(batchParam.getIdStrs(), "请输入id字符串");
        List<Long> list = reciteRecordBizService.convertStrToList(batchParam.getIdStrs());
        if (!Util.isEmpty(list)) {
            // Ids are deleted one call at a time in list order. An exception from one deleteRecord
            // stops the loop, so later ids are left untouched and the success string is not
            // returned. An empty list skips the loop and still replies with success.
            list.stream().forEach(id -> {
                reciteRecordBizService.deleteRecord(id);
            });
        }

        return "更新成功";
    }

    /**
     * 批量查询课文的背诵记录
     *
     *
     */
    @ResponseBody
    @PostMapping("/get-record-number")
    @NotSSo
    public Object getReciteNum(@RequestBody ReciteRecordBatchParam param) {
        // The batch param arrives as a JSON body and is handed whole to the base service, whose
        // result is returned.
        return reciteRecordBaseService.getReciteNumByTextId(param);
    }

}
