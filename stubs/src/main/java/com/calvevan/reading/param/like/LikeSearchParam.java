package com.calvevan.reading.param.like;

import lombok.Data;

/**
 * Stand-in for the reading module's like search: a user's likes on an object.
 */
@Data
public class LikeSearchParam {

    private long objectId;
    private long createrId;
}
