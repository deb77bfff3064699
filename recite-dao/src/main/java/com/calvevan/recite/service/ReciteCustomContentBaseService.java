/*
 * Saves user-written recite content and reads back a user's latest one. addCustom inserts new
 * content together with its picture enclosures through the reading module's enclosure service.
 * When a recording path is given, it also adds a recite record that points at the content.
 * getUserCustom joins the latest content with its records and enclosures. Record and enclosure
 * rows are written through other services within the same call, and the content id links them.
 */
package com.calvevan.recite.service;

import com.calvevan.reading.dto.EnclosureDto;
import com.calvevan.reading.enums.EnclosureFileTypeEnum;
import com.calvevan.reading.enums.EnclosureFromTypeEnum;
import com.calvevan.reading.param.EnclosureAddParam;
import com.calvevan.reading.param.EnclosureSearchParam;
import com.calvevan.reading.service.IEnclosureBizService;
import com.calvevan.recite.dao.ReciteCustomContentBaseDao;
import com.calvevan.recite.dto.ReciteCustomContentDto;
import com.calvevan.recite.dto.ReciteRecordDto;
import com.calvevan.recite.dto.UserCustomContentDto;
import com.calvevan.recite.entity.ReciteCustomContentEntity;
import com.calvevan.recite.param.ReciteCustomContentAddParam;
import com.calvevan.recite.param.ReciteRecordAddParam;
import com.we.base.utils.bean.BeanTransferUtil;
import com.we.core.common.util.Util;
import com.we.core.db.service.DtoBaseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 功  能：自定义内容管理Base服务实现类<br>
 * </p>
 * 
 * @see ReciteCustomContentBaseService
 */
@Service
@Transactional
public class ReciteCustomContentBaseService extends DtoBaseService<ReciteCustomContentBaseDao, ReciteCustomContentEntity, ReciteCustomContentDto>
		implements IReciteCustomContentBaseService {

	@Autowired
	private IEnclosureBizService enclosureBizService;

	@Autowired
	private IReciteRecordBaseService reciteRecordBaseService;

	@Autowired
	private ReciteCustomContentBaseDao reciteCustomContentBaseDao;


	/**
	 * An id of 0 marks new content. It is inserted and its picture paths are saved as enclosures.
	 * Any other id names content already added: nothing is inserted and only that id is kept.
	 */
	public ReciteCustomContentDto addCustom(ReciteCustomContentAddParam param) {

		// Preset with the caller's id so that a non-zero id passes through unchanged; for id 0
		// this object is replaced by the inserted one.
		ReciteCustomContentDto contentDto = new ReciteCustomContentDto();
		contentDto.setId(param.getId());
		//第一次添加，该值为0
		if (param.getId() == 0) {
			contentDto = super.add(param);
			// Runs after the insert because each enclosure needs the new content id as its fromId.
			saveCustomEnclosure(param, contentDto);
		}

		// A recording record is added whenever recitePath is set, whether or not content was
		// inserted. It is linked to the content's id.
		if (!Util.isEmpty(param.getRecitePath())) {
			addReciteRecord(param, contentDto);
		}
		return contentDto;
	}

	public UserCustomContentDto getUserCustom(long userId) {

		UserCustomContentDto userCustomContentDto = new UserCustomContentDto();
		// Only the user's latest content is read; if there is none, null is returned.
		ReciteCustomContentDto contentDto = reciteCustomContentBaseDao.getLatestCustomContent(userId);
		if (Util.isEmpty(contentDto)) {
			return null;
		}
		List<ReciteRecordDto> recordDtos = reciteRecordBaseService.getUserRecord(contentDto.getId());
		// The DTO is filled only when the content has no records yet; content that already has
		// records gives back an empty DTO with no id, title or enclosures.
		if (Util.isEmpty(recordDtos)) {
			List<EnclosureDto> enclosureDtos = enclosureBizService.listByParam(new EnclosureSearchParam(contentDto.getId()));
			userCustomContentDto.setEnclosureDtos(enclosureDtos);
			userCustomContentDto.setId(contentDto.getId());
			userCustomContentDto.setTitle(contentDto.getTitle());
			userCustomContentDto.setContent(contentDto.getContent());
		}

		return userCustomContentDto;
	}


	private void addReciteRecord(ReciteCustomContentAddParam param, ReciteCustomContentDto contentDto) {
		// Copies the fields of the same name from the content parameter, then fixes type to 2,
		// links the record to the content id and starts both counters at 0.
		ReciteRecordAddParam reciteRecordAddParam = BeanTransferUtil.toObject(param, ReciteRecordAddParam.class);
		reciteRecordAddParam.setType(2);
		reciteRecordAddParam.setContentId(contentDto.getId());
		reciteRecordAddParam.setPlayNumber(0);
		reciteRecordAddParam.setPriseNumber(0);
		reciteRecordBaseService.addOne(reciteRecordAddParam);
	}

	private void saveCustomEnclosure(ReciteCustomContentAddParam param, ReciteCustomContentDto contentDto) {
		if (!Util.isEmpty(param.getPath())) {
			// Adds one picture enclosure per path, each pointing back to the content; a null or
			// empty path list adds none.
			param.getPath().stream().forEach(path -> {
				EnclosureAddParam enclosureAddParam = new EnclosureAddParam();
				enclosureAddParam.setFromId(contentDto.getId());
				enclosureAddParam.setFromType(EnclosureFromTypeEnum.RECITECUSTOM.intKey());
				enclosureAddParam.setFileType(EnclosureFileTypeEnum.PICTURE.intKey());
				enclosureAddParam.setCreaterId(param.getCreaterId());
				enclosureAddParam.setPath(path);
				enclosureAddParam.setName(EnclosureFromTypeEnum.RECITECUSTOM.value());
				enclosureBizService.addOne(enclosureAddParam);
			});
		}
	}


}
