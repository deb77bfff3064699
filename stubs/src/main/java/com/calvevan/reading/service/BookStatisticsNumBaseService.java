package com.calvevan.reading.service;

import com.calvevan.reading.dto.BookStatisticsNumDto;
import com.calvevan.reading.param.StudyRecordSearchParam;
import com.calvevan.reading.param.bookStatisticsNum.BookStatisticsNumSearchParam;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's per-book reader counts: the readers of a book are the users
 * with a clock-in on it in platform-data.json (see StudyRecordBaseService).
 */
@Service
public class BookStatisticsNumBaseService implements IBookStatisticsNumBaseService {

    /**
     * The number of users who clocked in on the book; null when there is none.
     */
    @Override
    public BookStatisticsNumDto getOneByParam(BookStatisticsNumSearchParam param) {
        int number = (int) StudyRecordBaseService.CLOCK_INS.stream().filter(e -> e.getBookId() == param.getBookId())
                .map(StudyRecordSearchParam::getUserId).distinct().count();
        if (number == 0) {
            return null;
        }
        BookStatisticsNumDto dto = new BookStatisticsNumDto();
        dto.setUserNumber(number);
        return dto;
    }
}
