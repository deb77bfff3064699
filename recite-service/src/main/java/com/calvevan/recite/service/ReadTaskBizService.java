/*
 * Creates recitation tasks and builds reading and recitation task views for teachers and students
 * from release, release-task, recite-record, reading and book services. Creating a task runs in a
 * fixed order: it normalises the request, writes the task rows, writes one class-level release per
 * task, and then writes one release task for each student in that class. The list queries page
 * through releases (teacher) or release tasks (student). Each entry is filled by object type: type
 * 1 comes from reading and book data through fillReadingTaskBizInfo, and type 2 comes from the
 * recitation task, its text, its class and its recite records through fillReleaseTaskBizInfo.
 * Status codes 0 to 3 and the remaining-time text are derived from task end times, record creation
 * times and the current clock. The student list is cached under studentTaskList#600, and addRead
 * and delete clear every entry of that cache.
 */
package com.calvevan.recite.service;

import com.calvevan.reading.dto.BookDto;
import com.calvevan.reading.dto.BookStatisticsNumDto;
import com.calvevan.reading.dto.GeneraicTestStatisticsBizDto;
import com.calvevan.reading.dto.PersonalTestStatisticsBizDto;
import com.calvevan.reading.dto.ReadingDto;
import com.calvevan.reading.dto.ReleaseDto;
import com.calvevan.reading.dto.ReleaseTaskDto;
import com.calvevan.reading.dto.TaskStudyStatisticsDto;
import com.calvevan.reading.param.ReleaseAddParam;
import com.calvevan.reading.param.ReleaseSearchParam;
import com.calvevan.reading.param.ReleaseTaskAddParam;
import com.calvevan.reading.param.ReleaseTaskSearchParam;
import com.calvevan.reading.param.StudyRecordSearchParam;
import com.calvevan.reading.param.TaskStudyStatisticsSearchParam;
import com.calvevan.reading.param.bookStatisticsNum.BookStatisticsNumSearchParam;
import com.calvevan.reading.service.IBookBizService;
import com.calvevan.reading.service.IBookStatisticsNumBaseService;
import com.calvevan.reading.service.IReadingBaseService;
import com.calvevan.reading.service.IReleaseBaseService;
import com.calvevan.reading.service.IReleaseTaskBaseService;
import com.calvevan.reading.service.IStudyRecordBaseService;
import com.calvevan.reading.service.ITaskStudyStatisticsBaseService;
import com.calvevan.reading.service.ITestRecordBizService;
import com.calvevan.reading.service.ITestRecordStatisticsBizService;
import com.calvevan.recite.dto.ReadTaskBizDto;
import com.calvevan.recite.dto.ReadTaskDto;
import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReadTaskBizAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.param.readTask.ReadTaskAddParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.classes.dto.ClassDto;
import com.we.base.user.dto.UserDetailDto;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.service.ClassCacheUtilService;
import com.we.service.UserCacheService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs inside a Spring transaction because of the class-level annotation, so a
 * runtime exception thrown partway through a multi-step write such as addRead or delete rolls back
 * the rows already written in that call.
 */
@Service
@Transactional
public class ReadTaskBizService implements IReadTaskBizService {

    /**
     * All collaborators are injected by Spring and never reassigned, so the service keeps no
     * per-call state in fields and the methods share data only through their arguments and return
     * values.
     */
    @Autowired
    private IReleaseBaseService releaseBaseService;
    @Autowired
    private IReleaseTaskBaseService releaseTaskBaseService;
    @Autowired
    private IReadTaskBaseService readTaskBaseService;
    /**
     * Recite records are the per-student recitation submissions, and every completion count, score
     * and status code for a recitation task is derived from them.
     */
    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;
    @Autowired
    private UserCacheService userCacheService;
    /**
     * The chapter service resolves both textbook ids and text ids through the same get call, and
     * it also answers getTotalNumber.
     */
    @Autowired
    private IReciteChapterBaseService reciteChapterBaseService;
    @Autowired
    private ClassCacheUtilService classCacheUtilService;
    @Autowired
    private FilePathService filePathService;
    /**
     * This service and the book, study and test statistics services below are reached only through
     * fillReadingTaskBizInfo and its helpers, so they serve only the object type 1 (reading) path.
     */
    @Autowired
    private IReadingBaseService readingBaseService;
    @Autowired
    private IBookBizService bookBizService;
    @Autowired
    private ITaskStudyStatisticsBaseService taskStudyStatisticsBaseService;
    @Autowired
    private ITestRecordStatisticsBizService testRecordStatisticsBizService;
    @Autowired
    private IStudyRecordBaseService studyRecordBaseService;
    @Autowired
    private IBookStatisticsNumBaseService bookStatisticsNumBaseService;
    @Autowired
    private ITestRecordBizService testRecordBizService;

    /**
     * Every student's cached task list is dropped, because new release tasks can appear in any of
     * them. For each created task, the class-level release is written before the per-student
     * release tasks, since those need the release id. The result is null when the param is empty
     * or no task was created.
     */
    @Override
    @CacheEvict(value = "studentTaskList#600", allEntries = true)//添加后清空学生任务列表缓存
    public List<ReadTaskDto> addRead(ReadTaskBizAddParam param) {
        List<ReadTaskDto> list = new ArrayList<>();
        if (Util.isEmpty(param)) {

        } else {
            // setDate has to run before addBatchReadTasks, because getReadTaskAddParam copies
            // minScore and endTime from the param. Without this step, a zero score or an empty end
            // time would be written into every task.
            setDate(param);

            // Each returned task already has its database id. addRelease needs that id as the
            // release's objectId.
            List<ReadTaskDto> taskDtos = addBatchReadTasks(param);
            if (Util.isEmpty(taskDtos)) {

            } else {
                for (ReadTaskDto taskDto : taskDtos) {
                    // The release returned here supplies the id and receiver class that
                    // addReleaseTask needs. Creating the per-student rows first would leave them
                    // with no release to point to.
                    ReleaseDto releaseDto = addRelease(taskDto);
                    addReleaseTask(releaseDto);
                    list.add(taskDto);
                }
                // The result holds the same dtos that addBatch returned, in the same order, one
                // per created task.
                return list;
            }
        }
        // Reached only when the param is empty or no task was created. Callers must handle null
        // rather than an empty list.
        return null;
    }


