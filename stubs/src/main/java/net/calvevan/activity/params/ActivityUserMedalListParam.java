package net.calvevan.activity.params;

import lombok.Data;

/**
 * Stand-in for the activity platform's search of a student's medals in an activity.
 */
@Data
public class ActivityUserMedalListParam {

    private long activityId;
    private long createrId;
}
