package com.we.service;

import com.we.base.classes.dto.ClassDto;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's cached class look-up, answering from UserCentreData.
 */
@Service
public class ClassCacheUtilService {

    @Autowired
    private UserCentreData data;

    /**
     * The class with this id; null when there is none.
     */
    public ClassDto getClassDto(long classId) {
        return data.getClasses().get(classId);
    }
}