    /**
     * 教师端，根据参数，查询阅读+朗读任务
     *
     * @param userId
     * @param classId
     * @param page
     * @param type    (0 全部；其他 最近)
     * @return
     */
    @Override
    public Page getTeacherTaskList(long userId, long classId, int type, Page page) {

        Page releaseDtoPage = null;
        List<ReadTaskBizDto> dtos = new ArrayList<>();
        // Type 0 lists all releases and any other value lists recent ones. A page with no entries
        // returns null rather than an empty page.
        if (type == 0) {
            // Both paging calls receive the same teacher, class and page, so switching type
            // changes only which releases the release service returns.
            releaseDtoPage = releaseBaseService.pagelist(userId, classId, page);

        } else {
            releaseDtoPage = releaseBaseService.pageRecentlylist(userId, classId, page);
        }
        if (Util.isEmpty(releaseDtoPage.getList())) {
            return null;
        }
        List<ReleaseDto> list = releaseDtoPage.getList();
        for (ReleaseDto e : list) {
            // Object type 1 is filled as a reading release and type 2 as a ReadTaskDto. Entries of
            // any other type are left out of the result.
            if (e.getObjectType() == 1) {
                // Passing bookId 0 keeps every book of the reading. Passing userId 0 selects the
                // teacher branch of fillReadingTaskBizInfo, which counts release tasks instead of
                // checking per-user clock and test rights.
                ReadTaskBizDto dto = fillReadingTaskBizInfo(e, 0, 0);
                dto.setNowDay(e.getNowDay());
                dto.setPlanDay(e.getPlanDay());
                // This overwrites the clamped value set inside fillReadingTaskBizInfo with the
                // release's own remaining time plus one. For example, a release reporting 2 shows
                // 3, and one reporting -1 shows 0.
                dto.setRemainingTime(e.getRemainingTime() + 1);
                dtos.add(dto);
            }
            if (e.getObjectType() == 2) {
                // A release whose recitation task row no longer exists adds no entry, so the page
                // can hold fewer entries than its page size.
                ReadTaskDto dto = readTaskBaseService.get(e.getObjectId());
                if (Util.isEmpty(dto)) {

                } else {
                    ReadTaskBizDto taskBizDto = fillReleaseTaskBizInfo(dto);
                    // readNum is the number of release tasks returned for this release id with the
                    // search's second constructor argument set to 1, the same query
                    // fillReadingTaskBizInfo uses for reading releases.
                    List<ReleaseTaskDto> releaseTaskDtos = releaseTaskBaseService.listByParam(new ReleaseTaskSearchParam(e.getId(), 1));
                    taskBizDto.setReadNum(releaseTaskDtos.size());
                    taskBizDto.setObjectType(e.getObjectType());
                    taskBizDto.setNowDay(e.getNowDay());
                    taskBizDto.setPlanDay(e.getPlanDay());
                    // fillReleaseTaskBizInfo does not set a release id, so it is copied here from
                    // the page entry.
                    taskBizDto.setReleaseId(e.getId());
                    dtos.add(taskBizDto);
                }

            }
        }
        // If nothing was converted, the page keeps the list returned by the release service.
        if (Util.isEmpty(dtos)) {

        } else {
            releaseDtoPage.setList(dtos);
        }
        return releaseDtoPage;
    }

    /**
     * 根据朗读任务获取课文数据及剩余时间
     *
     * @param readTaskDto
     * @return
     */
    private ReadTaskBizDto getTextDto(ReadTaskDto readTaskDto) {
        // Text info is built first, and getTimeRemaining then adds remainingTime,
        // readingRemainingTime and the remaining-time text to the same dto.
        ReadTaskBizDto taskBizDto = getTextBaseInfo(readTaskDto);
        getTimeRemaining(readTaskDto, taskBizDto);
        return taskBizDto;
    }

    /**
     * 获取课本的基础数据，课本名称，封面，id
     *
     * @param readTaskDto
     * @return
     */
    private ReadTaskBizDto getTextBaseInfo(ReadTaskDto readTaskDto) {
        // A new dto is returned even when nothing is found, so callers never receive null from
        // this method and the unset fields simply stay empty.
        ReadTaskBizDto taskBizDto = new ReadTaskBizDto();
        if (Util.isEmpty(readTaskDto) || Util.isEmpty(readTaskDto.getTextbookId())) {

        } else {
            // The textbook id is looked up through the chapter service and supplies only the
            // textbook id and the cover on the result.
            ReciteChapterDto dto = reciteChapterBaseService.get(readTaskDto.getTextbookId());
            if (Util.isEmpty(dto)) {

            } else {
                taskBizDto.setTextbookId(dto.getId());
                // The cover path is turned into a URL only when present, so coverPath stays unset
                // otherwise.
                if (Util.isEmpty(dto.getCoverPath())) {

                } else {
                    taskBizDto.setCoverPath(filePathService.GetFriendlyURLString(dto.getCoverPath()));
                }
            }
        }
        // The text lookup runs whether or not the textbook branch above was taken, and it supplies
        // the text title and text id.
        ReciteChapterDto textDto = reciteChapterBaseService.get(readTaskDto.getTextId());

        if (Util.isEmpty(textDto)) {

        } else {
            taskBizDto.setTextName(textDto.getTitle());
            taskBizDto.setTextId(textDto.getId());
        }

        return taskBizDto;
    }

