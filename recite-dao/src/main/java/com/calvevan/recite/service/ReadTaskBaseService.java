/*
 * Spring service for read tasks that runs each call in a transaction and hands every operation to
 * the generic DtoBaseService methods; only addOne does work of its own, filling defaults into the
 * add parameter before the insert.
 */
package com.calvevan.recite.service;

import com.calvevan.recite.dao.ReadTaskBaseDao;
import com.calvevan.recite.dto.ReadTaskDto;
import com.calvevan.recite.entity.ReadTaskEntity;
import com.calvevan.recite.param.readTask.ReadTaskAddParam;
import com.calvevan.recite.param.readTask.ReadTaskUpdateParam;
import com.we.core.common.util.DateUtil;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;
import com.we.core.db.service.DtoBaseService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ReadTaskBaseService extends DtoBaseService<ReadTaskBaseDao, ReadTaskEntity, ReadTaskDto>
		implements IReadTaskBaseService {

	@Autowired
	private ReadTaskBaseDao readTaskBaseDao;

	@Override
	public ReadTaskDto addOne(ReadTaskAddParam objectAdd) {
		// A minimum score of 0 is taken as unset and replaced by 80; the caller's parameter object
		// itself is changed.
		if (objectAdd.getMinScore() == 0) {
			objectAdd.setMinScore(80);
		}
		// With no end time, the task ends at the end of today: "yyyy-MM-dd 24:00:00".
		if (Util.isEmpty(objectAdd.getEndTime())) {
			// A new formatter is made on each call and uses the default time zone, so "today" is
			// the server's local date.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String today = dateFormat.format(new Date());
			objectAdd.setEndTime(DateUtil.string2Date(today + " 24:00:00"));
		}
		// Any name the caller gave is overwritten: the name is the current date string followed by
		// a fixed suffix.
		objectAdd.setName(DateUtil.nowDateString() + "朗读任务");
		return super.add(objectAdd);
	}

	public List<ReadTaskDto> addBatch(List<ReadTaskAddParam> objectAddList) {
		return super.batchAdd(objectAddList);
	}

	@Override
	public int updateOne(ReadTaskUpdateParam objectUpdate) {
		return super.update(objectUpdate);
	}

	public int updateBatch(List<ReadTaskUpdateParam> objectUpdateList) {
		return super.batchUpdate(objectUpdateList);
	}

	public int delete(List<Long> idList) {
		return super.batchDelete(idList);
	}

	public List<ReadTaskDto> list(List<Long> idList, Page page) {
		return super.list(idList, page);
	}

	public List<ReadTaskDto> list(Map<String, Object> paramMap, Page page) {
		return super.list(paramMap, page);
	}

}
