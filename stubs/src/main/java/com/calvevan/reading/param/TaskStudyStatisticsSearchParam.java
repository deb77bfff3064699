package com.calvevan.reading.param;

import lombok.Data;

/**
 * Stand-in for the reading module's search of a book's study-record count in a released plan.
 */
@Data
public class TaskStudyStatisticsSearchParam {

    private long readingId;
    private long bookId;
    private long releaseId;
}