    /**
     * 教师端的背诵任务详情
     *
     * @param readTaskId
     * @param status (0全部；1未完成；2已完成)
     * @return
     */
    @Override
    public List<ReadTaskBizDto> getReadPlan(long readTaskId, int status) {
        // Every student goes into list, and each also goes into exactly one of noList (no record)
        // or yesList (has a record). The status parameter picks which of the three is returned.
        List<ReadTaskBizDto> list = new ArrayList<>();
        List<ReadTaskBizDto> yesList = new ArrayList<>();
        List<ReadTaskBizDto> noList = new ArrayList<>();
        ReadTaskDto readTaskDto = readTaskBaseService.get(readTaskId);
        // This release task is the source of nowDay, planDay and remainingTime, which are copied
        // only onto entries of students who have a record.
        ReleaseTaskDto taskDto = releaseTaskBaseService.releaseTaskByObjectId(readTaskId);
        if (Util.isEmpty(readTaskDto)) {
            // A missing task is reported as a business exception rather than as an empty list.
            throw ExceptionUtil.bEx("\u6ca1\u6709\u67e5\u5230\u8be5\u4efb\u52a1");
        } else {
            ReadTaskBizDto textDto = getTextDto(readTaskDto);
            // The class roster, not the record list, sets the number of entries: one per student
            // id, including students with no record.
            List<Long> studentIds = userCacheService.list4ClassStudent(readTaskDto.getClazzId());
            ReciteRecordSearchParam recordSearchParam = new ReciteRecordSearchParam();
            recordSearchParam.setReadId(readTaskId);
            // All records of the task are loaded once. They feed the class-wide achieved count,
            // unfinished count and average that are repeated on every entry.
            List<ReciteRecordDto> userRecord = reciteRecordBaseService.listReciteTask(recordSearchParam);

            // recordSearchParam is reused, and userId is set on it only from here on. The
            // class-wide query above therefore ran with a read id and no user id.
            studentIds.stream().forEach(e -> {
                recordSearchParam.setUserId(e);
                recordSearchParam.setReadId(readTaskId);
                // The student's own record decides whether the entry counts as unfinished (code 1)
                // or finished (code 2 or 3).
                ReciteRecordDto recordDto = reciteRecordBaseService.getReadTask(recordSearchParam);
                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(e);
                if (Util.isEmpty(recordDto)) {
                    // The counts and average built here are class-wide, so they are identical on
                    // every student's entry. Only the name, avatar and id differ.
                    ReadTaskBizDto taskBizDto = getReadTaskBizDto(textDto, studentIds, userRecord, userDetailDto);
                    taskBizDto.setStatusStr(1);//未完成
                    list.add(taskBizDto);
                    noList.add(taskBizDto);
                } else {
                    ReadTaskBizDto readTaskBizDto = getReadTaskBizDto(textDto, studentIds, userRecord, userDetailDto);
                    readTaskBizDto.setNowDay(taskDto.getNowDay());
                    readTaskBizDto.setPlanDay(taskDto.getPlanDay());
                    readTaskBizDto.setRemainingTime(taskDto.getRemainingTime());
                    // Score, creation time and record id come from this student's record, not from
                    // the class-wide list.
                    readTaskBizDto.setReadScore(recordDto.getScore());
                    readTaskBizDto.setCreateTime(recordDto.getCreateTime());
                    readTaskBizDto.setReadRecordId(recordDto.getId());
                    // A negative difference marks a record created after the task's end time,
                    // shown as code 3. Otherwise the code is 2.
                    long millisBeforeEnd = DateUtil.millisBetween(recordDto.getCreateTime(), readTaskDto.getEndTime());
                    if (millisBeforeEnd < 0) {
                        readTaskBizDto.setStatusStr(3);
                    } else {
                        readTaskBizDto.setStatusStr(2);
                    }
                    list.add(readTaskBizDto);
                    yesList.add(readTaskBizDto);
                }
            });
            // For example, status 2 returns only students with a record, whether their code is 2
            // or 3. A status of 0, or any value other than 1 and 2, returns every student.
            if (Util.isEmpty(status)) {

            } else {
                if (status == 0) {

                    return list;
                }
                if (status == 1) {

                    return noList;
                }
                if (status == 2) {

                    return yesList;
                }
            }
            return list;
        }
    }

    /**
     * The achieved count is the number of records for the task, and the unfinished count is class
     * size minus that. For example, 40 students and 25 records give 15. The average is set only
     * when both counts are positive, which avoids dividing by zero. For example, scores summing to
     * 2000 over 25 records give 80.0. Otherwise avgScore stays unset.
     */
    private ReadTaskBizDto getReadTaskBizDto(ReadTaskBizDto textDto, List<Long> studentIds, List<ReciteRecordDto> userRecord, UserDetailDto userDetailDto) {
        ReadTaskBizDto readTaskBizDto = new ReadTaskBizDto();
        // The creater id on this dto holds the student's user id, not the id of the teacher who
        // created the task.
        readTaskBizDto.setCreaterId(userDetailDto.getUserId());
        readTaskBizDto.setStudentName(userDetailDto.getFullName());
        readTaskBizDto.setTextName(textDto.getTextName());
        readTaskBizDto.setCoverPath(textDto.getCoverPath());
        readTaskBizDto.setAvatar(userDetailDto.getAvatar());
        readTaskBizDto.setAchieveNum(userRecord.size());
        readTaskBizDto.setUnfinishedNum(studentIds.size() - userRecord.size());
        // The remaining time and its text were already computed by getTimeRemaining inside
        // getTextDto, so every entry shows the same values.
        readTaskBizDto.setRemainingTime(textDto.getRemainingTime());
        readTaskBizDto.setRemainingTimeStr(textDto.getRemainingTimeStr());
        // The sum is computed before the count check. An empty record list sums to 0 and then
        // skips the division.
        int sum = userRecord.stream().mapToInt(ReciteRecordDto::getScore).sum();
        if (!(studentIds.size() > 0) || !(userRecord.size() > 0)) {
        } else {
            double avg = (double) sum / userRecord.size();
            readTaskBizDto.setAvgScore(avg);
        }
        return readTaskBizDto;
    }

    /**
     * 删除任务
     *
     * @param readId
     * @return
     */
    @Override
    @CacheEvict(value = "studentTaskList#600", allEntries = true)//删除后清空学生任务列表缓存
    public int delete(long readId) {
        List<Long> releaseIds = new ArrayList<>();
        List<Long> releaseTaskIds = new ArrayList<>();
        ReleaseSearchParam releaseSearchParam = new ReleaseSearchParam();
        releaseSearchParam.setObjectId(readId);
        // Object type 2 limits the search to recitation releases with this object id, so reading
        // releases that share the numeric id are left alone.
        releaseSearchParam.setObjectType(2);
        List<ReleaseDto> list = releaseBaseService.listByParam(releaseSearchParam);
        list.stream().forEach(e -> {
            releaseIds.add(e.getId());
        });
        ReleaseTaskSearchParam releaseTaskSearchParam = new ReleaseTaskSearchParam();
        releaseTaskSearchParam.setObjectId(readId);
        releaseTaskSearchParam.setObjectType(2);
        List<ReleaseTaskDto> dtos = releaseTaskBaseService.listByParam(releaseTaskSearchParam);
        // When no release tasks are found, releaseTaskIds stays empty and the delete below is
        // still called with that empty list.
        if (Util.isEmpty(dtos)) {

        } else {
            dtos.stream().forEach(e -> {
                releaseTaskIds.add(e.getId());
            });
        }
        // Releases are deleted first, then release tasks, then the task row. Only the task
        // delete's result is returned, and a failure in a later step rolls back the earlier
        // deletes within the transaction.
        releaseBaseService.delete(releaseIds);
        releaseTaskBaseService.delete(releaseTaskIds);
        return readTaskBaseService.delete(readId);
    }

