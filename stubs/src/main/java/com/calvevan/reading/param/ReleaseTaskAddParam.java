package com.calvevan.reading.param;

import lombok.Data;

/**
 * Stand-in for the reading module's new release task (one student's share of a release).
 */
@Data
public class ReleaseTaskAddParam {

    private long releaseId;
    private long createrId;
    private long userId;
    private long objectId;
    private int objectType;
}
