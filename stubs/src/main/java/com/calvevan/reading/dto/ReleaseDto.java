package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Stand-in for the reading module's release: an object (objectType 1 a reading plan, 2 a
 * read-aloud task) sent by a teacher to a class. planDay, nowDay and remainingTime are whole days
 * computed from the release and end times when it is read.
 */
@Data
public class ReleaseDto implements Serializable {

    private long id;
    private long senderId;
    private int senderType;
    private long receiverId;
    private int receiverType;
    private long objectId;
    private int objectType;
    private Date releaseTime;
    private Date endTime;
    private long createrId;
    private int planDay;
    private int nowDay;
    private long remainingTime;
}