    /**
     * 获取优秀成绩
     *
     * @param readId
     * @return
     */
    @Override
    public List<ReadTaskBizDto> getExcellent(long readId) {
        ReadTaskDto readTaskDto = readTaskBaseService.get(readId);
        List<ReadTaskBizDto> dtos = new ArrayList<>();
        if (Util.isEmpty(readTaskDto)) {
            throw ExceptionUtil.bEx("\u6ca1\u6709\u67e5\u5230\u8be5\u4efb\u52a1");
        } else {
            // The recite record service chooses which records count as excellent, given the task
            // id and its end time. This method only enriches and orders them.
            List<ReciteRecordDto> excellent = reciteRecordBaseService.getExcellent(readId, readTaskDto.getEndTime());
            if (Util.isEmpty(excellent)) {

            } else {
                excellent.stream().forEach(e -> {
                    ReciteRecordSearchParam recordSearchParam = new ReciteRecordSearchParam();
                    recordSearchParam.setUserId(e.getCreaterId());
                    recordSearchParam.setReadId(readId);
                    // Each excellent record's creator is looked up again by user and task, and the
                    // score, id and time are taken from that second record rather than from the
                    // excellent entry itself.
                    ReciteRecordDto recordDto = reciteRecordBaseService.getReadTask(recordSearchParam);
                    ReadTaskBizDto dto = new ReadTaskBizDto();
                    // The student name and avatar come from the user cache, keyed by the record's
                    // creator id.
                    UserDetailDto detailDto = userCacheService.getUserDetailDto(e.getCreaterId());
                    dto.setStudentName(detailDto.getFullName());
                    dto.setAvatar(detailDto.getAvatar());
                    dto.setReadScore(recordDto.getScore());
                    dto.setReadRecordId(recordDto.getId());
                    dto.setCreaterId(recordDto.getCreaterId());
                    dto.setCreateTime(recordDto.getCreateTime());
                    dtos.add(dto);
                });
                // Highest score first, and among equal scores the earlier submission first.
                Collections.sort(dtos, Comparator.comparing(ReadTaskBizDto::getReadScore).reversed().thenComparing(ReadTaskBizDto::getCreateTime));
            }

        }
        // At most 10 entries are returned. subList is a view backed by dtos.
        if (dtos.size() > 10) {
            // For example, 12 excellent records sorted by score give the first 10, and the 2
            // lowest are dropped.
            return dtos.subList(0, 10);
        }
        return dtos;
    }

    /**
     * 调整学生的任务状态，在学生端查询任务详情时使用
     *
     * @param userId
     * @param releaseId
     */
    @Override
    public void updateStatus(long userId, long releaseId) {
        // Passes the release before the user, the reverse of this method's own parameter order.
        // getReadTaskDetails calls it once for each release of a task.
        releaseTaskBaseService.adjustTaskStatus(releaseId, userId);
    }

    /**
     * 学生端任务列表，userId,order,type
     */
    @Override
    @Cacheable(value = "studentTaskList#600", key = "'studentTaskList_'+#userId+'_'+#order+'_'+#type+'_'+#page.currentPage+'_'+#page.pageSize")
    public Page getStudentTaskList(long userId, int order, int type, Page page) {
        //获取学生的任务分页数据
        Page releaseTaskDtoPage = releaseTaskBaseService.pagelist(userId, order, type, page);
        // A cache hit skips this whole body. The key joins user, order, type, current page and
        // page size, so user 7, order 1, type 0, page 2 and size 10 is stored as
        // studentTaskList_7_1_0_2_10.
        List<ReadTaskBizDto> list = new ArrayList<>();
        // An empty page comes back with an empty list rather than null, unlike the teacher list.
        if (Util.isEmpty(releaseTaskDtoPage.getList())) {
            releaseTaskDtoPage.setList(list);
            return releaseTaskDtoPage;
        }
        List<ReleaseTaskDto> releaseTaskDtos = releaseTaskDtoPage.getList();

        for (ReleaseTaskDto e : releaseTaskDtos) {
            // For reading entries, the release is fetched by the release task's release id and
            // filled in the student view, because userId is positive.
            if (e.getObjectType() == 1) {
                ReleaseDto dto = releaseBaseService.get(e.getReleaseId());
                ReadTaskBizDto readTaskBizDto = fillReadingTaskBizInfo(dto, 0, userId);
                readTaskBizDto.setNowDay(e.getNowDay());
                readTaskBizDto.setPlanDay(e.getPlanDay());
                // As in the teacher list, the shown value is the release task's remaining time
                // plus one. For example, 0 becomes 1.
                readTaskBizDto.setRemainingTime(e.getRemainingTime() + 1);
                // readingId is overwritten with the release task id, replacing the release id that
                // fillReadingTaskBizInfo set when the reading was found.
                readTaskBizDto.setReadingId(e.getId());
                list.add(readTaskBizDto);
            }
            if (e.getObjectType() == 2) {
                ReadTaskDto dto = readTaskBaseService.get(e.getObjectId());
                if (Util.isEmpty(dto)) {

                } else {
                    ReadTaskBizDto taskBizDto = fillReleaseTaskBizInfo(dto);
                    taskBizDto.setReleaseId(e.getReleaseId());
                    // The pass mark is copied so the student view can show it next to the score.
                    // It defaults to 80 when the task was created with 0.
                    taskBizDto.setMinScore(dto.getMinScore());
                    taskBizDto.setObjectType(e.getObjectType());
                    taskBizDto.setNowDay(e.getNowDay());
                    taskBizDto.setPlanDay(e.getPlanDay());
                    // The status here is the release task's own stored status, which is separate
                    // from the statusStr code derived below.
                    taskBizDto.setStatus(e.getStatus());
                    ReciteRecordSearchParam recordSearchParam = new ReciteRecordSearchParam();
                    recordSearchParam.setUserId(userId);
                    // The read task id was set by fillReleaseTaskBizInfo from the task row, so
                    // this queries the student's record for that task.
                    recordSearchParam.setReadId(taskBizDto.getReadTaskId());
                    ReciteRecordDto recordDto = reciteRecordBaseService.getReadTask(recordSearchParam);
                    // Status codes here match getReadPlan and getReadTaskDetails. 0 means no record
                    // and negative remaining time, 1 means no record yet, 2 means a record before
                    // the end time, and 3 means a record after it.
                    if (Util.isEmpty(recordDto)) {
                        //无记录：剩余时间小于0为状态0，否则为未完成
                        if (taskBizDto.getRemainingTime() < 0) {
                            taskBizDto.setStatusStr(0);
                        } else {
                            taskBizDto.setStatusStr(1);
                        }
                    } else {
                        //有记录：截止时间后提交为状态3，否则为状态2
                        long millisBeforeEnd = DateUtil.millisBetween(recordDto.getCreateTime(), dto.getEndTime());
                        // Score and record id are set only when a record exists. Entries without a
                        // record leave them unset.
                        taskBizDto.setReadScore(recordDto.getScore());
                        taskBizDto.setReadRecordId(recordDto.getId());
                        if (millisBeforeEnd < 0) {
                            taskBizDto.setStatusStr(3);
                        } else {
                            taskBizDto.setStatusStr(2);
                        }
                    }
                    list.add(taskBizDto);
                }
            }
            releaseTaskDtoPage.setList(list);
        }
        return releaseTaskDtoPage;
    }

