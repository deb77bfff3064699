/*
 * Transactional Spring service for ReciteComment rows: the add, update, delete and list methods
 * forward to DtoBaseService, and listByParamPage adds a paged search through the DAO.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteCommentBaseDao;
import com.calvevan.recite.dto.ReciteCommentDto;
import com.calvevan.recite.entity.ReciteCommentEntity;
import com.calvevan.recite.param.ReciteCommentAddParam;
import com.calvevan.recite.param.ReciteCommentSearchParam;
import com.calvevan.recite.param.ReciteCommentUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 功  能：推荐语Base服务实现类<br>
 * </p>
 * 
 * @see ReciteCommentBaseService
 */
@Service
@Transactional
public class ReciteCommentBaseService extends DtoBaseService<ReciteCommentBaseDao, ReciteCommentEntity, ReciteCommentDto>
		implements IReciteCommentBaseService {

	@Autowired
	private ReciteCommentBaseDao reciteCommentBaseDao;

	@Override
	public ReciteCommentDto addOne(ReciteCommentAddParam objectAdd) {
		return super.add(objectAdd);
	}

	public List<ReciteCommentDto> addBatch(List<ReciteCommentAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

	@Override
	public int updateOne(ReciteCommentUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<ReciteCommentUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	/**
	 * Batch delete of the given ids in one base call; delete(long) below removes a single id.
	 */
	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

    @Override
    public int delete(long id) {
        return super.delete(id);
    }

	public List<ReciteCommentDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	/**
	 * Base list filtered by the map's entries and limited by page.
	 */
	public List<ReciteCommentDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

    /**
     * The DAO returns one page of comments matching param within page's limits; that list is
     * stored on page and the page is returned, so callers get the list and the paging data
     * together.
     */
    public Page<ReciteCommentDto> listByParamPage(ReciteCommentSearchParam param, Page page) {
        return page.setList(reciteCommentBaseDao.listByParam(param, page));
    }
}
