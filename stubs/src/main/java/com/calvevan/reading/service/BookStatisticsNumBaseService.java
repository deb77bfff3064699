package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookStatisticsNumDto;
import com.calvevan.reading.param.bookStatisticsNum.BookStatisticsNumSearchParam;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's per-book reader counts. Reading a book is recorded by the
 * reading module, not here, so there is never a count: null.
 */
@Service
public class BookStatisticsNumBaseService implements IBookStatisticsNumBaseService {

    @Override
    public BookStatisticsNumDto getOneByParam(BookStatisticsNumSearchParam param) {
        return null;
    }
}
