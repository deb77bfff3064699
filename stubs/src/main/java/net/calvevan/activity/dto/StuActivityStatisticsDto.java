package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the activity platform's counter of a student (userId, also its createrId) in an
 * activity, of a type (the callers use 4 for chapters, 2 for books).
 */
@Data
public class StuActivityStatisticsDto implements Serializable {

    private long id;
    private long activityId;
    private long userId;
    private long createrId;
    private int type;
    private int number;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private long schoolId;
    private long classId;
}
