/*
 * Sends an in-app reading message after a recitation comment is added or a recitation record is
 * liked. Both advice methods act only on a non-empty return value. Each resolves the actor's
 * display name, using a placeholder for unknown users, and adds a teacher suffix based on the
 * actor's role id. Each then builds a title/template/recordId map and passes it to sendMessage,
 * which serializes it to JSON and publishes one message to the owner of the record or comment.
 */
package com.calvevan.recite.web.aop;

import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.dto.ReadingMessageDto;
import com.calvevan.reading.message.OperRecordMessageProducer;
import com.calvevan.recite.dto.ReciteCommentBizDto;
import com.calvevan.recite.dto.ReciteCommentDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReciteCommentAddParam;
import com.calvevan.recite.service.IReciteCommentBaseService;
import com.calvevan.recite.service.IReciteRecordBaseService;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.message.enums.MessageTypeEnum;
import com.we.base.user.dto.UserDetailDto;
import com.we.biz.user.service.IUserRoleService;
import com.we.core.common.util.Util;
import com.we.service.UserCacheService;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ReciteCommentAspect {
    private final static Logger log = LoggerFactory.getLogger(ReciteCommentAspect.class);

    @Autowired
    private UserCacheService userCacheService;

    @Autowired
    private IUserRoleService userRoleService;

    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;

    @Autowired
    private OperRecordMessageProducer operRecordMessageProducer;

    @Autowired
    private IReciteCommentBaseService reciteCommentBaseService;

    /**
     * Runs after ReciteCommentBizService.add returns. args[0] must be the ReciteCommentAddParam
     * and the result a ReciteCommentBizDto. Type 1 notifies the owner of the commented record,
     * type 2 notifies the author of the parent comment, and any other type sends nothing.
     */
    @AfterReturning(value = "execution(* com.calvevan.recite.service.ReciteCommentBizService.add(..))", returning = "result")  // 定义切点
    public void afterAddCommentMethod(JoinPoint jp, Object result) {  // 为目标方法增加处理代码
        if (!Util.isEmpty(result)) {
            Map<String, Object> map = new HashMap<>();
            ReciteCommentAddParam param = (ReciteCommentAddParam) jp.getArgs()[0];

            long roleIdByUserId = userRoleService.findRoleIdByUserId(param.getCreaterId());

            // The suffix follows the role of the param's creator, while the name below comes from
            // the returned comment's creator.
            String roleName = RoleTypeEnum.TEACHER.intKey() == roleIdByUserId ? "老师" : "";

            ReciteCommentBizDto dto = (ReciteCommentBizDto) result;
            // The record is looked up by the returned comment's source id and supplies the title
            // and recordId for both comment types.
            ReciteRecordDto reciteRecordDto = reciteRecordBaseService.get(dto.getSourceId());

            UserDetailDto userDetailDto = userCacheService.getUserDetailDto(dto.getCreaterId());

            String fullName = "未注册用户";
            if (!Util.isEmpty(userDetailDto)) {
                fullName = userDetailDto.getFullName();
            }
            if (param.getType() == 1) {
                map.put("title", "课文朗读");
                map.put("template", fullName + roleName + "评论了您的朗读作品<<" + reciteRecordDto.getTitle() + ">>。");
                map.put("recordId", reciteRecordDto.getId());
                // The message's source id comes from the param, and its role id is the one stored
                // on the returned comment.
                sendMessage(param.getSourceId(), dto.getRoleId(), dto.getCreaterId(), reciteRecordDto.getCreaterId(), MessageTypeEnum.ADD_RECITE_COMMENT, map);
            } else if (param.getType() == 2) {
                // For a reply, the receiver is the creator of the comment named by the returned
                // parentId.
                ReciteCommentDto reciteCommentDto = reciteCommentBaseService.get(dto.getParentId());
                map.put("title", "课文朗读");
                map.put("template", fullName + roleName + "回复了您的评论<<" + reciteRecordDto.getTitle() + ">>。");
                map.put("recordId", reciteRecordDto.getId());
                sendMessage(param.getSourceId(), dto.getRoleId(), dto.getCreaterId(), reciteCommentDto.getCreaterId(), MessageTypeEnum.REPLY_RECITE_COMMENT, map);
            }


        }
    }

    /**
     * Runs after praiseRecite returns. The first two arguments must be the record id and the
     * liking user's id, both as longs.
     */
    @AfterReturning(value = "execution(* com.calvevan.recite.service.ReciteRecordBaseService.praiseRecite(..))", returning = "result")  // 定义切点
    public void afterPraiseReciteRecord(JoinPoint jp, Object result) {  // 为目标方法增加处理代码
        if (!Util.isEmpty(result)) {
            // The return value is unboxed as an int, and only a value of exactly 1 leads to a
            // message.
            int updateResult = (int) result;

            // 点赞成功
            if (updateResult == 1) {
                Map<String, Object> map = new HashMap<>();
                long reciteRecordId = (long) jp.getArgs()[0];
                long userId = (long) jp.getArgs()[1];
                ReciteRecordDto reciteRecordDto = reciteRecordBaseService.get(reciteRecordId);

                long roleIdByUserId = userRoleService.findRoleIdByUserId(userId);
                UserDetailDto userDetailDto = userCacheService.getUserDetailDto(userId);

                String roleName = RoleTypeEnum.TEACHER.intKey() == roleIdByUserId ? "老师" : "";

                long createrId = reciteRecordDto.getCreaterId();
                map.put("title", "课文朗读");

                String fullName = "未注册用户";
                if (!Util.isEmpty(userDetailDto)) {
                    fullName = userDetailDto.getFullName();
                }

                map.put("template", fullName + roleName + "点赞了您的朗读作品<<" + reciteRecordDto.getTitle() + ">>。");
                map.put("recordId", reciteRecordDto.getId());
                // The role id sent is the record's own role id, not the liker's, and the receiver
                // is the record's creator.
                sendMessage(reciteRecordDto.getId(), reciteRecordDto.getRoleId(), userId, createrId, MessageTypeEnum.LIKE_RECITE_RECORD, map);

            }
        }
    }

    /**
     * Publishes one message from sender to receiver, with the map serialized to JSON as its
     * content. A null type sends nothing, and the constants 1 and 21L go unchanged into every
     * message.
     */
    private void sendMessage(long sourceId, long roleId, long senderId, long receiverId, MessageTypeEnum messageTypeEnum, Map<String, Object> map) {
        if (null == messageTypeEnum) return;
        int key = messageTypeEnum.intKey();
        userCacheService.getUserDetailDto(senderId);
        ReadingMessageDto readingMessageDto = new ReadingMessageDto(senderId, receiverId, sourceId, key, JSONObject.toJSON(map).toString(), 1, 21L, roleId);
        log.debug("发送消息sendMessage sourceId:{}  senderid:{}", sourceId, senderId);
        operRecordMessageProducer.sendReadingMessage(readingMessageDto);
    }

}
