package com.calvevan.reading.service;

import com.calvevan.reading.dto.EnclosureDto;
import com.calvevan.reading.param.EnclosureAddParam;
import com.calvevan.reading.param.EnclosureSearchParam;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in for the reading module's enclosure service, over EnclosureBaseService's store.
 */
@Service
public class EnclosureBizService implements IEnclosureBizService {

    @Autowired
    private EnclosureBaseService enclosureBaseService;

    @Override
    public EnclosureDto addOne(EnclosureAddParam param) {
        return enclosureBaseService.addOne(param);
    }

    @Override
    public List<EnclosureDto> listByParam(EnclosureSearchParam param) {
        return enclosureBaseService.listByParam(param);
    }
}
