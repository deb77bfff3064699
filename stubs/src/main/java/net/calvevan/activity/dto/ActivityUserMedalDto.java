package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the activity platform's medal of a student (createrId) in an activity: of a type,
 * awarded number times.
 */
@Data
public class ActivityUserMedalDto implements Serializable {

    private long id;
    private long activityId;
    private long userId;
    private long createrId;
    private int type;
    private int number;
}
