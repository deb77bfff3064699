package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteRecordEvaluateDetailBaseDao;
import com.calvevan.recite.dto.ReciteRecordEvaluateDetailDto;
import com.calvevan.recite.entity.ReciteRecordEvaluateDetailEntity;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailAddParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailSearchParam;
import com.calvevan.recite.param.reciteRecord.ReciteRecordEvaluateDetailUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReciteRecordEvaluateDetailBaseService extends DtoBaseService<ReciteRecordEvaluateDetailBaseDao, ReciteRecordEvaluateDetailEntity, ReciteRecordEvaluateDetailDto>
        implements IReciteRecordEvaluateDetailBaseService {

    @Autowired
    private ReciteRecordEvaluateDetailBaseDao reciteRecordEvaluateDetailBaseDao;

    /**
    * 根据 ReciteRecordEvaluateDetailAdd对象 新增对象
    * @param objectAdd : ReciteRecordEvaluateDetailAdd 对象
    * @return DTO : ReciteRecordEvaluateDetailDto
    */
    @Override
    public ReciteRecordEvaluateDetailDto addOne(ReciteRecordEvaluateDetailAddParam objectAdd) {
        return super.add(objectAdd);
    }

    /**
    * 批量根据 ReciteRecordEvaluateDetailAdd对象 新增对象
    * @param objectAddList : ReciteRecordEvaluateDetailAdd list对象
    * @return ReciteRecordEvaluateDetailDto 的 list 对象
    */
    public List<ReciteRecordEvaluateDetailDto> addBatch(List<ReciteRecordEvaluateDetailAddParam> objectAddList) {
        // The returned list comes from the base class batch insert, one DTO per add param.
        return super.batchAdd(objectAddList);
    }

    /**
    * 更新对象
    * @param objectUpdate : ReciteRecordEvaluateDetailUpdate 对象
    * @return  int : 更新数量
    */
    @Override
    public int updateOne(ReciteRecordEvaluateDetailUpdateParam objectUpdate) {
        return super.update(objectUpdate);
    }

    /**
    * 批量更新
    * @param objectUpdateList : ReciteRecordEvaluateDetailUpdate list 对象
    * @return  int : 更新数量
    */
    public int updateBatch(List<ReciteRecordEvaluateDetailUpdateParam> objectUpdateList) {
        return super.batchUpdate(objectUpdateList);
    }

    /**
    * 批量删除
    * @param idList : id 的 list 对象
    * @return  int : 删除数量
    */
    public int delete(List<Long> idList) {
        // Overload on List<Long>. The single-id delete(long) below is a separate method, so a
        // boxed Long argument picks that one by unboxing.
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
    * @param idList : this id is reciteRecordEvaluateDetail id
    * @return List<ReciteRecordEvaluateDetailDto> : 根据 List<idList> 查询到的 List<ReciteRecordEvaluateDetailDto>
    */
    public List<ReciteRecordEvaluateDetailDto> list(List<Long> idList, Page page) {
        return super.list(idList, page);
    }

    /**
    * 获取指定参数的DTO对象
    * @param paramMap : 查询参数
    * @param page : 分页信息
    * @return List<ReciteRecordEvaluateDetailDto> : 根据 查询参数 和 page 分页 查询到的 List<ReciteRecordEvaluateDetailDto>
    */
    public List<ReciteRecordEvaluateDetailDto> list(Map<String,Object> paramMap, Page page) {
        return super.list(paramMap, page);
    }

    /**
     * Looks up one detail by search fields straight through the DAO, not through the base class
     * list methods.
     */
    public ReciteRecordEvaluateDetailDto getByParam(ReciteRecordEvaluateDetailSearchParam searchParam)
    {
        return reciteRecordEvaluateDetailBaseDao.getByParam(searchParam);
    }


    /**
     * Deletes by search fields rather than by id. The returned count is whatever the DAO reports.
     */
    public int deleteByParam(ReciteRecordEvaluateDetailSearchParam param){
        return reciteRecordEvaluateDetailBaseDao.deleteByParam(param);
    }
}
