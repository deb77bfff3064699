package com.calvevan.reading.service;

import com.calvevan.reading.param.StudyRecordSearchParam;

/**
 * Stand-in for the reading module's study records (clock-ins).
 */
public interface IStudyRecordBaseService {

    /**
     * The number of the user's clock-ins on the book in the release: non-zero once they clocked in.
     */
    int getUserClockFlag(StudyRecordSearchParam param);
}
