package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's reading plan; flags are 1 when clocking in, the test or the
 * review is required.
 */
@Data
public class ReadingDto implements Serializable {

    private long id;
    private String name;
    private int clockFlag;
    private int testFlag;
    private int reviewFlag;
}
