package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's test figures of one user on a book.
 */
@Data
public class PersonalTestStatisticsBizDto implements Serializable {

    private double myGainScore;
}
