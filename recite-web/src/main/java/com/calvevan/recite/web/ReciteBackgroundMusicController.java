/*
 * Serves admin create, read, update and delete operations for recitation background music under
 * /reading/recite/music. Listing and detail reads go through IReciteBackgroundMusicBizService.
 * Add, update, single delete and batch delete go through IReciteBackgroundMusicBaseService. Write
 * endpoints ignore the service result and return a fixed success string once the call completes
 * without an exception.
 */
package com.calvevan.recite.web;

import com.calvevan.recite.param.ReciteBackgroundMusicAddParam;
import com.calvevan.recite.param.ReciteBackgroundMusicListParam;
import com.calvevan.recite.param.ReciteBackgroundMusicUpdateParam;
import com.calvevan.recite.service.IReciteBackgroundMusicBaseService;
import com.calvevan.recite.service.IReciteBackgroundMusicBizService;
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
 * @Description: reading
 */
@Controller
@RequestMapping("/reading/recite/music")
@NotSSo
public class ReciteBackgroundMusicController {

    @Autowired
    private IReciteBackgroundMusicBaseService reciteBackgroundMusicBaseService;

    @Autowired
    private IReciteBackgroundMusicBizService reciteBackgroundMusicBizService;

    /**
     * 列表
     */
    @ResponseBody
    @GetMapping("/list")
    @Pagination
    public Object list(ReciteBackgroundMusicListParam listParam, Page page) {
        // Filter fields are bound from query parameters onto the list param, and paging comes from
        // the Page argument.
        return reciteBackgroundMusicBizService.listByParam(listParam, page);
    }

    /**
     * 添加
     */
    @ResponseBody
    @PostMapping("/add")
    public Object add(@RequestBody ReciteBackgroundMusicAddParam addParam) {
        reciteBackgroundMusicBaseService.addOne(addParam);
        return "更新成功";
    }

    /**
     * 更新
     */
    @ResponseBody
    @PostMapping("/update")
    public Object update(@RequestBody ReciteBackgroundMusicUpdateParam updateParam) {
        reciteBackgroundMusicBaseService.updateOne(updateParam);
        return "更新成功";
    }

    /**
     * 详情
     */
    @ResponseBody
    @GetMapping("/detail")
    public Object detail(@DecimalMin("1") long id) {
        // The @DecimalMin("1") constraint declares that ids below 1 are not valid input for this
        // lookup.
        return reciteBackgroundMusicBizService.getOneById(id);
    }

    /**
     * 删除
     */
    @ResponseBody
    @GetMapping("/delete")
    public Object delete(@DecimalMin("1") long id) {
        reciteBackgroundMusicBaseService.delete(id);
        return "更新成功";
    }

    /**
     * 批量删除
     */
    @ResponseBody
    @PostMapping("/delete-batch")
    public Object deleteBatch(@RequestBody List<Long> musicIds) {
        // The body must be a JSON array of ids, for example [3, 7], and the whole list goes to the
        // base service in one call.
        reciteBackgroundMusicBaseService.deleteBatch(musicIds);
        return "更新成功";
    }


}
