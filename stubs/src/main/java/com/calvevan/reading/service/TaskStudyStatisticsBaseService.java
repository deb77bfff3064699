package com.calvevan.reading.service;

import com.calvevan.reading.dto.TaskStudyStatisticsDto;
import com.calvevan.reading.param.TaskStudyStatisticsSearchParam;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's study-record counts. Study records (clock-ins) are made in the
 * reading module, not here, so there is never a count: null.
 */
@Service
public class TaskStudyStatisticsBaseService implements ITaskStudyStatisticsBaseService {

    @Override
    public TaskStudyStatisticsDto getInfo(TaskStudyStatisticsSearchParam param) {
        return null;
    }
}
