/*
 * Exposes HTTP endpoints for recitation read tasks under /reading/recite/read-task. They cover the
 * teacher's task list and task creation, the student's list, per-user progress, excellent works,
 * task detail, deletion and a total count. Each handler binds request parameters by name and
 * passes them straight to ReadTaskBizService, returning its result as the response body. Calls
 * that change data discard the service result and reply with a fixed success string. One extra
 * endpoint forwards a record search to IReciteRecordBaseService.
 */
package com.calvevan.recite.web;

import com.calvevan.recite.param.ReadTaskBizAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.service.IReciteRecordBaseService;
import com.calvevan.recite.service.ReadTaskBizService;
import com.we.core.db.page.Page;
import com.we.sso.client.annotation.NotSSo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/reading/recite/read-task")
@NotSSo
public class ReadTaskController {

    /**
     * Handles all read-task queries and updates; every endpoint except the record search delegates
     * here.
     */
    @Autowired
    private ReadTaskBizService readTaskBizService;

    /**
     * Used only by the record search endpoint at the end of the class.
     */
    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;

    /**
     * 老师端查询发起背书任务列表
     *
     * @param userId
     * @param classId
     * @param type
     * @param page
     * @return
     */
    @ResponseBody
    @GetMapping("/list-teacher")
    public Object getTeacherTaskList(long userId, long classId, int type, Page page) {
        // userId, classId and type are primitives, so a request that omits any of them fails
        // binding instead of defaulting to zero; the Page object is filled from the remaining
        // query parameters.
        return readTaskBizService.getTeacherTaskList(userId, classId, type, page);
    }

    /**
     * 老师发起背书任务
     *
     * @param teacherTaskAddParam
     * @return
     */
    @ResponseBody
    @PostMapping("/add-read")
    @NotSSo
    public Object addReadTask(@RequestBody ReadTaskBizAddParam teacherTaskAddParam) {
        // The body is parsed as JSON into ReadTaskBizAddParam, and the success string is returned
        // only if addRead completes without throwing.
        readTaskBizService.addRead(teacherTaskAddParam);
        return "更新成功";
    }

    /**
     * 发起背诵任务的选择读物
     *
     * @param id
     * @param status
     * @return
     */
    @ResponseBody
    @GetMapping("/get-readPlan")
    public Object getReadPlan(long id, int status) {
        return readTaskBizService.getReadPlan(id, status);
    }

    /**
     * 根据用户id查询该学生的完成情况
     *
     * @param userId
     * @return
     */
    @ResponseBody
    @GetMapping("/get-user-read")
    public Object getUserRead(long userId) {
        return readTaskBizService.getUserReadTask(userId);
    }

    /**
     * 获取该班级内的优秀作品
     *
     * @param readId
     * @return
     */
    @ResponseBody
    @GetMapping("/get-excellent")
    public Object getExcellent(long readId) {
        return readTaskBizService.getExcellent(readId);
    }

    /**
     * 根据id删除背诵任务
     *
     * @return
     */
    @ResponseBody
    @GetMapping("/delete")
    public Object delete(long readId) {
        readTaskBizService.delete(readId);
        return "更新成功";
    }

    /**
     * 根据各种条件搜索
     *
     * @param userId
     * @return
     */
    @ResponseBody
    @GetMapping("/list-student")
    public Object getStudentTaskList(long userId, int order, int type, Page page) {
        return readTaskBizService.getStudentTaskList(userId, order, type, page);
    }

    /**
     * 更改阅读task完成状态
     *
     * @param userId
     * @param releaseId
     * @return
     */
    @ResponseBody
    @GetMapping("/update-status")
    public Object updateStatus(long userId, long releaseId) {
        readTaskBizService.updateStatus(userId, releaseId);
        return "更新成功";
    }


    /**
     * 根据id、userId查看背诵任务详情
     *
     * @param userId
     * @param readId
     * @return
     */
    @ResponseBody
    @GetMapping("/get-read")
    @NotSSo
    public Object getReadTask(long userId, long readId) {
        // The service takes readId first, the reverse of this method's parameter order, so keep
        // the swap if either signature changes.
        return readTaskBizService.getReadTaskDetails(readId, userId);
    }

    /**
     * 作业总数
     *
     * @return
     */
    @ResponseBody
    @GetMapping("/get-total-number")
    public Object getTotalNumber(String bookCode) {
        return readTaskBizService.getTotalNumber(bookCode);
    }

    @ResponseBody
    @GetMapping("/test/recite")
    public Object testRecordBase(ReciteRecordSearchParam reciteRecordSearchParam){
        // Passes the query-bound search param to the record base service, bypassing
        // ReadTaskBizService.
        return reciteRecordBaseService.listReciteTask(reciteRecordSearchParam);
    }


}
