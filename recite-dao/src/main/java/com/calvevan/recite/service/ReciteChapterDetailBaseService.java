/*
 * Transactional Spring service for chapter detail rows. Create, update, delete and listing by ids
 * or by a map pass straight to DtoBaseService. getOneByParam and delByChapterId go to the DAO,
 * which takes search parameters or a chapter id instead of a detail id. No method here evicts or
 * fills a cache.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteChapterDetailBaseDao;
import com.calvevan.recite.dto.ReciteChapterDetailDto;
import com.calvevan.recite.entity.ReciteChapterDetailEntity;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailSearchParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 功  能：章节详情Base服务实现类<br>
 * </p>
 * 
 * @see ReciteChapterDetailBaseService
 */
@Service
@Transactional
public class ReciteChapterDetailBaseService extends DtoBaseService<ReciteChapterDetailBaseDao, ReciteChapterDetailEntity, ReciteChapterDetailDto>
		implements IReciteChapterDetailBaseService {

	@Autowired
	private ReciteChapterDetailBaseDao reciteChapterDetailBaseDao;

	@Override
	public ReciteChapterDetailDto addOne(ReciteChapterDetailAddParam objectAdd) {
		return super.add(objectAdd);
	}

	public List<ReciteChapterDetailDto> addBatch(List<ReciteChapterDetailAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

	@Override
	public int updateOne(ReciteChapterDetailUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<ReciteChapterDetailUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

    /**
     * Overridden only to call the base delete by id; the single delete takes a primitive id, while
     * the list overload deletes in a batch.
     */
    @Override
    public int delete(long id) {
        return super.delete(id);
    }

	public List<ReciteChapterDetailDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	public List<ReciteChapterDetailDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	/**
	 * Returns a single detail chosen by the DAO from searchParam's fields, not by primary key.
	 */
	public ReciteChapterDetailDto getOneByParam(ReciteChapterDetailSearchParam searchParam) {
		return reciteChapterDetailBaseDao.getOneByParam(searchParam);
	}


	/**
	 * Removes the detail rows tied to chapterId in one DAO call and returns the DAO's count.
	 */
	public int delByChapterId(final long chapterId) {
		return reciteChapterDetailBaseDao.delByChapterId(chapterId);
	}
}
