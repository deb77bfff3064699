package com.calvevan.recite.service;

import com.calvevan.recite.dto.ReciteResourceDto;
import com.calvevan.recite.param.reciteResource.ReciteResourceAddParam;
import com.calvevan.recite.param.reciteResource.ReciteResourceUpdateParam;
import com.we.base.common.service.IBaseService;

public interface IReciteResourceBaseService extends IBaseService<ReciteResourceDto, ReciteResourceAddParam, ReciteResourceUpdateParam> {

    /**
     * Takes a boxed Long, so the resource id may be null, unlike the primitive ids elsewhere.
     */
    ReciteResourceDto getOne(Long id);

}
