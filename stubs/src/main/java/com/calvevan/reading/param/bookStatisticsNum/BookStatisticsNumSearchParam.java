package com.calvevan.reading.param.bookStatisticsNum;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the reading module's search of a book's reader count.
 */
@Data
@AllArgsConstructor
public class BookStatisticsNumSearchParam {

    private long bookId;
}
