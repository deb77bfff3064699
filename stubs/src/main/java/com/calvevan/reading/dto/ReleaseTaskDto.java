package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's release task: one student's (userId) share of a release;
 * status 0 open, 1 done. The day fields are those of its release.
 */
@Data
public class ReleaseTaskDto implements Serializable {

    private long id;
    private long releaseId;
    private long userId;
    private long objectId;
    private int objectType;
    private int status;
    private long createrId;
    private int planDay;
    private int nowDay;
    private long remainingTime;
}
