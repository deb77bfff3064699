package net.calvevan.activity.params;

import lombok.Data;

/**
 * Stand-in for the activity platform's new medal.
 */
@Data
public class ActivityUserMedalAddParam {

    private long activityId;
    private long userId;
    private long createrId;
    private int type;
    private int number;
}
