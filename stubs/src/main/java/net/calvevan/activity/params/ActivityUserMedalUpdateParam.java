package net.calvevan.activity.params;

import lombok.Data;

/**
 * Stand-in for the activity platform's new award count of a medal.
 */
@Data
public class ActivityUserMedalUpdateParam {

    private long id;
    private int number;
}
