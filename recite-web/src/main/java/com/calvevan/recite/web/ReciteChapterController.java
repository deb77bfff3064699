/*
 * Exposes chapter and book endpoints for recitation content under /reading/recite/rr-chapter.
 * Client views use listing, detail and the play and recite counters, while back-office screens
 * manage books and texts. Calls are split between IReciteChapterBaseService for direct operations
 * and IReciteChapterBizService for composed ones. Several endpoints share
 * ReciteChapterSearchParam, which is bound from the JSON body on POST and from query parameters on
 * GET. Some writes return the service result and others return a fixed success string, so
 * different endpoints give different response shapes.
 */
package com.calvevan.recite.web;

import com.calvevan.recite.param.ReciteChapterBizAddParam;
import com.calvevan.recite.param.ReciteChapterBizUpdateParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterAddParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterUpdateParam;
import com.calvevan.recite.service.IReciteChapterBaseService;
import com.calvevan.recite.service.IReciteChapterBizService;
import com.we.core.db.page.Page;
import com.we.core.web.annotation.Pagination;
import com.we.sso.client.annotation.NotSSo;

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
@RequestMapping("/reading/recite/rr-chapter")
@NotSSo
public class ReciteChapterController {

    @Autowired
    private IReciteChapterBaseService reciteChapterBaseService;

    @Autowired
    private IReciteChapterBizService reciteChapterBizService;

    /**
     * 添加
     */
    @ResponseBody
    @PostMapping("/addChapter")
    public Object addChapterResource(@RequestBody ReciteChapterBizAddParam addParam) {
        // Chapter creation goes through the biz service, whereas the update and delete handlers
        // below go straight to the base service.
        reciteChapterBizService.addChapter(addParam);
        return "更新成功";
    }

    /**
     * 更新
     */
    @ResponseBody
    @PostMapping("/updateChapter")
    public Object update(@RequestBody ReciteChapterUpdateParam updateParam) {
        // Makes the same service call as back-update-book, but drops the service's return value
        // and replies with the success string instead.
        reciteChapterBaseService.updateOne(updateParam);
        return "更新成功";
    }

    /**
     * 详情
     */
    @ResponseBody
    @GetMapping("/detailChapter")
    public Object detail(@DecimalMin("1") long id) {
        return reciteChapterBizService.getById(id);
    }

    /**
     * 删除
     */
    @ResponseBody
    @GetMapping("/deleteChapter")
    public Object delete(@DecimalMin("1") long id) {
        reciteChapterBaseService.delete(id);
        return "更新成功";
    }

    /**
     * 列表
     */
    @ResponseBody
    @PostMapping("/listChapter")
    public Object listByBookCode(@RequestBody ReciteChapterSearchParam searchParam) {
        // Unlike options, the search criteria arrive as a JSON body, so query parameters are
        // ignored here.
        return reciteChapterBaseService.listByBookCode(searchParam);
    }

    /**
     * 列出所有可用书籍
     */
    @ResponseBody
    @GetMapping("/listAllReciteBook")
    @Pagination
    public Object listAllBook(Page page) {
        return reciteChapterBaseService.listAllAvailableBook(page);
    }

    /**
     * 根据标题获取bookCode
     */
    @ResponseBody
    @GetMapping("/getBookCodeByTitle")
    public Object getBookCodeByTitle(String title) {
        return reciteChapterBaseService.getBookCodeByTitle(title);
    }

    /**
     * 根据条件查章节选项
     * @param param
     * @return
     */
    @ResponseBody
    @GetMapping("/options")
    public Object options(ReciteChapterSearchParam param){
        // Criteria come from query parameters and the result is not paged, in contrast to
        // back-text-list.
        return reciteChapterBaseService.listByParam(param);
    }

    /**
     * 列表
     */
    @ResponseBody
    @GetMapping("/back-text-list")
    @Pagination
    public Object backTextList(ReciteChapterSearchParam searchParam, Page page){
        // Overwrites any type the client sent with 3, so this listing is restricted to that type
        // whatever the request says.
        searchParam.setType(3);
        return reciteChapterBizService.listByParam(searchParam, page);
    }

