/*
 * Records, lists and deletes recitation submissions and builds their display views. add checks the
 * deadline of the linked read task, then writes the record, its score row and an optional
 * evaluate-detail row; deleteRecord removes the same rows, score and detail before the record.
 * detail and listByParam convert record DTOs to biz DTOs and pass each one through
 * fillRecordOtherInfo, which adds a friendly file URL, a thumbnail, the author and school, the
 * current user's like status, the class name and the book title. getCoverRate turns two score
 * counts into a percentage string that is cached per content and score.
 */
package com.calvevan.recite.service;

import com.calvevan.reading.annotation.Operation;
import com.calvevan.reading.dto.LikeDto;
import com.calvevan.reading.param.like.LikeSearchParam;
import com.calvevan.reading.service.ILikeBaseService;
import com.calvevan.recite.dto.ReadTaskDto;
import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.dto.ReciteRecordBizDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReciteRecordAddParam;
import com.calvevan.recite.param.ReciteRecordBizAddParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailAddParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailSearchParam;
import com.calvevan.recite.param.reciteScore.ReciteScoreAddParam;
import com.calvevan.recite.param.reciteScore.ReciteScoreSearchParam;
import com.tfedu.fileserver.service.FilePathService;
import com.tfedu.fileserver.service.ResourceFileService;
import com.we.base.classes.dto.ClassDto;
import com.we.base.classes.service.IClassBaseService;
import com.we.base.common.enums.record.OperTypeEnum;
import com.we.base.user.dto.UserDetailDto;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.biz.user.dto.SchoolInfoDto;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.service.UserCacheService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReciteRecordBizService implements  IReciteRecordBizService {

    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;
    @Autowired
    private IReciteScoreBaseService reciteScoreBaseService;
    @Autowired
    private UserCacheService userCacheService;
    @Autowired
    private FilePathService filePathService;
    @Autowired
    private ResourceFileService resourceFileService;
    @Autowired
    private ILikeBaseService likeBaseService;
    @Autowired
    private IClassBaseService classBaseService;
    @Autowired
    private IReciteRecordEvaluateDetailBaseService reciteRecordEvaluateDetailBaseService;
    @Autowired
    private IReciteChapterBaseService reciteChapterBaseService;
    @Autowired
    private IReciteRecordBizService reciteRecordBizService;

    @Autowired
    private IReadTaskBaseService readTaskBaseService;

    /**
     * Evicts the entry cached under this creator id and readId in the read-task cache, so a value
     * cached for that pair is not served after this submission.
     */
    @Override
    @Operation(OperTypeEnum.ADD_RECITE)
    @CacheEvict(value = "reciteRecordReadTask#600", key = "'reciteRecord_'+#addParam.createrId+'_'+#addParam.readId")
    public ReciteRecordDto add(ReciteRecordBizAddParam addParam) {

        // The deadline check runs only when a read task id is set and the task exists; otherwise
        // the record is added with no check.
        if(!Util.isEmpty(addParam.getReadId())){
            ReadTaskDto readTaskDto = readTaskBaseService.get(addParam.getReadId());
            if(!Util.isEmpty(readTaskDto)){
                // The code treats a negative value as the task's end time having passed.
                long millisToEnd = DateUtil.millisBetween(new Date(), readTaskDto.getEndTime());
                if(millisToEnd < 0){
                    ReciteRecordSearchParam recordSearchParam = new ReciteRecordSearchParam();
                    recordSearchParam.setUserId(addParam.getCreaterId());
                    recordSearchParam.setReadId(addParam.getReadId());
                    // After the deadline a submission is refused only if this user already has a
                    // record for the task; a first submission is still accepted late.
                    ReciteRecordDto existingRecord = reciteRecordBaseService.getReadTask(recordSearchParam);
                    if(!Util.isEmpty(existingRecord)){
                        throw ExceptionUtil.bEx("任务已结束，不可重复提交");
                    }
                }
                
            }
        }
        // The record is inserted first because its generated id links the score row and the
        // evaluate-detail row written next.
        ReciteRecordDto reciteRecordDto = reciteRecordBaseService.addOne(BeanTransferUtil.toObject(addParam, ReciteRecordAddParam.class));
        // Score fields are bean-copied from the same add param, and only the record id is set by
        // hand.
        ReciteScoreAddParam reciteScoreAddParam = BeanTransferUtil.toObject(addParam, ReciteScoreAddParam.class);
        reciteScoreAddParam.setRecordId(reciteRecordDto.getId());
        reciteScoreBaseService.addOne(reciteScoreAddParam);
        // The evaluate-detail row is written only when detail info was sent.
        if(!Util.isEmpty(addParam.getEvaluateDetailInfo())){
            reciteRecordEvaluateDetailBaseService.addOne(new ReciteRecordEvaluateDetailAddParam(reciteRecordDto.getId(),addParam.getEvaluateDetailInfo()));
        }
        return reciteRecordDto;
    }

    @Override
    public ReciteRecordBizDto detail(long id, long currentUserId) {

        // An unknown id returns null instead of throwing.
        ReciteRecordDto recordDto = reciteRecordBaseService.get(id);
        if (Util.isEmpty(recordDto)) {
            return null;
        }
        ReciteRecordBizDto reciteRecordBizDto = BeanTransferUtil.toObject(recordDto, ReciteRecordBizDto.class);
        // currentUserId decides only the like flag; the evaluate detail is fetched by the record
        // id.
        fillRecordOtherInfo(currentUserId, reciteRecordBizDto);
        reciteRecordBizDto.setEvaluateDetailDto(reciteRecordEvaluateDetailBaseService.getByParam(new ReciteRecordEvaluateDetailSearchParam(id)));
        return reciteRecordBizDto;
    }

    @Override
    public Page<ReciteRecordBizDto> listByParam(ReciteRecordSearchParam param, Page page, long currentUserId) {
        // A positive classId is turned into the class's user id list, which the base query then
        // filters on.
        if (param.getClassId() > 0) {
            param.setUserIds(userCacheService.list4ClassUser(param.getClassId()));
        }
        List<ReciteRecordDto> searchList = reciteRecordBaseService.list(param, page);
        List<ReciteRecordBizDto> returnList = new ArrayList<>();
        if (!Util.isEmpty(searchList) && searchList.size() > 0) {
            for (ReciteRecordDto dto : searchList) {
                ReciteRecordBizDto bizDto = BeanTransferUtil.toObject(dto, ReciteRecordBizDto.class);
                fillRecordOtherInfo(currentUserId, bizDto);
                returnList.add(bizDto);
            }
        }
        // The caller's page object is returned with its list replaced; the same page was handed to
        // the base list call.
        return (Page<ReciteRecordBizDto>) page.setList(returnList);
    }

    @Override
    @Cacheable(value = "reciteRecord#600", key="'cover_rate_'+#contentId+'_'+#score")
    public String getCoverRate(long contentId, int score){
        String result = "0.00%";
        // A score of 0 returns 0.00% without any query.
        if(0 == score){
            return result;
        }

        // 查询总人数
        ReciteRecordSearchParam searchParam = new ReciteRecordSearchParam();
        searchParam.setContentId(contentId);
        // The same param object is reused for the second count with belowScore added, so both
        // counts share the content filter.
        int total = reciteRecordBaseService.countByScore(searchParam);

        // 查询打败了多少人
        searchParam.setBelowScore(score);
        int belowNum = reciteRecordBaseService.countByScore(searchParam);
        if(0 < total){
            // Two decimals: 3 below out of a total of 8 gives 3*100.0/8 = 37.5, formatted as
            // 37.50%; multiplying by 100.0 keeps the division in floating point.
            return String.format("%.2f", belowNum*100.0/total) + "%";
        } else{
            // With no records counted for the content, the score is reported as beating everyone.
            return "100.00%";
        }
    }

    /**
     * Each step fills separate fields of the biz DTO and costs a file, user cache, like, class and
     * chapter lookup, and listByParam runs this for every row.
     */
    private void fillRecordOtherInfo(long currentUserId, ReciteRecordBizDto reciteRecordBizDto) {
        fillResourceInfo(reciteRecordBizDto);
        fillUserOtherInfo(reciteRecordBizDto);
        fillUserPraiseStatus(currentUserId, reciteRecordBizDto);
        fillClassInfo(reciteRecordBizDto);
        fillBookInfo(reciteRecordBizDto);
    }

    @Override
    public boolean searchPraiseStatus(long objectId ,long createrId){
        // True when the like base service lists at least one like by this creator on this object
        // id; fillUserPraiseStatus passes a recite record id as the object id.
        boolean flag = false;
        LikeSearchParam searchParam = new LikeSearchParam();
        searchParam.setCreaterId(createrId);
        searchParam.setObjectId(objectId);
        List<LikeDto> likeDtos = likeBaseService.listByParam(searchParam);

        if (!Util.isEmpty(likeDtos) && likeDtos.size() > 0){
            flag = true;
        }
        return flag;
    }

    /**
     * @description 填充书籍信息
     * @param reciteRecordBizDto
     */
    private void fillBookInfo(ReciteRecordBizDto reciteRecordBizDto) {
        // contentId is looked up as a chapter, and the book name comes from the top chapter that
        // shares its bookCode, not from the chapter itself.
        ReciteChapterDto contentChapter = reciteChapterBaseService.get(reciteRecordBizDto.getContentId());
        if(!Util.isEmpty(contentChapter)){
            ReciteChapterSearchParam reciteChapterSearchParam = new ReciteChapterSearchParam();
            reciteChapterSearchParam.setBookCode(contentChapter.getBookCode());
            ReciteChapterDto topChapter = reciteChapterBaseService.getTopChapter(reciteChapterSearchParam);
            reciteRecordBizDto.setBookName(topChapter.getTitle());
        }
        else{
            // An unknown content id gives an empty book name rather than null.
            reciteRecordBizDto.setBookName("");
        }
    }

    /**
     * @description 填充资源地址信息
     * @param bizDto
     */
    private void fillResourceInfo(ReciteRecordBizDto bizDto) {
        // The raw path is kept because the thumbnail lookup still needs it after recitePath is
        // replaced by the friendly URL.
        String recitePath = bizDto.getRecitePath();
        if (!Util.isEmpty(recitePath)) {
            bizDto.setRecitePath(filePathService.GetFriendlyURLString(bizDto.getRecitePath()));
            // Only records with showType 2 get a thumbnail; other types keep whatever thumbnail
            // was copied from the record.
            if (bizDto.getShowType() == 2) {
                bizDto.setThumbnail(resourceFileService.getThumbnail(recitePath));
            }
        }
    }

    /**
     * @description 填充点赞状态信息
     * @param bizDto
     */
    private void fillUserPraiseStatus(long currentUserId, ReciteRecordBizDto bizDto) {
        bizDto.setFlag(searchPraiseStatus(bizDto.getId(), currentUserId));
    }

    /**
     * @description 根据用户id填充创建人姓名、头像及学校名称
     * @param bizDto
     */
    private void fillUserOtherInfo(ReciteRecordBizDto bizDto) {
        // Both lookups use the creator id; a missing user or school leaves those fields as they
        // were copied from the record.
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(bizDto.getCreaterId());
        SchoolInfoDto schoolInfo = userCacheService.getSchoolInfo(bizDto.getCreaterId());
        if (!Util.isEmpty(userDetailDto)) {
            bizDto.setAvatar(userDetailDto.getAvatar());
            bizDto.setFullName(userDetailDto.getFullName());
        }
        if (!Util.isEmpty(schoolInfo)) {
            bizDto.setSchoolName(schoolInfo.getName());
        }
    }

    /**
     * @description 根据班级id填充班级名称
     * @param reciteRecordBizDto
     */
    private void fillClassInfo(ReciteRecordBizDto reciteRecordBizDto) {
        long classId = reciteRecordBizDto.getClassId();
        // A class id of 0 or less skips the lookup and leaves className as copied.
        if (classId > 0) {
            ClassDto classDto = classBaseService.get(classId);
            if (!Util.isEmpty(classDto)) {
                reciteRecordBizDto.setClassName(classDto.getName());
            }
        }
    }

    @Override
    public List<ReciteRecordBizDto> userWorks(ReciteRecordSearchParam param, Page page) {
        // Unlike listByParam, this builds a plain list with unit, book and cover info but no
        // author, like or class info.
        List<ReciteRecordBizDto> result = CollectionUtil.list();
        List<ReciteRecordDto> reciteRecordDtos = reciteRecordBaseService.list(param, page);
        if (!Util.isEmpty(reciteRecordDtos)) {
            reciteRecordDtos.stream().forEach(e -> {
                ReciteRecordBizDto reciteRecordBizDto = BeanTransferUtil.toObject(e, ReciteRecordBizDto.class);
                // Walks two levels up the chapter tree: the content chapter's parent is taken as
                // the unit and the unit's parent as the book, whose coverPath becomes the friendly
                // cover URL.
                ReciteChapterDto reciteChapterDto = reciteChapterBaseService.get(reciteRecordBizDto.getContentId());
                if (!Util.isEmpty(reciteChapterDto)) {
                    /**
                     * 单元信息
                     */
                    reciteChapterDto = reciteChapterBaseService.get(reciteChapterDto.getParentId());
                    reciteRecordBizDto.setUnitId(reciteChapterDto.getId());
                    reciteRecordBizDto.setUnitName(reciteChapterDto.getTitle());
                    /**
                     *  教材信息
                     */
                    reciteChapterDto = reciteChapterBaseService.get(reciteChapterDto.getParentId());
                    reciteRecordBizDto.setBookId(reciteChapterDto.getId());
                    reciteRecordBizDto.setBookName(reciteChapterDto.getTitle());
                    /**
                     * 教材封面
                     */
                    reciteRecordBizDto.setCoverUrl(filePathService.GetFriendlyURLString(reciteChapterDto.getCoverPath()));

                }
                // Records whose content chapter is missing are still added, only without unit and
                // book fields.
                result.add(reciteRecordBizDto);
            });
        }
        return result;
    }

    @Override
    @Operation(value = OperTypeEnum.ADD_RECITE,type = "delete")
    public int deleteRecord(long id) {
        // Looked up first so that an unknown id returns 0 without touching score or detail rows.
        ReciteRecordDto recordDto = reciteRecordBaseService.get(id);
        // Score and evaluate-detail rows keyed by the record id are removed before the record
        // itself, and the result is the record delete count.
        if (!Util.isEmpty(recordDto)) {
            // 删除之前的评分
            reciteScoreBaseService.deleteByParam(new ReciteScoreSearchParam(recordDto.getId()));
            // 删除之前的评分维度信息
            reciteRecordEvaluateDetailBaseService.deleteByParam(new ReciteRecordEvaluateDetailSearchParam(recordDto.getId()));
            // 删除录音记录
            return reciteRecordBaseService.delete(id);
        }
        return 0;
    }

    @Override
    public List<Long> convertStrToList(String idStrings){
        List<Long> result = CollectionUtil.list();
        // Splits on commas with no trimming, so "3,15" gives [3, 15], and each piece must parse as
        // a long or Long.parseLong throws NumberFormatException.
        String[] split = idStrings.split(",");
        for (int i = 0; i < split.length; i++){
            result.add(Long.parseLong(split[i]));
        }
        return result;
    }
}
