package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's enclosure: a file (path) attached to a piece of content
 * (fromId, of type fromType).
 */
@Data
public class EnclosureDto implements Serializable {

    private long id;
    private long fromId;
    private int fromType;
    private int fileType;
    private String path;
    private String name;
    private long createrId;
    private boolean deleteMark;
}