    /**
     * Returns null when the task does not exist. Otherwise the result combines text and
     * remaining-time info, class completion counts, the user's refreshed release-task status and
     * days, and a code derived from the user's record, in that order.
     */
    @Override
    public ReadTaskBizDto getReadTaskDetails(long readId, long userId) {
        ReadTaskDto readTaskDto = readTaskBaseService.get(readId);
        if (Util.isEmpty(readTaskDto)) {
        } else {
            ReadTaskBizDto taskBizDto = getTextDto(readTaskDto);
            // The pass mark comes from the task row, so it reflects the default of 80 applied at
            // creation when none was given.
            taskBizDto.setMinScore(readTaskDto.getMinScore());
            List<Long> studentIds = userCacheService.list4ClassStudent(readTaskDto.getClazzId());
            ReciteRecordSearchParam taskRecordSearchParam = new ReciteRecordSearchParam();
            taskRecordSearchParam.setReadId(readId);
            List<ReciteRecordDto> userRecord = reciteRecordBaseService.listReciteTask(taskRecordSearchParam);
            taskBizDto.setAchieveNum(userRecord.size());
            // For example, 30 students and 12 records give an achieved count of 12 and an
            // unfinished count of 18.
            taskBizDto.setUnfinishedNum(studentIds.size() - userRecord.size());
            ReleaseSearchParam releaseSearchParam = new ReleaseSearchParam();
            releaseSearchParam.setObjectId(readId);
            releaseSearchParam.setObjectType(2);
            // Only recitation releases (object type 2) of this task are adjusted for the user.
            List<ReleaseDto> list = releaseBaseService.listByParam(releaseSearchParam);
            if (Util.isEmpty(list)) {

            } else {
                // Status is adjusted for this user on every release of the task before the release
                // tasks are read below, so the values copied there reflect that adjustment.
                list.stream().forEach(e -> {
                    updateStatus(userId, e.getId());
                });
            }
            ReleaseTaskSearchParam releaseTaskSearchParam = new ReleaseTaskSearchParam();
            releaseTaskSearchParam.setObjectId(readId);
            releaseTaskSearchParam.setObjectType(2);
            releaseTaskSearchParam.setUserId(userId);
            // The search narrows to this task, object type 2 and this user, so normally only this
            // student's release tasks are read.
            List<ReleaseTaskDto> releaseTaskDtos = releaseTaskBaseService.listByParam(releaseTaskSearchParam);
            if (Util.isEmpty(releaseTaskDtos)) {

            } else {
                // With several matching release tasks, the last one's status and day values are
                // kept.
                releaseTaskDtos.stream().forEach(e -> {
                    taskBizDto.setStatus(e.getStatus());
                    taskBizDto.setNowDay(e.getNowDay());
                    taskBizDto.setPlanDay(e.getPlanDay());
                });
            }
            // The task id is set explicitly because getTextDto fills only text and time fields.
            taskBizDto.setReadTaskId(readId);
            ReciteRecordSearchParam userRecordSearchParam = new ReciteRecordSearchParam();
            userRecordSearchParam.setUserId(userId);
            userRecordSearchParam.setReadId(readId);
            // The user's own record drives the status code. The class-wide list above only
            // supplies the counts.
            ReciteRecordDto readTask = reciteRecordBaseService.getReadTask(userRecordSearchParam);
            // With no record, the code is 0 once the end time has passed and 1 before it. With a
            // record, 2 or 3 is set only when the student's details are found.
            long remainingMillis = DateUtil.millisBetween(new Date(), readTaskDto.getEndTime());
            if (Util.isEmpty(readTask)) {
                if (remainingMillis < 0) {
                    taskBizDto.setStatusStr(0);

                } else {
                    taskBizDto.setStatusStr(1);
                }
            } else {
                taskBizDto.setCreateTime(readTask.getCreateTime());
                taskBizDto.setReadScore(readTask.getScore());
                taskBizDto.setReadRecordId(readTask.getId());
                // The student's details are looked up through the record's creator id rather than
                // through the userId argument.
                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(readTask.getCreaterId());
                long millisBeforeEnd = DateUtil.millisBetween(readTask.getCreateTime(), readTaskDto.getEndTime());
                if (Util.isEmpty(userDetailDto)) {

                } else {
                    taskBizDto.setStudentName(userDetailDto.getFullName());
                    taskBizDto.setAvatar(userDetailDto.getAvatar());
                    if (millisBeforeEnd < 0) {
                        taskBizDto.setStatusStr(3);
                    } else {
                        taskBizDto.setStatusStr(2);
                    }
                }
            }
            return taskBizDto;
        }
        return null;
    }

    /**
     * 查询该人是否有任务
     *
     * @param userId
     * @return
     */
    @Override
    public int getUserReadTask(long userId) {
        // Returns 1 when the user has at least one release task of object type 2 with status 0,
        // and 0 otherwise. For example, three such tasks still give 1.
        ReleaseTaskSearchParam param = new ReleaseTaskSearchParam();
        param.setUserId(userId);
        param.setObjectType(2);
        param.setStatus(0);
        List<ReleaseTaskDto> dtos = releaseTaskBaseService.listByParam(param);
        if (Util.isEmpty(dtos)) {

        } else {
            return 1;
        }
        return 0;
    }

    @Override
    public Map<String, Integer> getTotalNumber(String bookCode) {
        // Delegates unchanged. The keys and counts in the map come entirely from the chapter
        // service.
        return reciteChapterBaseService.getTotalNumber(bookCode);
    }

