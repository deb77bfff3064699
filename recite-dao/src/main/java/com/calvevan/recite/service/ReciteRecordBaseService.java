/*
 * Manages recitation records on top of the generic DTO base service. It saves new records and
 * attaches a student's official class, lists and groups records, serves playback URLs while
 * counting plays, records praise and deletes records together with their custom content. Reads and
 * counter updates go straight to ReciteRecordBaseDao, likes go to the reading module's like
 * services, and stored paths become URLs through FilePathService. The class-level @Transactional
 * makes each public method called through the Spring proxy run in a transaction.
 */
package com.calvevan.recite.service;

import com.calvevan.reading.param.EnclosureUpdateParam;
import com.calvevan.reading.param.like.LikeAddParam;
import com.calvevan.reading.param.like.LikeUpdateParam;
import com.calvevan.reading.service.IEnclosureBaseService;
import com.calvevan.reading.service.ILikeBaseService;
import com.calvevan.reading.service.ILikeBizService;
import com.calvevan.recite.dao.ReciteRecordBaseDao;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.entity.ReciteRecordEntity;
import com.calvevan.recite.param.ReciteRecordAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.param.ReciteRecordUpdateParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordBatchParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.classes.dto.ClassDto;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.common.enums.record.OperTypeEnum;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;
import com.we.service.UserCacheService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReciteRecordBaseService extends DtoBaseService<ReciteRecordBaseDao, ReciteRecordEntity, ReciteRecordDto>
        implements IReciteRecordBaseService {

    @Autowired
    private IReciteCustomContentBaseService reciteCustomContentBaseService;

    @Autowired
    private IEnclosureBaseService enclosureBaseService;

    @Autowired
    private UserCacheService userCacheService;

    @Autowired
    private FilePathService filePathService;

    /**
     * The DAO is injected directly as well as through the base class so that its own queries can
     * be called: read task, play and praise counters, comment counts and scores.
     */
    @Autowired
    private ReciteRecordBaseDao reciteRecordBaseDao;

    @Autowired
    private ILikeBizService likeBizService;

    @Autowired
    private ILikeBaseService likeBaseService;

    /**
     * Results are cached per user and read task. The key joins userId and readId, so user 7 with
     * read 3 gives reciteRecord_7_3, and a second call with that pair returns the cached DTO
     * without reaching the DAO.
     */
    @Cacheable(value = "reciteRecordReadTask#600", key = "'reciteRecord_'+#recordSearchParam.userId+'_'+#recordSearchParam.readId")
    public ReciteRecordDto getReadTask(ReciteRecordSearchParam recordSearchParam) {

        return reciteRecordBaseDao.getReadTask(recordSearchParam);
    }

    @Override
    public ReciteRecordDto addOne(ReciteRecordAddParam reciteRecordAddParam){
        long roleId = reciteRecordAddParam.getRoleId();
        // Only the student role gets a class filled in; for any other role the param's classId
        // stays as the caller supplied it.
        if (RoleTypeEnum.STUDENT.intKey() == roleId) {
            //判断学生是否存在行政班
            long createrId = reciteRecordAddParam.getCreaterId();
            ClassDto officialClass = userCacheService.getUserOfficialClass(createrId);
            // When the student has no official class, classId is left untouched and the record is
            // saved without it.
            if (!Util.isEmpty(officialClass)) {
                reciteRecordAddParam.setClassId(officialClass.getId());
            }
        }

        return super.add(reciteRecordAddParam);
    }

    /**
     * Loads all records of one user and groups them by type, so records of types 1, 1 and 2 give
     * {1=[r1, r2], 2=[r3]}.
     */
    public Map<Integer, List<ReciteRecordDto>> listReciteRecord(long userId) {
        ReciteRecordSearchParam searchParam = new ReciteRecordSearchParam(userId);
        List<ReciteRecordDto> reciteRecordDtos =  reciteRecordBaseDao.list(searchParam);

        // A missing or empty result returns null rather than an empty map, so callers must check
        // for null before reading groups.
        if(Util.isEmpty(reciteRecordDtos)){
            return null;
        }

        //根据type获取对应map
        return reciteRecordDtos.stream().
                collect(Collectors.groupingBy(ReciteRecordDto::getType));
    }

    public String playVideo(long id) {
        ReciteRecordDto reciteRecordDto = super.get(id);
        if(Util.isEmpty(reciteRecordDto)){
            return null;
        }
        // The play counter is changed only for a record that exists, and before the URL is built,
        // so each successful call counts as one play.
        reciteRecordBaseDao.updatePlayNumber(id);
        // The stored recitation path is turned into a browsable URL by the file path service.
        return filePathService.GetFriendlyURLString(reciteRecordDto.getRecitePath());
    }

    /**
     * Stores a like on a recitation. Type 2 saves the like through the like base service and also
     * passes a praise value of 1 to the record's praise update. Any other type hands the like to
     * the like business service instead. The method returns 1 in every case.
     */
    public int praiseRecite(long id, long userId, int type) {
        LikeAddParam likeAddParam = new LikeAddParam();
        likeAddParam.setObjectId(id);
        likeAddParam.setCreaterId(userId);
        likeAddParam.setObjectType(OperTypeEnum.ADD_RECITE.intKey());
        likeAddParam.setContent("朗读点赞");
        if (2 == type) {
            likeBaseService.addOne(likeAddParam);
            ReciteRecordUpdateParam updateParam = new ReciteRecordUpdateParam();
            updateParam.setId(id);
            updateParam.setPriseNumber(1);
            reciteRecordBaseDao.updatePraiseNumber(updateParam);
        }else {
            likeBizService.addLikeBiz(likeAddParam);
        }
        return 1;
    }

    /**
     * The record is removed first. Only type 2 also deletes the custom content with contentId and
     * updates its enclosure entry; other types leave the content in place.
     */
    public void deleteReciteRecord(long id, long contentId, int type) {
        super.delete(id);
        if (type == 2) {
            reciteCustomContentBaseService.delete(contentId);
            //删除掉朗读内容，链接表不删除
            enclosureBaseService.updateOne(new EnclosureUpdateParam(contentId));
        }
    }

    /**
     * Lists the records tied to one content id, using a search param in which only contentId is
     * filled.
     */
    @Override
    public List<ReciteRecordDto> getUserRecord(long contentId) {
        ReciteRecordSearchParam searchParam = new ReciteRecordSearchParam();
        searchParam.setContentId(contentId);

        return reciteRecordBaseDao.list(searchParam);
    }

    public int updateCommentNum(ReciteRecordSearchParam param) {
        int updated = reciteRecordBaseDao.updateCommentNum(param);
        // Only a negative count from the DAO raises a business exception; an update that touched 0
        // rows is returned to the caller as 0.
        if (updated < 0) {
            throw ExceptionUtil.bEx("更新评论数失败！请检查记录Id");
        }
        return updated;
    }

    public int countByScore(ReciteRecordSearchParam searchParam) {
        return reciteRecordBaseDao.countByScore(searchParam);
    }

    @Override
    public ReciteRecordDto get(long id) {
        return super.get(id);
    }

    public void updatePraiseNumber(ReciteRecordUpdateParam param) {
        reciteRecordBaseDao.updatePraiseNumber(param);
    }

    public void deletePraise(LikeUpdateParam param) {
        likeBizService.delete(param);
    }

    public List<ReciteRecordDto> getExcellent(long readTaskId, Date recommendTime) {
        return reciteRecordBaseDao.getExcellent(readTaskId,recommendTime);
    }

    public List<ReciteRecordDto> list(ReciteRecordSearchParam param, Page page) {
        return reciteRecordBaseDao.list(param, page);
    }

    public List<ReciteRecordDto> list(ReciteRecordSearchParam param) {
        return reciteRecordBaseDao.list(param);
    }

    public List<ReciteRecordDto> listReciteTask(ReciteRecordSearchParam param) {
        return reciteRecordBaseDao.listReciteTask(param);
    }

    public int getReciteNumByTextId(ReciteRecordBatchParam param) {
        return reciteRecordBaseDao.getReciteNumByTextId(param);
    }
}
