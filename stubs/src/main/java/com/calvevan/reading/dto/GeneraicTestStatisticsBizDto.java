package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's test figures of a book in a class.
 */
@Data
public class GeneraicTestStatisticsBizDto implements Serializable {

    private int noteNumber;
    private int completeUserNumber;
    private double avgGainScore;
}
