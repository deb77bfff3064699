package com.calvevan.reading.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the reading module's per-book reader count.
 */
@Data
public class BookStatisticsNumDto implements Serializable {

    private int userNumber;
}
