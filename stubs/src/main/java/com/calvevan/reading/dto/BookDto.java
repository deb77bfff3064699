package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's book of a reading plan (readId), with the per-task figures the
 * task lists fill in.
 */
@Data
public class BookDto implements Serializable {

    private long id;
    private long readId;
    private long releaseId;
    private String name;
    private String coverPath;
    private int status;
    private int clockNum;
    private int clockFlag;
    private int testFlag;
    private int noteNumber;
    private int testNumber;
    private double avgGainScore;
    private int readingNum;
    private double maxGainScore;
}
