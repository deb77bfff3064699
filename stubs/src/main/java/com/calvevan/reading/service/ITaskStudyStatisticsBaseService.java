package com.calvevan.reading.service;

import com.calvevan.reading.dto.TaskStudyStatisticsDto;
import com.calvevan.reading.param.TaskStudyStatisticsSearchParam;

/**
 * Stand-in for the reading module's study-record counts of released plans.
 */
public interface ITaskStudyStatisticsBaseService {

    TaskStudyStatisticsDto getInfo(TaskStudyStatisticsSearchParam param);
}
