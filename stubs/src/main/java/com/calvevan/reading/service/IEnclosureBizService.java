package com.calvevan.reading.service;

import com.calvevan.reading.dto.EnclosureDto;
import com.calvevan.reading.param.EnclosureAddParam;
import com.calvevan.reading.param.EnclosureSearchParam;

import java.util.List;

/**
 * Stand-in for the reading module's enclosures of a piece of content.
 */
public interface IEnclosureBizService {

    EnclosureDto addOne(EnclosureAddParam param);

    /**
     * The content's enclosures not marked deleted.
     */
    List<EnclosureDto> listByParam(EnclosureSearchParam param);
}
