package com.calvevan.reading.param.like;

import lombok.Data;

/**
 * Stand-in for the reading module's like removal: the user's (createrId) like on an object.
 */
@Data
public class LikeUpdateParam {

    private long objectId;
    private int objectType;
    private long createrId;
}
