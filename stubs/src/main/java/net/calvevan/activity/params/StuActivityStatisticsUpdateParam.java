package net.calvevan.activity.params;

import lombok.Data;

/**
 * Stand-in for the activity platform's new value of a student counter.
 */
@Data
public class StuActivityStatisticsUpdateParam {

    private long id;
    private int number;
}
