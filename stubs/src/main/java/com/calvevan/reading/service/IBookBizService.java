package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookDto;

import java.util.List;

/**
 * Stand-in for the reading module's books.
 */
public interface IBookBizService {

    /**
     * The books of the reading plan.
     */
    List<BookDto> getBookDetailByReadingId(long readingId);
}
