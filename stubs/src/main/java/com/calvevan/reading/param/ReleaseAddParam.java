package com.calvevan.reading.param;

import lombok.Data;

import java.util.Date;

/**
 * Stand-in for the reading module's new release.
 */
@Data
public class ReleaseAddParam {

    private long senderId;
    private int senderType;
    private long receiverId;
    private int receiverType;
    private long objectId;
    private int objectType;
    private Date releaseTime;
    private Date endTime;
    private long createrId;
}
