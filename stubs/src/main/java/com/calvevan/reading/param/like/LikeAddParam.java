package com.calvevan.reading.param.like;

import lombok.Data;

/**
 * Stand-in for the reading module's new like.
 */
@Data
public class LikeAddParam {

    private long objectId;
    private int objectType;
    private long createrId;
    private String content;
}
