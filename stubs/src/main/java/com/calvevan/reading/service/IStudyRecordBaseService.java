package com.calvevan.reading.service;

import com.calvevan.reading.param.StudyRecordSearchParam;

/**
 * Stand-in for the reading module's study records (clock-ins).
 */
public interface IStudyRecordBaseService {

    /**
     * Non-zero when the user may clock in on the book.
     */
    int getUserClockFlag(StudyRecordSearchParam param);
}