    /**
     * 阅读任务内容填充
     *
     * @return
     */
    private ReadTaskBizDto fillReadingTaskBizInfo(ReleaseDto releaseDto, long bookId, long userId) {

        // A positive userId selects the student view, which fills sender, class and end time and
        // later checks per-user rights. Zero selects the teacher view, which counts release tasks.
        ReadTaskBizDto readTaskBizDto = new ReadTaskBizDto();
        if (userId > 0) {
            ReleaseDto dto = releaseBaseService.get(releaseDto.getId());
            readTaskBizDto.setCreaterId(releaseDto.getSenderId());
            readTaskBizDto.setClazzId(releaseDto.getReceiverId());
            readTaskBizDto.setEndTime(releaseDto.getEndTime());
        } else {
            // Same count as the teacher list's recitation branch: release tasks for this release
            // id with the second constructor argument 1.
            List<ReleaseTaskDto> releaseTaskDtos = releaseTaskBaseService.listByParam(new ReleaseTaskSearchParam(releaseDto.getId(), 1));
            readTaskBizDto.setReadNum(releaseTaskDtos.size());
        }
        readTaskBizDto.setTypeStr("\u9605\u8bfb");
        readTaskBizDto.setObjectType(releaseDto.getObjectType());
        // readingRemainingTime is the raw milliseconds from now until the release's end time and
        // may be negative. remainingTime below comes from the release's own field instead.
        readTaskBizDto.setReadingRemainingTime(DateUtil.millisBetween(new Date(), releaseDto.getEndTime()));
        // A negative release remaining time is clamped to 0 and paired with the fixed ended text.
        // For example, -3 shows 0. A non-negative value is copied as is and gets no text here.
        if (releaseDto.getRemainingTime() < 0) {
            readTaskBizDto.setRemainingTime(0);
            readTaskBizDto.setRemainingTimeStr("\u4efb\u52a1\u5df2\u7ed3\u675f");
        } else {
            readTaskBizDto.setRemainingTime(releaseDto.getRemainingTime());
        }

        //根据任务objectId查询阅读内容
        ReadingDto readingDto = readingBaseService.get(releaseDto.getObjectId());
        if (Util.isEmpty(readingDto)) {


        } else {
            // readingId is set to the release id, and only when the reading row exists. The name
            // and the three flags are also left unset without it.
            readTaskBizDto.setReadingId(releaseDto.getId());
            readTaskBizDto.setName(readingDto.getName());
            readTaskBizDto.setClockFlag(readingDto.getClockFlag());
            readTaskBizDto.setTestFlag(readingDto.getTestFlag());
            readTaskBizDto.setReviewFlag(readingDto.getReviewFlag());
        }

        //根据creater获取教师姓名
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(releaseDto.getCreaterId());
        if (Util.isEmpty(userDetailDto)) {

        } else {
            readTaskBizDto.setTeacherName(userDetailDto.getFullName());
            readTaskBizDto.setAvatar(userDetailDto.getAvatar());
        }
        //获取班级信息
        ClassDto classDto = classCacheUtilService.getClassDto(releaseDto.getReceiverId());
        // Class name and size are set only when the receiver class is found. The class size is the
        // number of students, for example 35 student ids give 35.
        if (Util.isEmpty(classDto)) {

        } else {
            List<Long> studentIds = userCacheService.list4ClassStudent(classDto.getId());
            if (Util.isEmpty(classDto)) {

            } else {
                readTaskBizDto.setClassName(classDto.getName());
                readTaskBizDto.setClassCount(studentIds.size());

            }
        }

        // Books are loaded only for a positive object id. Otherwise bookDtos, bookName and the
        // per-book statistics all stay unset.
        if (releaseDto.getObjectId() > 0) {
            //获取书籍信息
            List<BookDto> bookDtos = bookBizService.getBookDetailByReadingId(releaseDto.getObjectId());
            //指定了bookId时只保留该书籍
            if (bookId > 0) {
                // Only a positive bookId narrows the books to that id. Otherwise all books of the
                // reading are kept.
                bookDtos = bookDtos.stream().filter(e -> e.getId() == bookId).collect(Collectors.toList());
            }
            if (Util.isEmpty(bookDtos)) {

            } else {
                // With several books, the name, cover and id of the last book are the ones kept on
                // the task.
                bookDtos.stream().forEach(e -> {
                    readTaskBizDto.setBookName(e.getName());
                    readTaskBizDto.setBookCoverPath(filePathService.GetFriendlyURLString(e.getCoverPath()));
                    readTaskBizDto.setBookId(e.getId());
                });

                // Each book is given readId and releaseId before setBookClockNum runs, because
                // that method builds its search from those two fields together with the book id.
                for (BookDto bookDto : bookDtos) {
                    bookDto.setReadId(readingDto.getId());
                    bookDto.setReleaseId(releaseDto.getId());
                    // Status is taken from every book in turn, so the task ends up with the status
                    // of the last book.
                    readTaskBizDto.setStatus(bookDto.getStatus());
                    if (readTaskBizDto.getRemainingTime() >= 0) {
                        setBookClockNum(bookDto);
                    }
                    // Note and test statistics are per book within the receiving class. When no
                    // statistics are returned, the book's three values stay unset.
                    GeneraicTestStatisticsBizDto statisticsBizDto = testRecordStatisticsBizService.generaicStatistics(bookDto.getId(), releaseDto.getReceiverId());
                    if (Util.isEmpty(statisticsBizDto)) {
                    } else {
                        bookDto.setNoteNumber(statisticsBizDto.getNoteNumber());
                        bookDto.setTestNumber(statisticsBizDto.getCompleteUserNumber());
                        bookDto.setAvgGainScore(statisticsBizDto.getAvgGainScore());
                    }
                    // Clock and test flags are filled only in the student view.
                    if (userId > 0) {
                        //获取书籍里的打卡和测评权限
                        setClockAndTestFlag(userId, bookDto);
                        bookDto.setReleaseId(releaseDto.getId());

                        //任务结束后，才有统计数值（阅读人数，最高得分）
                        if (releaseDto.getRemainingTime() < 0) {
                            // The reading-user count and the user's best score are filled only in
                            // the student view and only after the release has ended.
                            setBookReadingNum(bookDto);
                            setMaxGainScore(userId, bookDto);
                        }
                    }

                    readTaskBizDto.setBookDtos(bookDtos);
                }
            }

        }
        return readTaskBizDto;
    }

    /**
     * 获取该条件下，用户的最高得分
     *
     * @param userId
     * @param bookDto
     */
    private void setMaxGainScore(long userId, BookDto bookDto) {
        // The maximum shown is the user's own gain score from personal statistics for this book.
        // It stays unset when no statistics exist.
        PersonalTestStatisticsBizDto personalBizDto = testRecordStatisticsBizService.personalStatistics(userId, bookDto.getId());
        if (Util.isEmpty(personalBizDto)) {

        } else {
            bookDto.setMaxGainScore(personalBizDto.getMyGainScore());
        }
    }

    /**
     * 设置书籍的阅读人数
     *
     * @param bookDto
     */
    private void setBookReadingNum(BookDto bookDto) {
        // The reading count is the user number from the book statistics row found by book id, and
        // it stays unset when no row exists.
        BookStatisticsNumDto info = bookStatisticsNumBaseService.getOneByParam(new BookStatisticsNumSearchParam(bookDto.getId()));
        if (Util.isEmpty(info)) {

        } else {
            bookDto.setReadingNum(info.getUserNumber());
        }
    }

    /**
     * 设置阅读任务内，每本书的打卡数量
     *
     * @param bookDto
     */
    private void setBookClockNum(BookDto bookDto) {
        // The search has reading, book and release but no user, so the clock count covers every
        // student of the release.
        StudyRecordSearchParam searchParam = addSearchParam(bookDto.getReadId(), bookDto.getId(), bookDto.getReleaseId());
        bookDto.setClockNum(getStudyRecordNum(searchParam));
    }

    /**
     * 获取学习行为条数
     *
     * @return
     */
    private int getStudyRecordNum(StudyRecordSearchParam searchParam) {
        // The study record search is converted to the statistics search type, and the count is
        // then read from the statistics table rather than by counting study records directly.
        TaskStudyStatisticsSearchParam taskStudyStatisticsSearchParam = BeanTransferUtil.toObject(searchParam, TaskStudyStatisticsSearchParam.class);
        return getTodayStudyRecordNum(taskStudyStatisticsSearchParam);
    }

    private int getTodayStudyRecordNum(TaskStudyStatisticsSearchParam searchParam) {
        // Returns 0 when no statistics row matches, so books with no activity show a clock count
        // of 0.
        int num = 0;
        TaskStudyStatisticsDto info = taskStudyStatisticsBaseService.getInfo(searchParam);
        if (Util.isEmpty(info)) {

        } else {
            num = info.getStudyRecordNumber();
        }
        return num;
    }

