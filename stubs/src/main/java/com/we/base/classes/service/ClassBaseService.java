package com.we.base.classes.service;

import com.we.base.classes.dto.ClassDto;
import com.we.service.UserCentreData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in implementation of IClassBaseService, answering from UserCentreData.
 */
@Service
public class ClassBaseService implements IClassBaseService {

    @Autowired
    private UserCentreData data;

    @Override
    public ClassDto get(long id) {
        return data.getClasses().get(id);
    }
}
