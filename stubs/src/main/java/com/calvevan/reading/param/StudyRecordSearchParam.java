package com.calvevan.reading.param;

import lombok.Data;

/**
 * Stand-in for the reading module's study-record (clock-in) search.
 */
@Data
public class StudyRecordSearchParam {

    private long userId;
    private long readingId;
    private long bookId;
    private long releaseId;
}