    /**
     * 设置用户书籍中，是否可以打卡和测评
     *
     * @param userId
     * @param bookDto
     */
    private void setClockAndTestFlag(long userId, BookDto bookDto) {
        // Unlike addSearchParam, this search includes the user, so the clock flag is specific to
        // the current student.
        StudyRecordSearchParam studyRecordSearchParam = getUserClockSearchParam(userId, bookDto.getId(), bookDto.getReleaseId(), bookDto.getReadId());
        int flag = studyRecordBaseService.getUserClockFlag(studyRecordSearchParam);
        // Any non-zero result from the clock check is stored as 1, so the flag is always 0 or 1.
        bookDto.setClockFlag(flag == 0 ? 0 : 1);
        // The test flag is stored exactly as checkTestAuth returns it, called with the user, the
        // book and a third argument of 0.
        bookDto.setTestFlag(testRecordBizService.checkTestAuth(userId, bookDto.getId(), 0));
    }

    /**
     * Takes its ids in the order userId, bookId, releaseId, readingId, while addSearchParam takes
     * readingId, bookId, releaseId. Callers must match each order.
     */
    private StudyRecordSearchParam getUserClockSearchParam(long userId, long bookId, long releaseId, long readingId) {
        StudyRecordSearchParam studyRecordSearchParam = new StudyRecordSearchParam();
        studyRecordSearchParam.setUserId(userId);
        studyRecordSearchParam.setBookId(bookId);
        studyRecordSearchParam.setReleaseId(releaseId);
        studyRecordSearchParam.setReadingId(readingId);
        return studyRecordSearchParam;
    }

    /**
     * Builds the user-less search used for class-wide clock counts.
     */
    private StudyRecordSearchParam addSearchParam(long readingId, long bookId, long releaseId) {
        StudyRecordSearchParam searchParam = new StudyRecordSearchParam();
        searchParam.setReadingId(readingId);
        searchParam.setBookId(bookId);
        searchParam.setReleaseId(releaseId);
        return searchParam;
    }

    /**
     * 班级相关数据
     *
     * @param releaseTaskBizDto
     * @param classDto
     */
    private void fillClassInfo(ReadTaskBizDto releaseTaskBizDto, ClassDto classDto) {
        // A null class leaves class name, studentCount, teacherCount and classCount unset.
        // fillReleaseTaskBizInfo then computes its unfinished count from that unset studentCount.
        if (Util.isEmpty(classDto)) {
        } else {
            releaseTaskBizDto.setClassName(classDto.getName());
            List<Long> studentIds = userCacheService.list4ClassStudent(classDto.getId());
            releaseTaskBizDto.setStudentCount(studentIds.size());
            List<Long> teacherIds = userCacheService.list4ClassTeacher(classDto.getId());
            releaseTaskBizDto.setTeacherCount(teacherIds.size());
            // classCount is the size of the class user list and is not computed here from the
            // student and teacher counts.
            List<Long> classUserIds = userCacheService.list4ClassUser(classDto.getId());
            releaseTaskBizDto.setClassCount(classUserIds.size());
        }
    }

    /**
     * 朗读任务内容填充
     *
     * @param readTaskDto
     * @return
     */
    private ReadTaskBizDto fillReleaseTaskBizInfo(ReadTaskDto readTaskDto) {
        // Starts from the textbook and text info. Class info must be filled before the counts
        // below, because the unfinished count is derived from studentCount.
        ReadTaskBizDto taskBizDto = getTextBaseInfo(readTaskDto);
        taskBizDto.setReadTaskId(readTaskDto.getId());

        //获取班级信息
        ClassDto classDto = classCacheUtilService.getClassDto(readTaskDto.getClazzId());
        fillClassInfo(taskBizDto, classDto);
        // Remaining time is computed from the current clock against the task's end time, so the
        // same task shows different values on each call.
        getTimeRemaining(readTaskDto, taskBizDto);

        //判断该班级是否存在已完成朗读的学生
        ReciteRecordSearchParam recordSearchParam = new ReciteRecordSearchParam();
        taskBizDto.setTypeStr("\u6717\u8bfb");

        recordSearchParam.setReadId(readTaskDto.getId());
        List<ReciteRecordDto> userRecord = reciteRecordBaseService.listReciteTask(recordSearchParam);
        // With no records, achieved is 0 and every student in the class counts as unfinished.
        if (Util.isEmpty(userRecord)) {
            taskBizDto.setAchieveNum(0);
            taskBizDto.setUnfinishedNum(taskBizDto.getStudentCount());
        } else {
            taskBizDto.setAchieveNum(userRecord.size());
            // For example, a class of 40 students with 25 records gives an achieved count of 25
            // and an unfinished count of 15.
            taskBizDto.setUnfinishedNum(taskBizDto.getStudentCount() - taskBizDto.getAchieveNum());
        }
        // The teacher name and avatar come from the task creator's cached user details, and they
        // stay unset when those details are missing.
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(readTaskDto.getCreaterId());
        if (Util.isEmpty(userDetailDto)) {

        } else {
            taskBizDto.setTeacherName(userDetailDto.getFullName());
            taskBizDto.setAvatar(userDetailDto.getAvatar());
        }
        return taskBizDto;
    }

