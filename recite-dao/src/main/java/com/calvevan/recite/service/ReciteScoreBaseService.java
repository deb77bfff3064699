package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteScoreBaseDao;
import com.calvevan.recite.dto.ReciteScoreDto;
import com.calvevan.recite.entity.ReciteScoreEntity;
import com.calvevan.recite.param.reciteScore.ReciteScoreAddParam;
import com.calvevan.recite.param.reciteScore.ReciteScoreSearchParam;
import com.calvevan.recite.param.reciteScore.ReciteScoreUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Recite score storage inside the class-level transaction. Every method but deleteByParam only
 * delegates to DtoBaseService.
 */
@Service
@Transactional
public class ReciteScoreBaseService extends DtoBaseService<ReciteScoreBaseDao, ReciteScoreEntity, ReciteScoreDto>
        implements IReciteScoreBaseService {

    @Autowired
    private ReciteScoreBaseDao reciteScoreBaseDao;

    /**
    * 根据 ReciteScoreAdd对象 新增对象
    * @param objectAdd : ReciteScoreAdd 对象
    * @return DTO : ReciteScoreDto
    */
    @Override
    public ReciteScoreDto addOne(ReciteScoreAddParam objectAdd) {
        return super.add(objectAdd);
    }

    /**
    * 批量根据 ReciteScoreAdd对象 新增对象
    * @param objectAddList : ReciteScoreAdd list对象
    * @return ReciteScoreDto 的 list 对象
    */
    public List<ReciteScoreDto> addBatch(List<ReciteScoreAddParam> objectAddList) {
        return super.batchAdd(objectAddList);
    }

    /**
    * 更新对象
    * @param objectUpdate : ReciteScoreUpdate 对象
    * @return  int : 更新数量
    */
    @Override
    public int updateOne(ReciteScoreUpdateParam objectUpdate) {
        return super.update(objectUpdate);
    }

    /**
    * 批量更新
    * @param objectUpdateList : ReciteScoreUpdate list 对象
    * @return  int : 更新数量
    */
    public int updateBatch(List<ReciteScoreUpdateParam> objectUpdateList) {
        return super.batchUpdate(objectUpdateList);
    }

    /**
    * 批量删除
    * @param idList : id 的 list 对象
    * @return  int : 删除数量
    */
    public int delete(List<Long> idList) {
        // List overload of delete. A runtime exception partway undoes the earlier deletes of this
        // call.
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
    * @param idList : this id is reciteScore id
    * @return List<ReciteScoreDto> : 根据 List<idList> 查询到的 List<ReciteScoreDto>
    */
    public List<ReciteScoreDto> list(List<Long> idList, Page page) {
        return super.list(idList, page);
    }

    /**
    * 获取指定参数的DTO对象
    * @param paramMap : 查询参数
    * @param page : 分页信息
    * @return List<ReciteScoreDto> : 根据 查询参数 和 page 分页 查询到的 List<ReciteScoreDto>
    */
    public List<ReciteScoreDto> list(Map<String,Object> paramMap, Page page) {
        return super.list(paramMap, page);
    }

    /**
     * Deletes scores matching the search fields rather than by id, so one call can remove several
     * rows.
     */
    public int deleteByParam(ReciteScoreSearchParam param) {
        return reciteScoreBaseDao.deleteByParam(param);
    }
}
