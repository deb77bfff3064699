package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReciteChapterBaseDao;
import com.calvevan.recite.dto.ReciteChapterDto;
import com.calvevan.recite.dto.ReciteResourceDto;
import com.calvevan.recite.entity.ReciteChapterEntity;
import com.calvevan.recite.param.reciteChapter.ReciteChapterAddParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterSearchParam;
import com.calvevan.recite.param.reciteChapter.ReciteChapterUpdateParam;
import com.tfedu.fileserver.service.FilePathService;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 功  能：章节Base服务实现类<br>
 * </p>
 * 
 * @see ReciteChapterBaseService
 */
@Service
@Transactional
public class ReciteChapterBaseService extends DtoBaseService<ReciteChapterBaseDao, ReciteChapterEntity, ReciteChapterDto>
		implements IReciteChapterBaseService {

	@Autowired
	private ReciteChapterBaseDao reciteChapterBaseDao;

	@Autowired
	private IReciteResourceBaseService reciteResourceBaseService;

    @Autowired
    private FilePathService filePathService;

    /**
     * Cached in "recite#600" under recite_chapter_<id>. It reads the entity from the DAO directly.
     * updateOne and delete(long) evict this key; delete(List) and updateBatch leave it in place.
     */
    @Override
    @Cacheable(value = "recite#600", key = "'recite_chapter_'+#id")
    public ReciteChapterDto get(long id) {
        ReciteChapterEntity entity = reciteChapterBaseDao.selectByPrimaryKey(id);
        return BeanTransferUtil.toObject(entity, ReciteChapterDto.class);
    }

	@Override
	public ReciteChapterDto addOne(ReciteChapterAddParam objectAdd) {
		return super.add(objectAdd);
	}

	public List<ReciteChapterDto> addBatch(List<ReciteChapterAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

            /**
             * Evicts this chapter's cached get entry and the two book lists keyed bookList_0 and
             * bookList_2. updateBatch evicts nothing.
             */
            @Caching(
                    evict = { @CacheEvict(
                            value = {"recite#600"},
                            key = "'recite_chapter_'+#objectUpdate.id"
                    ), @CacheEvict(
                            value = {"booksList#600"},
                            key = "'bookList_0'"
                    ), @CacheEvict(
                            value = {"booksList#600"},
                            key = "'bookList_2'"
                    )}
            )
	@Override
	public int updateOne(ReciteChapterUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<ReciteChapterUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

    /**
     * Evicts chapterDetail_<id> and the recite_chapter_<id> entry held by get.
     */
    @Override
    @Caching(evict = {@CacheEvict(value = "chapterDetail#600", key = "'chapterDetail_'+#id"),
            @CacheEvict(value = "recite#600", key = "'recite_chapter_'+#id")})
    public int delete(long id) {
        return super.delete(id);
    }

	public List<ReciteChapterDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	public List<ReciteChapterDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

	/**
	 * super.get calls the base implementation directly, so this read skips the cached get above.
	 * A missing chapter gives null; a missing resource leaves the source path unset. The stored
	 * resource path is returned as a friendly URL.
	 */
	public ReciteChapterDto detail(long id) {
		ReciteChapterDto dto = super.get(id);
		if (Util.isEmpty(dto)) {
			return null;
		}
		long sourceId = dto.getSourceId();
		ReciteResourceDto reciteResourceDto = reciteResourceBaseService.getOne(sourceId);

		if (!Util.isEmpty(reciteResourceDto)) {
			String resourcePath = reciteResourceDto.getSourcePath();
			dto.setSourcePath(filePathService.GetFriendlyURLString(resourcePath));
		}
		return dto;
	}

	/**
	 * The cache key holds only bookCode. Calls with the same bookCode but a different parentId or
	 * other fields share one cached tree.
	 */
	@Cacheable(value = "recite#600", key = "'book_chapter_list'+#param.bookCode")
	public List<ReciteChapterDto> listByBookCode(ReciteChapterSearchParam param) {
		return getReciteChapterDtos(param);
	}

	/**
	 * Builds the chapter tree recursively, running one query per node. Each level looks up
	 * children by parentId within the same bookCode. A node with no children gets null, not an
	 * empty list, because an empty result returns null.
	 */
	private List<ReciteChapterDto> getReciteChapterDtos(ReciteChapterSearchParam param) {
		List<ReciteChapterDto> result = new ArrayList<>();
		List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseDao.listByBookCode(param);
		if (Util.isEmpty(reciteChapterDtos)) {
			return null;
		}
		for (ReciteChapterDto dto : reciteChapterDtos) {
			ReciteChapterSearchParam childParam = new ReciteChapterSearchParam();
			childParam.setParentId(dto.getId());
			childParam.setBookCode(param.getBookCode());

			dto.setChildrenChapterDtos(getReciteChapterDtos(childParam));
			result.add(dto);
		}
		return result;
	}

	public List<ReciteChapterDto> listAllAvailableBook(Page page) {
		// Top-level available books: not deleted, status 2 and parent_id 0.
		return super.list("select * from rr_recite_chapter where delete_mark =false and status =2 and  parent_id =0",
				page);
	}

	/**
	 * Returns null when no chapter matches the title. Otherwise only the first row is used.
	 */
	public Map<String, Object> getBookCodeByTitle(String title) {
		Map<String, Object> resultMap = new HashMap<>();
		List<ReciteChapterDto> reciteChapterDtos = reciteChapterBaseDao.getBookCodeByTitle(title);
		if (Util.isEmpty(reciteChapterDtos) || reciteChapterDtos.size() <= 0) {
			return null;
		} else {
			resultMap.put("dto", reciteChapterDtos.get(0));
			resultMap.put("chapterId", reciteChapterDtos.get(0).getId());
			resultMap.put("bookCode", reciteChapterDtos.get(0).getBookCode());
			return resultMap;
		}
	}

	public List<ReciteChapterDto> listByParam(ReciteChapterSearchParam searchParam) {
		return reciteChapterBaseDao.listByParam(searchParam);
	}

	public List<ReciteChapterDto> listByParam(ReciteChapterSearchParam searchParam, Page page) {
		return reciteChapterBaseDao.listByParam(searchParam, page);
	}

	/**
	 * Bumping a counter evicts the chapter's detail cache entry and the cached chapter it is built
	 * from, so later detail reads show the new count.
	 */
	@Caching(evict = {@CacheEvict(value = "chapterDetail#600", key = "'chapterDetail_'+#id"),
			@CacheEvict(value = "recite#600", key = "'recite_chapter_'+#id")})
	public int addPlayNumber(long id) {
		return reciteChapterBaseDao.addPlayNumber(id);
	}

	@Caching(evict = {@CacheEvict(value = "chapterDetail#600", key = "'chapterDetail_'+#id"),
			@CacheEvict(value = "recite#600", key = "'recite_chapter_'+#id")})
	public int addReciteNumber(long id) {
		return reciteChapterBaseDao.addReciteNumber(id);
	}

	public ReciteChapterDto getTopChapter(ReciteChapterSearchParam param) {
		return reciteChapterBaseDao.getTopChapter(param);
	}

	public int getMaxOrderByType(ReciteChapterSearchParam param) {
		return reciteChapterBaseDao.getMaxOrderByType(param);
	}


	public Map<String, Integer> getTotalNumber(String bookCode) {
		return reciteChapterBaseDao.getTotalNumber(bookCode);
	}

	public ReciteChapterDto getEntityByParentId(long parentId) {
		return reciteChapterBaseDao.getEntityByParentId(parentId);
	}

	/**
	 * Any cover found is returned as a friendly URL. If neither the chapter nor the parent lookup
	 * has a cover, or the parent is not found, the path stays empty. A missing chapter is passed to
	 * the converter as is.
	 */
	public ReciteChapterDto getCoverPathById(final long chapterId) {
		ReciteChapterEntity entity = reciteChapterBaseDao.selectByPrimaryKey(chapterId);
		if (!Util.isEmpty(entity)) {
			if (Util.isEmpty(entity.getCoverPath())) {
				// without an own cover, the chapter takes the cover found via its parent
				ReciteChapterDto reciteChapterDto = reciteChapterBaseDao.getEntityByParentId(entity.getParentId());
				if (!Util.isEmpty(reciteChapterDto) && !Util.isEmpty(reciteChapterDto.getCoverPath())) {
					entity.setCoverPath(filePathService.GetFriendlyURLString(reciteChapterDto.getCoverPath()));
				}
			} else {
				entity.setCoverPath(filePathService.GetFriendlyURLString(entity.getCoverPath()));
			}
		}
		return BeanTransferUtil.toObject(entity, ReciteChapterDto.class);
	}

}