    /**
     * Each unit except "day" is the remainder within the next larger unit, not a running total.
     * For example, 90,061,000 ms gives day 1, hours 1, minutes 1, seconds 1. An unknown unit name
     * returns 0. A negative input yields zero or negative parts because Java division truncates
     * toward zero.
     */
    public static long formatDuring(long millis, String unit) {

        // Switching on a null unit string throws NullPointerException, because the switch calls
        // hashCode on the string.
        switch (unit) {
            case "day":
                // The divisor 86,400,000 still fits in an int, so the constant expression does not
                // overflow before it is widened to long.
                return (millis / (1000 * 60 * 60 * 24));
            case "hours":
                return ((millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
            case "minutes":
                return ((millis % (1000 * 60 * 60)) / (1000 * 60));
            case "seconds":
                return (millis % (1000 * 60) / 1000);
            default:
                return 0;
        }

    }


    /**
     * 填充剩余时间内容
     *
     * @param readTaskDto
     * @param taskBizDto
     */
    private void getTimeRemaining(ReadTaskDto readTaskDto, ReadTaskBizDto taskBizDto) {
        // The same millisecond difference goes into both remainingTime and readingRemainingTime.
        // The text shows only the largest fitting unit. For example, 5,400,000 ms becomes 1 plus
        // the hours suffix, 1,800,000 ms becomes 30 plus the minutes suffix, and 129,600,000 ms
        // becomes 1 plus the day suffix. Zero or negative values get the fixed text from the last
        // branch.
        long remainingMillis = DateUtil.millisBetween(new Date(), readTaskDto.getEndTime());
        // One day is 86,400,000 ms and one hour is 3,600,000 ms. The products fit in an int before
        // being assigned to long.
        long day = 1000 * 60 * 60 * 24;
        long hours = 1000 * 60 * 60;
        taskBizDto.setRemainingTime(remainingMillis);
        taskBizDto.setReadingRemainingTime(remainingMillis);
        // The hours range is checked first. Exactly one hour (3,600,000) lands here and gives 1.
        // Anything below it but above zero falls to the minutes branch.
        if (remainingMillis < day && remainingMillis >= hours) {
            taskBizDto.setRemainingTimeStr(formatDuring(remainingMillis, "hours") + "\u5c0f\u65f6");
        } else if (remainingMillis > 0 && remainingMillis < hours) {
            taskBizDto.setRemainingTimeStr(formatDuring(remainingMillis, "minutes") + "\u5206\u949f");
        } else if (remainingMillis >= day) {
            // Exactly one day (86,400,000) fails the hours check and lands here, giving 1 followed
            // by the day suffix.
            taskBizDto.setRemainingTimeStr(formatDuring(remainingMillis, "day") + "\u5929");
        } else {
            taskBizDto.setRemainingTimeStr("\u4efb\u52a1\u5df2\u7ed3\u675f");
        }
    }

    /**
     * 设置传过来的参数
     *
     * @param param
     */
    private void setDate(ReadTaskBizAddParam param) {
        // A minimum score of 0 counts as unset and becomes 80. Every task built from this param
        // copies that value.
        if (param.getMinScore() == 0) {
            param.setMinScore(80);
        }
        // When no end time is supplied, the task ends at the end of today: "yyyy-MM-dd 24:00:00".
        if (Util.isEmpty(param.getEndTime())) {
            // The formatter is created on each call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = dateFormat.format(new Date());
            param.setEndTime(DateUtil.string2Date(today + " 24:00:00"));
        }
        // The release time is always replaced with the current moment, whatever the caller sent.
        param.setReleaseTime(new Date());
    }

    /**
     * With textIds present, one task is built per text and class pair. For example, 2 texts and 3
     * classes give 6 tasks. Without textIds, one task per class uses the single textId. With
     * neither, this returns null and addRead returns null.
     */
    private List<ReadTaskDto> addBatchReadTasks(ReadTaskBizAddParam param) {
        List<ReadTaskAddParam> readTaskAddParams = new ArrayList<>();
        if (Util.isEmpty(param)) {

        } else if (!Util.isEmpty(param.getTextIds())) {
            // When textIds are present they take precedence, and the single textId on the param is
            // ignored.
            param.getTextIds().stream().forEach(e -> {
                for (Long classId : param.getClassIds()) {
                    ReadTaskAddParam taskAddParam = getReadTaskAddParam(param);
                    taskAddParam.setTextId(e);
                    taskAddParam.setClazzId(classId);
                    readTaskAddParams.add(taskAddParam);
                }
            });
            // The whole text-by-class product is inserted with one addBatch call, and its returned
            // dtos become the tasks that addRead releases.
            return readTaskBaseService.addBatch(readTaskAddParams);
        } else if (!Util.isEmpty(param.getClassIds())) {
            param.getClassIds().stream().forEach(e -> {
                ReadTaskAddParam taskAddParam = getReadTaskAddParam(param);
                // Every class gets the same single text id in this branch.
                taskAddParam.setTextId(param.getTextId());
                taskAddParam.setClazzId(e);
                readTaskAddParams.add(taskAddParam);
            });
            return readTaskBaseService.addBatch(readTaskAddParams);
        }
        return null;
    }

    /**
     * A new param is built on each call, so setting the text and class on one never affects
     * another. The name is the current date string followed by a fixed suffix.
     */
    private ReadTaskAddParam getReadTaskAddParam(ReadTaskBizAddParam param) {
        ReadTaskAddParam taskAddParam = new ReadTaskAddParam();
        taskAddParam.setTextbookId(param.getTextbookId());
        taskAddParam.setGradeId(param.getGradeId());
        // minScore and endTime have already been normalised by setDate, so each task gets either
        // the caller's values or the defaults.
        taskAddParam.setMinScore(param.getMinScore());
        taskAddParam.setEndTime(param.getEndTime());
        taskAddParam.setCreaterId(param.getCreaterId());
        // The release time is taken from the clock at build time, so tasks in one batch may differ
        // by a few milliseconds.
        taskAddParam.setReleaseTime(new Date());
        taskAddParam.setName(DateUtil.nowDateString() + "\u6717\u8bfb\u4efb\u52a1");
        return taskAddParam;
    }


    /**
     * 任务相应的班级，创建人
     *
     * @param dto
     * @return
     */
    public ReleaseDto addRelease(ReadTaskDto dto) {
        ReleaseAddParam releaseAddParam = new ReleaseAddParam();
        // With an empty dto, a param with no fields set is still passed to addOne.
        if (Util.isEmpty(dto)) {

        } else {
            releaseAddParam.setSenderId(dto.getCreaterId());
            releaseAddParam.setSenderType(2);
            releaseAddParam.setReceiverId(dto.getClazzId());
            releaseAddParam.setReceiverType(1);
            releaseAddParam.setObjectId(dto.getId());
            // Object type 2 is the value the list, detail and delete queries in this service treat
            // as a recitation task.
            releaseAddParam.setObjectType(2);
            releaseAddParam.setReleaseTime(dto.getReleaseTime());
            releaseAddParam.setEndTime(dto.getEndTime());
            releaseAddParam.setCreaterId(dto.getCreaterId());
        }
        // The created release is returned so that addReleaseTask can use its id, receiver, sender
        // and object fields.
        return releaseBaseService.addOne(releaseAddParam);

    }

    /**
     * 任务相应的学生
     *
     * @param dto
     */
    public void addReleaseTask(ReleaseDto dto) {
        if (Util.isEmpty(dto)) {
        } else {
            // One release task is written per student currently in the receiving class. A class
            // with no students gets none, and the release still exists.
            List<Long> list = userCacheService.list4ClassStudent(dto.getReceiverId());
            list.stream().forEach(e -> {
                ReleaseTaskAddParam releaseTaskAddParam = new ReleaseTaskAddParam();
                releaseTaskAddParam.setReleaseId(dto.getId());
                // The release's sender, the task creator, is recorded as the creator of each
                // student's release task.
                releaseTaskAddParam.setCreaterId(dto.getSenderId());
                releaseTaskAddParam.setUserId(e);
                releaseTaskAddParam.setObjectId(dto.getObjectId());
                releaseTaskAddParam.setObjectType(dto.getObjectType());
                // Each student's row is inserted with its own addOne call, all within the
                // surrounding transaction started by addRead.
                releaseTaskBaseService.addOne(releaseTaskAddParam);
            });
        }
    }
}
