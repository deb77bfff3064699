/*
 * Sends in-app reading messages after reading-task and recitation operations complete, and keeps a
 * student's activity statistics and medals up to date. Each advice method runs only after its
 * target service method returns a non-empty result. It reads the target's arguments or return
 * value, looks up chapter, user and class data, and fills a title/template map that is serialized
 * to JSON for each message. Publishing or cancelling a task notifies every non-zero student id of
 * the task's class through batchSendMessage. A recitation submission notifies the task creator
 * through sendMessage and then runs updateStuActivity, which counts passing submissions per
 * activity and awards the type-2 medal when the counts reach the configured multiples.
 */
package com.calvevan.recite.web.aop;

import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.dto.ReadingMessageDto;
import com.calvevan.reading.message.OperRecordMessageProducer;
import com.calvevan.recite.dto.ReadTaskDto;
import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReciteRecordBizAddParam;
import com.calvevan.recite.service.IReadTaskBaseService;
import com.calvevan.recite.service.IReciteChapterBaseService;
import com.we.base.classes.dto.ClassDto;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.message.enums.MessageTypeEnum;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.biz.user.service.IUserRoleService;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.service.UserCacheService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.calvevan.activity.dto.ActivityDto;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.params.ActivityUserMedalAddParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;
import net.calvevan.activity.params.StuActivityStatisticsAddParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.params.StuActivityStatisticsUpdateParam;
import net.calvevan.activity.service.IActivityBaseService;
import net.calvevan.activity.service.IActivityUserMedalBaseService;
import net.calvevan.activity.service.IOpusDubboService;
import net.calvevan.activity.service.IStuActivityStatisticsBaseService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ReadTaskAspect {
    private final static Logger log = LoggerFactory.getLogger(ReadTaskAspect.class);

    @Autowired
    private UserCacheService userCacheService;

    @Autowired
    private OperRecordMessageProducer operRecordMessageProducer;

    @Autowired
    private IReciteChapterBaseService reciteChapterBaseService;

    @Autowired
    private IReadTaskBaseService readTaskBaseService;

    @Autowired
    private IUserRoleService userRoleService;

    @Autowired
    private IStuActivityStatisticsBaseService stuActivityStatisticsBaseService;

    @Autowired
    private IActivityUserMedalBaseService activityUserMedalBaseService;

    @Autowired
    private IActivityBaseService activityBaseService;

    @Autowired
    private IOpusDubboService opusDubboService;

    /**
     * Runs after addRead returns. The result is cast to a List of ReadTaskDto without a check, so
     * the target must return that type. One message batch is sent for each returned task,
     * addressed to the students of that task's class.
     */
    @AfterReturning(value = "execution(* com.calvevan.recite.service.ReadTaskBizService.addRead(..))", returning = "result")  // 定义切点
    public void afterAddReadTask(JoinPoint jp, Object result) {  // 为目标方法增加处理代码
        if (!Util.isEmpty(result)) {
            // The same map is reused for every task. This works because batchSendMessage
            // serializes it to JSON synchronously, before the next iteration overwrites title and
            // template.
            Map<String, Object> map = new HashMap<>();
            List<ReadTaskDto> readTaskDtos = (List<ReadTaskDto>) result;

            if (Util.isEmpty(readTaskDtos)) {
                return;
            }
            readTaskDtos.stream().forEach(e -> {
                long createrId = e.getCreaterId();

                // The chapter is looked up by the task's text id and only supplies the title in
                // the message text.
                ReciteChapterDto dto = reciteChapterBaseService.get(e.getTextId());

                long clazzId = e.getClazzId();
                List<Long> classStudentIds = userCacheService.list4ClassStudent(clazzId);

                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(createrId);
                map.put("title", "朗读任务");
                // A missing creator or chapter leaves an empty piece in the text instead of
                // skipping the message. For example, an unknown chapter yields the teacher name,
                // the fixed phrase and nothing after the dashes.
                map.put("template", (Util.isEmpty(userDetailDto) ? "" : userDetailDto.getFullName()) + "老师发布了任务--" + (Util.isEmpty(dto) ? "" : dto.getTitle()));
                if (!Util.isEmpty(classStudentIds) && classStudentIds.size() > 0) {
                    batchSendMessage(e.getId(), RoleTypeEnum.TEACHER.intKey(), createrId, classStudentIds, MessageTypeEnum.ADD_RELEASE_READ_TASK, map);
                }

            });
        }
    }

    /**
     * Runs after delete returns a non-empty result. The first argument is unboxed by a cast, so it
     * must be the task id as a long.
     */
    @AfterReturning(value = "execution(* com.calvevan.recite.service.ReadTaskBizService.delete(..))", returning = "result")  // 定义切点
    public void afterCancelTaskMethod(JoinPoint jp, Object result) {  // 为目标方法增加处理代码
        if (!Util.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            long readId = (long) jp.getArgs()[0];

            // The task is read back after delete has returned, so this lookup must still find it.
            // If it is absent, a business exception is thrown from the advice and reaches the
            // caller of delete.
            ReadTaskDto readTaskDto = readTaskBaseService.get(readId);
            if (Util.isEmpty(readTaskDto)) {
                throw ExceptionUtil.bEx("没有查到该任务");
            }
            ReciteChapterDto dto = reciteChapterBaseService.get(readTaskDto.getTextId());

            // If either the chapter or the creator cannot be found, the map stays empty, yet the
            // cancellation is still sent with an empty JSON object as its content.
            if (!Util.isEmpty(dto)) {
                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(readTaskDto.getCreaterId());
                if (!Util.isEmpty(userDetailDto)) {
                    map.put("title", "朗读任务");
                    map.put("template", userDetailDto.getFullName() + "老师取消了任务--" + dto.getTitle());
                }
            }
            // Receivers are the class's students as read from the user cache at cancel time.
            List<Long> receiverIds = userCacheService.list4ClassStudent(readTaskDto.getClazzId());
            if (!Util.isEmpty(receiverIds)) {
                batchSendMessage(readTaskDto.getId(), RoleTypeEnum.TEACHER.intKey(), readTaskDto.getCreaterId(), receiverIds, MessageTypeEnum.DEL_READ_TASK, map);
            }


        }
    }

    /**
     * The task creator is notified only when the submission belongs to a task (readId > 0) that
     * still exists. The activity update below runs either way.
     */
    @AfterReturning(value = "execution(* com.calvevan.recite.service.ReciteRecordBizService.add(..))", returning = "result")  // 定义切点
    public void studentSubmitReciteTask(JoinPoint jp, Object result) {  // 为目标方法增加处理代码
        if (!Util.isEmpty(result)) {
            ReciteRecordBizAddParam bizAddParam = (ReciteRecordBizAddParam) jp.getArgs()[0];
            // Submissions with a readId of 0 or less are not tied to a task, so only the activity
            // update further down runs for them.
            if (bizAddParam.getReadId() > 0) {
                Map<String, Object> map = new HashMap<>();
                long userId = bizAddParam.getCreaterId();
                long readId = bizAddParam.getReadId();
                ReciteRecordDto recordDto = (ReciteRecordDto) result;
                // The submitting user's role id is carried in the message, while the receiver is
                // the task's creator.
                long roleIdByUserId = userRoleService.findRoleIdByUserId(userId);
                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(userId);

                ReadTaskDto readTaskDto = readTaskBaseService.get(readId);
                // A task that no longer exists has no creator to notify.
                if (!Util.isEmpty(readTaskDto)) {
                    long textId = readTaskDto.getTextId();
                    ReciteChapterDto dto = reciteChapterBaseService.get(textId);
                    map.put("title", "朗读");
                    // The new record's id travels in the content alongside title and template.
                    map.put("recordId", recordDto.getId());
                    // An unknown user is named by the placeholder, still followed by the chapter title.
                    map.put("template", (userDetailDto == null ? "无名同学" : userDetailDto.getFullName()) + "提交了朗读任务作品<<" + (Util.isEmpty(dto) ? "" : dto.getTitle()) + ">>");
                    sendMessage(readTaskDto.getId(), roleIdByUserId, userId, readTaskDto.getCreaterId(), MessageTypeEnum.SUBMIT_READ_TASK_TEXT, map);
                }
            }

            updateStuActivity(jp, result);

        }
    }

    /**
     * Called only from studentSubmitReciteTask with the same join point and result, so args[0] is
     * the ReciteRecordBizAddParam and the result is the created ReciteRecordDto. Nothing happens
     * unless the submission belongs to an activity (activityId > 0). Statistics and medals change
     * only for a score of 60 or more.
     */
    private void updateStuActivity(JoinPoint jp, Object result) {
        if (!Util.isEmpty(result)) {

            ReciteRecordBizAddParam param = (ReciteRecordBizAddParam) jp.getArgs()[0];
            ReciteRecordDto recordDto = (ReciteRecordDto) result;

            if (param.getActivityId() > 0) {
                // Participation is recorded for every activity submission, whatever the score.
                opusDubboService.updateUserParticipationInfo(param.getCreaterId(), param.getActivityId());

                //为学生添加活动荣誉
                if (recordDto.getScore() >= 60) {
                    // One list param serves both lookups. getStuActivityRecord overwrites
                    // activity, type and user on each call, so the second lookup does not inherit
                    // the first one's type. The type-4 row goes into the chapter variable and the
                    // type-2 row into the book variable.
                    StuActivityStatisticsListParam listParam = new StuActivityStatisticsListParam();
                    StuActivityStatisticsDto activityStatisticsChapter = getStuActivityRecord(listParam, param.getActivityId(), 4, param.getCreaterId());
                    StuActivityStatisticsDto activityStatisticsBook = getStuActivityRecord(listParam, param.getActivityId(), 2, param.getCreaterId());
                    // For the first passing submission in this activity, a type-4 row is created
                    // with number 1, and the student's school and class are filled in.
                    if (Util.isEmpty(activityStatisticsChapter)) {
                        StuActivityStatisticsAddParam addParam = new StuActivityStatisticsAddParam();
                        addParam.setActivityId(param.getActivityId());
                        addParam.setUserId(param.getCreaterId());
                        addParam.setType(4);
                        addParam.setNumber(1);
                        fillStuActivityAddParam(addParam, param.getCreaterId());
                        activityStatisticsChapter = stuActivityStatisticsBaseService.addOne(addParam);

                        // With a configured chapterNum of exactly 1, the first chapter already
                        // meets the target, so a type-2 medal with number 1 is created from the
                        // new row's fields. Any other value, or a missing activity, awards nothing
                        // here.
                        ActivityDto activityDto = activityBaseService.get(param.getActivityId());
                        if (!Util.isEmpty(activityDto) && activityDto.getChapterNum() == 1) {
                            ActivityUserMedalAddParam medalAddParam = BeanTransferUtil.toObject(activityStatisticsChapter, ActivityUserMedalAddParam.class);
                            medalAddParam.setType(2);//读一本奖
                            medalAddParam.setNumber(1);
                            activityUserMedalBaseService.addOne(medalAddParam);
                        }

                    } else {
                        // For later submissions, the existing type-4 row is copied into an update
                        // param and its number is raised by one.
                        StuActivityStatisticsUpdateParam chapterParam = BeanTransferUtil.toObject(activityStatisticsChapter, StuActivityStatisticsUpdateParam.class);
                        // When no type-2 statistics row exists, the book count is taken as 0. That
                        // row is only read in this method, never written.
                        StuActivityStatisticsUpdateParam bookParam = new StuActivityStatisticsUpdateParam();
                        bookParam.setNumber(0);
                        if (!Util.isEmpty(activityStatisticsBook)) {
                            bookParam = BeanTransferUtil.toObject(activityStatisticsBook, StuActivityStatisticsUpdateParam.class);
                        }
                        chapterParam.setNumber(activityStatisticsChapter.getNumber() + 1);
                        stuActivityStatisticsBaseService.updateOne(chapterParam);

                        ActivityDto activityDto = activityBaseService.get(param.getActivityId());
                        // A missing activity or a non-positive setting falls back to 3, which also
                        // keeps the modulo checks below from dividing by zero.
                        int chapterNum = 3;
                        if (!Util.isEmpty(activityDto) && 0 < activityDto.getChapterNum()) {
                            chapterNum = activityDto.getChapterNum();
                        }
                        int readBook = 3;
                        if (!Util.isEmpty(activityDto) && 0 < activityDto.getReadbook()) {
                            readBook = activityDto.getReadbook();
                        }
                        //如果 朗读章节数达到配置便获取对应奖励,读一本数
                        if (chapterParam.getNumber() % chapterNum == 0 && bookParam.getNumber() % readBook == 0) {
                            ActivityUserMedalListParam userMedalListParam = new ActivityUserMedalListParam();
                            userMedalListParam.setActivityId(param.getActivityId());
                            userMedalListParam.setCreaterId(param.getCreaterId());
                            List<ActivityUserMedalDto> medalDtoList = activityUserMedalBaseService.findAndParams(userMedalListParam);
                            // Only this user's type-2 medals in this activity matter. The first
                            // one found is incremented by one; if there is none, a new medal with
                            // number 1 is created from the chapter statistics row.
                            List<ActivityUserMedalDto> readBookMedalDtos = medalDtoList.stream().filter(e -> e.getType() == 2).collect(Collectors.toList());
                            if (Util.isEmpty(readBookMedalDtos)) {
                                ActivityUserMedalAddParam medalAddParam = BeanTransferUtil.toObject(activityStatisticsChapter, ActivityUserMedalAddParam.class);
                                medalAddParam.setType(2);//读一本奖
                                medalAddParam.setNumber(1);
                                activityUserMedalBaseService.addOne(medalAddParam);
                            } else {
                                ActivityUserMedalUpdateParam medalUpdateParam = BeanTransferUtil.toObject(readBookMedalDtos.get(0), ActivityUserMedalUpdateParam.class);
                                medalUpdateParam.setNumber(readBookMedalDtos.get(0).getNumber() + 1);
                                activityUserMedalBaseService.updateOne(medalUpdateParam);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Copies the region codes and school id from the cached school info when present, and the id
     * of the first class the user belongs to. Missing data leaves those fields unset.
     */
    private void fillStuActivityAddParam(StuActivityStatisticsAddParam addParam, long createrId) {
        SchoolInfoDto schoolInfo = userCacheService.getSchoolInfo(createrId);
        if (!Util.isEmpty(schoolInfo)) {
            addParam.setProvinceCode(schoolInfo.getProvinceCode());
            addParam.setCityCode(schoolInfo.getCityCode());
            addParam.setAreaCode(schoolInfo.getAreaCode());
            addParam.setSchoolId(schoolInfo.getId());
        }
        List<ClassDto> classDtos = userCacheService.list4Class(createrId);
        if (!Util.isEmpty(classDtos)) {
            addParam.setClassId(classDtos.get(0).getId());

        }
    }

    /**
     * Mutates the caller's list param, then returns the first matching row, or null when none
     * exists. Any further matches are ignored.
     */
    private StuActivityStatisticsDto getStuActivityRecord(StuActivityStatisticsListParam listParam, long activityId, int type, long createrId) {
        listParam.setActivityId(activityId);
        listParam.setType(type);
        listParam.setUserId(createrId);
        List<StuActivityStatisticsDto> list = stuActivityStatisticsBaseService.list(listParam);
        if (Util.isEmpty(list)) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Builds one message from sender to receiver, with the map serialized to JSON as its content,
     * and hands it to the producer. A null type sends nothing. The constants 1 and 21L go
     * unchanged into every message.
     */
    private void sendMessage(long sourceId, long roleId, long senderId, long receiverId, MessageTypeEnum messageTypeEnum, Map<String, Object> map) {
        if (null == messageTypeEnum) return;
        int key = messageTypeEnum.intKey();
        userCacheService.getUserDetailDto(senderId);
        ReadingMessageDto readingMessageDto = new ReadingMessageDto(senderId, receiverId, sourceId, key, JSONObject.toJSON(map).toString(), 1, 21L, roleId);
        log.debug("发送消息sendMessage sourceId:{}  senderid:{}", sourceId, senderId);
        operRecordMessageProducer.sendReadingMessage(readingMessageDto);
    }

    /**
     * Creates one message per receiver, each with its own JSON serialization of the map, and sends
     * them all in a single batch call. A receiver id of 0 is skipped; if every id is 0, the list
     * is empty and the batch call is still made.
     */
    private void batchSendMessage(long sourceId, long roleId, long senderId, List<Long> receiverIds, MessageTypeEnum messageTypeEnum, Map<String, Object> map) {
        if (null == messageTypeEnum) return;
        int key = messageTypeEnum.intKey();
        List<ReadingMessageDto> readingMessageDtos = CollectionUtil.list();
        receiverIds.stream().forEach(p -> {
            if (p != 0L) {
                ReadingMessageDto readingMessageDto = new ReadingMessageDto(senderId, p, sourceId, key, JSONObject.toJSON(map).toString(), 1, 21L, roleId);
                readingMessageDtos.add(readingMessageDto);
            }
        });

        operRecordMessageProducer.batchSendReadingMessage(readingMessageDtos);
    }
}
