/*
 * Adds, deletes, fetches and pages comments on recite records, keeps each record's comment count
 * in step, and fills each returned comment with its author's avatar and full name. add and delete
 * first write through the comment base service, then pass a +1 or -1 delta for the parent record
 * to updateReciteCommentCount, which hands it to the record base service. Every read path converts
 * comment DTOs to biz DTOs and runs setUserInfos on each one. The class-level @Transactional puts
 * the comment write and the count update of each public call in one transaction.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteCommentBizDto;
import com.calvevan.recite.dto.ReciteCommentDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.param.ReciteCommentAddParam;
import com.calvevan.recite.param.ReciteCommentSearchParam;
import com.calvevan.recite.param.ReciteRecordSearchParam;
import com.we.base.common.enums.RoleTypeEnum;
import com.we.base.user.dto.UserDetailDto;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import com.we.service.UserCacheService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class ReciteCommentBizService implements IReciteCommentBizService {

    @Autowired
    private UserCacheService userCacheService;
    @Autowired
    private IReciteCommentBaseService reciteCommentBaseService;
    @Autowired
    private IReciteRecordBaseService reciteRecordBaseService;


    /**
     * @param param
     * @return
     * @description 添加评论
     */
    @Override
    public ReciteCommentBizDto add(ReciteCommentAddParam param) {
        // The creator's role id comes from the user cache and is stamped on the param, with its
        // display name from RoleTypeEnum, before the insert, so the stored comment carries both.
        int userRoleId = userCacheService.getUserRoleId(param.getCreaterId());
        param.setRoleId(userRoleId);
        param.setRoleName(RoleTypeEnum.getValue(userRoleId));
        // The insert result is copied into a biz DTO; the param's sourceId is the recite record
        // being commented on.
        ReciteCommentBizDto reciteCommentBizDto = BeanTransferUtil.toObject(
                reciteCommentBaseService.addOne(param), ReciteCommentBizDto.class);
        //添加评论更改评论数
        ReciteRecordSearchParam reciteRecordSearchParam = new ReciteRecordSearchParam();
        reciteRecordSearchParam.setId(param.getSourceId());
        // CommentNumber here is a delta, not a total: 1 adds one comment to the record's count, as
        // -1 removes one in delete.
        reciteRecordSearchParam.setCommentNumber(1);
        updateReciteCommentCount(reciteRecordSearchParam);
        // Filled last, from the creator id copied out of the stored comment.
        setUserInfos(reciteCommentBizDto);
        return reciteCommentBizDto;
    }

    /**
     * @param id
     * @return
     * @description 删除评论
     */
    @Override
    public Object delete(long id) {
        // The comment is read before deletion because its sourceId, the parent record id, is still
        // needed after the row is gone.
        ReciteCommentDto reciteCommentDto = reciteCommentBaseService.get(id);
        int deletedRows = reciteCommentBaseService.delete(id);
        // The count is decremented only when a row was actually removed, so an unknown id leaves
        // the record's count alone.
        if (deletedRows > 0){
            long recordId = reciteCommentDto.getSourceId();
            ReciteRecordDto recordDto = reciteRecordBaseService.get(recordId);
            // The decrement is skipped when the record is missing or its count is already 0, so a
            // record showing 0 stays at 0 rather than going to -1.
            if (!Util.isEmpty(recordDto) && recordDto.getCommentNumber() > 0 ){
                //删除评论更新评论数
                ReciteRecordSearchParam reciteRecordSearchParam = new ReciteRecordSearchParam();
                reciteRecordSearchParam.setId(recordId);
                reciteRecordSearchParam.setCommentNumber(-1);
                updateReciteCommentCount(reciteRecordSearchParam);
            }
        }
        // Returns the deleted row count, 0 when nothing matched.
        return deletedRows;
    }

    /**
     * @param id
     * @return
     * @description 获取评论详情
     */
    @Override
    public ReciteCommentBizDto getOneDetail(long id) {
        ReciteCommentDto reciteCommentDto = reciteCommentBaseService.get(id);
        ReciteCommentBizDto reciteCommentBizDto = BeanTransferUtil.toObject(reciteCommentDto, ReciteCommentBizDto.class);
        setUserInfos(reciteCommentBizDto);
        return reciteCommentBizDto;
    }

    /**
     * @param searchParam
     * @param page
     * @return
     * @description 分页查询评论
     */
    @Override
    public Page<ReciteCommentBizDto> listByParamPage(ReciteCommentSearchParam searchParam, Page page) {
        // The base service fills the page; on an empty list the page is returned as is, with no
        // conversion and no user lookups.
        Page reciteCommentDtoPage = reciteCommentBaseService.listByParamPage(searchParam, page);
        if (Util.isEmpty(reciteCommentDtoPage.getList())) {
            return reciteCommentDtoPage;
        }
        List<ReciteCommentBizDto> reciteCommentBizDtos = getReciteCommentBizDtos(reciteCommentDtoPage.getList());
        // The same page object is reused and only its list is replaced by biz DTOs, so the paging
        // fields stay as the base service set them.
        reciteCommentDtoPage.setList(reciteCommentBizDtos);
        return reciteCommentDtoPage;
    }


    /**
     * @param param
     * @description 修改评论数
     */
    @Override
    public void updateReciteCommentCount(ReciteRecordSearchParam param) {
        // The param's commentNumber is passed through as the amount to change the record's count
        // by; callers in this class send 1 on add and -1 on delete.
        reciteRecordBaseService.updateCommentNum(param);
    }

    /**
     * @param reciteCommentBizDto
     * @description 获取用户名称头像
     */
    private void setUserInfos(ReciteCommentBizDto reciteCommentBizDto) {
        // When the cache has no detail for the creator, a fixed placeholder name and a default
        // avatar URL are set instead, so the author fields are filled even for unknown users.
        UserDetailDto userDetailDto = userCacheService.getUserDetailDto(reciteCommentBizDto.getCreaterId());
        if (!Util.isEmpty(userDetailDto)) {
            reciteCommentBizDto.setAvatar(userDetailDto.getAvatar());
            reciteCommentBizDto.setFullName(userDetailDto.getFullName());
        }
        else {
            reciteCommentBizDto.setFullName("未注册用户");
            reciteCommentBizDto.setAvatar("http://static.avatar-host.example/avatar/default/avatar-default.png");
         }
    }

    /**
     * @param reciteCommentDtos
     * @return
     * @description DTO到BizDto转换
     */
    private List<ReciteCommentBizDto> getReciteCommentBizDtos(List<ReciteCommentDto> reciteCommentDtos) {
        // Bean-copies the whole list, then fills author info element by element, with one user
        // cache lookup for each comment.
        List<ReciteCommentBizDto> reciteCommentBizDtos = BeanTransferUtil.toList(reciteCommentDtos, ReciteCommentBizDto.class);
        //填充用户信息
        reciteCommentBizDtos.stream().forEach(e -> {
            setUserInfos(e);
        });
        return reciteCommentBizDtos;
    }
}
