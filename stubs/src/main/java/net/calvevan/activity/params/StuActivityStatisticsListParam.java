package net.calvevan.activity.params;

import lombok.Data;

/**
 * Stand-in for the activity platform's search of a student's counter of a type in an activity.
 */
@Data
public class StuActivityStatisticsListParam {

    private long activityId;
    private int type;
    private long userId;
}
