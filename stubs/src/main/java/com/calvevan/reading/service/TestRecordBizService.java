package com.calvevan.reading.service;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's book tests: a user may take a book's test once they have
 * clocked in on the book (the clock-ins of platform-data.json, see StudyRecordBaseService).
 */
@Service
public class TestRecordBizService implements ITestRecordBizService {

    /**
     * 1 when the user has a clock-in on the book, else 0.
     */
    @Override
    public int checkTestAuth(long userId, long bookId, int type) {
        return StudyRecordBaseService.CLOCK_INS.stream()
                .anyMatch(e -> e.getUserId() == userId && e.getBookId() == bookId) ? 1 : 0;
    }
}
