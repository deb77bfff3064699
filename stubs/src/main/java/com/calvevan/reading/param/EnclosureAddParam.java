package com.calvevan.reading.param;

import lombok.Data;

/**
 * Stand-in for the reading module's new enclosure.
 */
@Data
public class EnclosureAddParam {

    private long fromId;
    private int fromType;
    private int fileType;
    private long createrId;
    private String path;
    private String name;
}