    /**
     * 详情
     *
     */
    @ResponseBody
    @GetMapping("/back-text-detail")
    public Object backTextDetail(long id){
        // Same lookup as detailChapter, but without the minimum-id constraint on the parameter.
        return reciteChapterBizService.getById(id);
    }

    /**
     * 更新
     */
    @ResponseBody
    @PostMapping("/update-text-detail")
    public Object updateTextDetail(@RequestBody ReciteChapterBizUpdateParam param){
        return reciteChapterBizService.updateTextDetail(param);
    }

    /**
     * 增加播放次数
     *
     */
    @ResponseBody
    @GetMapping("/add-play-number")
    public Object addPlayNumber(long id){
        // Returns the service's result directly; a missing or non-numeric id fails binding because
        // the parameter is a primitive long.
        return reciteChapterBaseService.addPlayNumber(id);
    }

    /**
     * 增加背诵数量
     *
     */
    @ResponseBody
    @GetMapping("/add-recite-number")
    public Object addReciteNumber(long id){
        return reciteChapterBaseService.addReciteNumber(id);
    }


    /**
     * 后台添加书籍
     *
     */
    @ResponseBody
    @PostMapping("/back-add-book")
    public Object backAddBook(@RequestBody ReciteChapterAddParam addParam){
        return reciteChapterBizService.backAddBook(addParam);
    }

    /**
     * 后台更新书籍
     *
     */
    @ResponseBody
    @PostMapping("/back-update-book")
    public Object backUpdateBook(@RequestBody ReciteChapterUpdateParam updateParam){
        return reciteChapterBaseService.updateOne(updateParam);
    }


    /**
     * 获取书籍列表
     */
    @ResponseBody
    @GetMapping("/books-list")
    public Object booksList(ReciteChapterSearchParam param){
        return reciteChapterBizService.booksList(param);
    }

    /**
     * 获取章节列表
     */
    @ResponseBody
    @GetMapping("/text-list")
    @Pagination
    public Object textList(ReciteChapterSearchParam param, Page page){
        // The overloaded textList below shares this method name but takes no Page and is mapped to
        // text-list-no-page. Java tells the two apart by parameter list, while Spring routes them
        // by path.
        return reciteChapterBizService.textList(param, page);
    }

    /**
     * 获取章节列表
     */
    @ResponseBody
    @GetMapping("/text-list-page")
    @Pagination
    public Object textPageList(ReciteChapterSearchParam param, Page page){
        return reciteChapterBizService.textPageList(param, page);
    }

    /**
     * 获取章节列表
     */
    @ResponseBody
    @GetMapping("/text-list-no-page")
    public Object textList(ReciteChapterSearchParam param){
        return reciteChapterBizService.textList(param);
    }

    /**
     * 检查书籍code
     */
    @ResponseBody
    @GetMapping("/check-book-code")
    public Object checkBookCode(String bookCode){
        // bookCode is a String with no required marker, so it reaches the service as null when the
        // request leaves it out.
        return reciteChapterBizService.checkBookCode(bookCode);
    }

    /**
     * 设置书籍排序
     *
     */
    @PostMapping("set-book-order")
    @ResponseBody
    public Object setBookOrder(@RequestBody ReciteChapterBizUpdateParam param){
        // The mapping has no leading slash, and Spring still joins it to the class path as
        // /reading/recite/rr-chapter/set-book-order.
        reciteChapterBizService.setBookOrderList(param);
        return "更新成功";
    }

    /**
     * 根据条件获取top章节
     */
    @ResponseBody
    @GetMapping("get-top-chapter")
    public Object getTopChapter(ReciteChapterSearchParam reciteChapterSearchParam) {
        return reciteChapterBaseService.getTopChapter(reciteChapterSearchParam);
    }
}
