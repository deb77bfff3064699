package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's like: a user (createrId) on an object of a type.
 */
@Data
public class LikeDto implements Serializable {

    private long id;
    private long objectId;
    private int objectType;
    private long createrId;
    private String content;
}
