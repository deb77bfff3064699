package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookStatisticsNumDto;
import com.calvevan.reading.param.bookStatisticsNum.BookStatisticsNumSearchParam;

/**
 * Stand-in for the reading module's per-book reader counts.
 */
public interface IBookStatisticsNumBaseService {

    BookStatisticsNumDto getOneByParam(BookStatisticsNumSearchParam param);
}
