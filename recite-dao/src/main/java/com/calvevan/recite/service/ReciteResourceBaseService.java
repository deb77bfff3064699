package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteResourceBaseDao;
import com.calvevan.recite.dto.ReciteResourceDto;
import com.calvevan.recite.entity.ReciteResourceEntity;
import com.calvevan.recite.param.reciteResource.ReciteResourceAddParam;
import com.calvevan.recite.param.reciteResource.ReciteResourceUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Recite resource storage. Every method but getOne only delegates to DtoBaseService, inside the
 * class-level transaction.
 */
@Service
@Transactional
public class ReciteResourceBaseService extends DtoBaseService<ReciteResourceBaseDao, ReciteResourceEntity, ReciteResourceDto>
        implements IReciteResourceBaseService {

    @Autowired
    private ReciteResourceBaseDao reciteResourceBaseDao;

    /**
    * 根据 ReciteResourceAdd对象 新增对象
    * @param objectAdd : ReciteResourceAdd 对象
    * @return DTO : ReciteResourceDto
    */
    @Override
    public ReciteResourceDto addOne(ReciteResourceAddParam objectAdd) {
        return super.add(objectAdd);
    }

    /**
    * 批量根据 ReciteResourceAdd对象 新增对象
    * @param objectAddList : ReciteResourceAdd list对象
    * @return ReciteResourceDto 的 list 对象
    */
    public List<ReciteResourceDto> addBatch(List<ReciteResourceAddParam> objectAddList) {
        return super.batchAdd(objectAddList);
    }

    /**
    * 更新对象
    * @param objectUpdate : ReciteResourceUpdate 对象
    * @return  int : 更新数量
    */
    @Override
    public int updateOne(ReciteResourceUpdateParam objectUpdate) {
        return super.update(objectUpdate);
    }

    /**
    * 批量更新
    * @param objectUpdateList : ReciteResourceUpdate list 对象
    * @return  int : 更新数量
    */
    public int updateBatch(List<ReciteResourceUpdateParam> objectUpdateList) {
        return super.batchUpdate(objectUpdateList);
    }

    /**
    * 批量删除
    * @param idList : id 的 list 对象
    * @return  int : 删除数量
    */
    public int delete(List<Long> idList) {
        // The whole id list is deleted in one transaction. A runtime exception undoes deletes
        // already done in this call.
        return super.batchDelete(idList);
    }

    /**
    * 根据 id 删除对象
    * @param id : long
    * @return  int : 删除数量
    */
    @Override
    public int delete(long id) {
        return super.delete(id);
    }

    /**
    * 获取指定id的DTO对象
    * @param idList : this id is reciteResource id
    * @return List<ReciteResourceDto> : 根据 List<idList> 查询到的 List<ReciteResourceDto>
    */
    public List<ReciteResourceDto> list(List<Long> idList, Page page) {
        return super.list(idList, page);
    }

    /**
    * 获取指定参数的DTO对象
    * @param paramMap : 查询参数
    * @param page : 分页信息
    * @return List<ReciteResourceDto> : 根据 查询参数 和 page 分页 查询到的 List<ReciteResourceDto>
    */
    public List<ReciteResourceDto> list(Map<String,Object> paramMap, Page page) {
        return super.list(paramMap, page);
    }

    /**
     * Unlike the other lookups, this reads through the DAO's get rather than the base service. It
     * takes a boxed Long, passed on as is.
     */
    @Override
    public ReciteResourceDto getOne(Long id)
    {
        return reciteResourceBaseDao.get(id);
    }

}
