/*
 * Transactional Spring service for background music records: add, update, detail and batch delete
 * go through the DtoBaseService base methods, while listByParam runs a filtered DAO query.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteBackgroundMusicBaseDao;
import com.calvevan.recite.dto.ReciteBackgroundMusicDto;
import com.calvevan.recite.entity.ReciteBackgroundMusicEntity;
import com.calvevan.recite.param.ReciteBackgroundMusicAddParam;
import com.calvevan.recite.param.ReciteBackgroundMusicListParam;
import com.calvevan.recite.param.ReciteBackgroundMusicUpdateParam;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 功  能：背景音乐表Base服务实现类<br>
 * </p>
 * 
 * @see ReciteBackgroundMusicBaseService
 */
@Service
@Transactional
public class ReciteBackgroundMusicBaseService extends DtoBaseService<ReciteBackgroundMusicBaseDao, ReciteBackgroundMusicEntity, ReciteBackgroundMusicDto>
		implements IReciteBackgroundMusicBaseService {

	@Autowired
	private ReciteBackgroundMusicBaseDao reciteBackgroundMusicBaseDao;

    /**
     * The DAO reads one page of rows matching param, using page for the limits; the rows are put
     * into that same page object, which is then returned.
     */
    public Page<ReciteBackgroundMusicDto> listByParam(ReciteBackgroundMusicListParam param, Page page) {
        return page.setList(reciteBackgroundMusicBaseDao.listByParam(param, page));
    }

    public ReciteBackgroundMusicDto addOne(ReciteBackgroundMusicAddParam addParam) {
        return super.add(addParam);
    }

    public int updateOne(ReciteBackgroundMusicUpdateParam updateParam) {
        return super.update(updateParam);
    }

    public ReciteBackgroundMusicDto detail(long id) {
        return super.get(id);
    }

    /**
     * Deletes all the given ids in one base batch call and returns its count.
     */
    public int deleteBatch(List<Long> musicIds) {
        return super.batchDelete(musicIds);
    }
}
