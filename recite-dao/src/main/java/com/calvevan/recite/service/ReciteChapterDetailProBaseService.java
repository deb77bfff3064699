/*
 * Transactional Spring service for ReciteChapterDetailPro rows. Single and batch add, update,
 * delete and listing pass to DtoBaseService. The two searches by parameter go to the DAO:
 * listByParam reads every match without paging, and deleteByParam removes every match.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteChapterDetailProBaseDao;
import com.calvevan.recite.dto.ReciteChapterDetailProDto;
import com.calvevan.recite.entity.ReciteChapterDetailProEntity;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProSearchParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 功  能：教学方案Base服务实现类<br>
 * </p>
 * 
 * @see ReciteChapterDetailProBaseService
 */
@Service
@Transactional
public class ReciteChapterDetailProBaseService extends DtoBaseService<ReciteChapterDetailProBaseDao, ReciteChapterDetailProEntity, ReciteChapterDetailProDto>
		implements IReciteChapterDetailProBaseService {

	@Autowired
	private ReciteChapterDetailProBaseDao reciteChapterDetailProBaseDao;

	@Override
	public ReciteChapterDetailProDto addOne(ReciteChapterDetailProAddParam objectAdd) {
		return super.add(objectAdd);
	}

	/**
	 * Inserts all entries through the base batchAdd and returns the resulting DTOs.
	 */
	public List<ReciteChapterDetailProDto> addBatch(List<ReciteChapterDetailProAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

	@Override
	public int updateOne(ReciteChapterDetailProUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<ReciteChapterDetailProUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

    /**
     * Only calls the base delete; it sits alongside delete(List), which uses batchDelete.
     */
    @Override
    public int delete(long id) {
        return super.delete(id);
    }

	public List<ReciteChapterDetailProDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	public List<ReciteChapterDetailProDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	/**
	 * No Page is passed, so all rows matching searchParam come back in one list.
	 */
	public List<ReciteChapterDetailProDto> listByParam(ReciteChapterDetailProSearchParam searchParam) {
		return reciteChapterDetailProBaseDao.listByParam(searchParam);
	}

	/**
	 * Removes rows matched by searchParam's fields rather than by id and returns the DAO's int
	 * result.
	 */
	public int deleteByParam(ReciteChapterDetailProSearchParam searchParam) {
		return reciteChapterDetailProBaseDao.deleteByParam(searchParam);
	}
}
