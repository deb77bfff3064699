package com.calvevan.reading.service;

import com.calvevan.reading.param.StudyRecordSearchParam;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's study records. Clocking in happens in the reading module, not
 * here, so the answer is always 0.
 */
@Service
public class StudyRecordBaseService implements IStudyRecordBaseService {

    @Override
    public int getUserClockFlag(StudyRecordSearchParam param) {
        return 0;
    }
}
