/*
 * Stores and reads a user's custom recitation content under /reading/recite/custom, delegating
 * both operations to IReciteCustomContentBaseService. Adding takes a JSON body and returns a fixed
 * success string. The detail lookup is keyed by user id and is the only handler that carries
 * @NotSSo.
 */
package com.calvevan.recite.web;

import com.calvevan.recite.param.ReciteCustomContentAddParam;
import com.calvevan.recite.service.IReciteCustomContentBaseService;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: reading
 */
@Controller
@RequestMapping("/reading/recite/custom")
public class ReciteCustomContentController {

    @Autowired
    private IReciteCustomContentBaseService reciteCustomContentBaseService;

    /**
     * 添加
     */
    @ResponseBody
    @PostMapping("/add")
    public Object add(@RequestBody ReciteCustomContentAddParam addParam) {
        reciteCustomContentBaseService.addCustom(addParam);
        return "更新成功";
    }

    /**
     * 详情
     */
    @ResponseBody
    @GetMapping("/detail")
    @NotSSo
    public Object detail(long userId) {
        // userId is a primitive long, so a request without it fails binding rather than reading
        // user zero.
        return reciteCustomContentBaseService.getUserCustom(userId);
    }

}
