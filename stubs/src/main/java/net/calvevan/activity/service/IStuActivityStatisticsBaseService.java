package net.calvevan.activity.service;

import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.params.StuActivityStatisticsAddParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.params.StuActivityStatisticsUpdateParam;

import java.util.List;

/**
 * Stand-in for the activity platform's student counters.
 */
public interface IStuActivityStatisticsBaseService {

    /**
     * The student's counters of the type in the activity.
     */
    List<StuActivityStatisticsDto> list(StuActivityStatisticsListParam param);

    StuActivityStatisticsDto addOne(StuActivityStatisticsAddParam param);

    /**
     * Sets the counter's number; the number of counters changed.
     */
    int updateOne(StuActivityStatisticsUpdateParam param);
}
