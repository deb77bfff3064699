package com.calvevan.reading.service;

/**
 * Stand-in for the reading module's book tests.
 */
public interface ITestRecordBizService {

    /**
     * Non-zero when the user may take the book's test.
     */
    int checkTestAuth(long userId, long bookId, int type);
}
