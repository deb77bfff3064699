package net.calvevan.activity.params;

import lombok.Data;

/**
 * Stand-in for the activity platform's new student counter.
 */
@Data
public class StuActivityStatisticsAddParam {

    private long activityId;
    private long userId;
    private int type;
    private int number;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private long schoolId;
    private long classId;
}
