package com.calvevan.reading.service;

import com.calvevan.reading.dto.TaskStudyStatisticsDto;
import com.calvevan.reading.param.TaskStudyStatisticsSearchParam;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's study-record counts: the clock-ins of platform-data.json (see
 * StudyRecordBaseService).
 */
@Service
public class TaskStudyStatisticsBaseService implements ITaskStudyStatisticsBaseService {

    /**
     * The number of clock-ins on the book in that release of the plan; null when there is none.
     */
    @Override
    public TaskStudyStatisticsDto getInfo(TaskStudyStatisticsSearchParam param) {
        int number = (int) StudyRecordBaseService.CLOCK_INS.stream().filter(e -> e.getReadingId() == param.getReadingId()
                && e.getBookId() == param.getBookId() && e.getReleaseId() == param.getReleaseId()).count();
        if (number == 0) {
            return null;
        }
        TaskStudyStatisticsDto dto = new TaskStudyStatisticsDto();
        dto.setStudyRecordNumber(number);
        return dto;
    }
}
