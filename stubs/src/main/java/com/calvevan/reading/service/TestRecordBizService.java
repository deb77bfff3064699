package com.calvevan.reading.service;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's book tests. Tests are taken in the reading module, not here,
 * so the answer is always 0.
 */
@Service
public class TestRecordBizService implements ITestRecordBizService {

    @Override
    public int checkTestAuth(long userId, long bookId, int type) {
        return 0;
    }
}
