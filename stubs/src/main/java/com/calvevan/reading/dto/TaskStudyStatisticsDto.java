package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's study-record count of a book in a released plan.
 */
@Data
public class TaskStudyStatisticsDto implements Serializable {

    private int studyRecordNumber;
}
