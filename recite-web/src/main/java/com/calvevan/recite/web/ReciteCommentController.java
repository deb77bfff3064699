/*
 * Provides the message board for recitation works under /reading/recite/comment. It supports
 * adding and deleting a message, fetching one message with its replies, and paging the messages on
 * a work. Each handler delegates to IReciteCommentBizService, and each one carries @NotSSo on the
 * method because the class itself has none.
 */
package com.calvevan.recite.web;

import com.calvevan.recite.param.ReciteCommentAddParam;
import com.calvevan.recite.param.ReciteCommentSearchParam;
import com.calvevan.recite.service.IReciteCommentBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 背诵留言
 */
@Controller
@RequestMapping("/reading/recite/comment")
public class ReciteCommentController {

    @Autowired
    private IReciteCommentBizService reciteCommentBizService;

    /**
     * 新增
     */
    @ResponseBody
    @PostMapping("/add")
    @NotSSo
    public Object add(@RequestBody ReciteCommentAddParam reciteCommentAddParam) {
        // Returns the service's result, unlike delete, which answers with the fixed success
        // string.
        return reciteCommentBizService.add(reciteCommentAddParam);
    }


    /**
     * 删除
     */
    @ResponseBody
    @GetMapping("/delete")
    @NotSSo
    public Object delete(long id) {
        reciteCommentBizService.delete(id);
        return "更新成功";
    }


    /**
     * 获取指定ID的提交留言及回复
     */
    @ResponseBody
    @GetMapping("/get")
    @NotSSo
    public Object get(long id) {
        return reciteCommentBizService.getOneDetail(id);
    }

    /**
     * 查询某个背诵作品的留言列表
     */
    @ResponseBody
    @GetMapping("/list")
    @Pagination
    @NotSSo
    public Object list(ReciteCommentSearchParam searchParam, Page page) {
        // Search fields are bound from query parameters, and the Page argument carries paging.
        return reciteCommentBizService.listByParamPage(searchParam, page);
    }


}
