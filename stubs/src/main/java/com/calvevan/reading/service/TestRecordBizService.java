package com.calvevan.reading.service;

import com.calvevan.reading.param.StudyRecordSearchParam;
import com.we.service.UserCentreData;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in for the reading module's book tests: a user may take a book's test once they have
 * clocked in on the book (the clock-ins of platform-data.json, see StudyRecordBaseService).
 */
@Service
public class TestRecordBizService implements ITestRecordBizService {

    private final List<StudyRecordSearchParam> clockIns = UserCentreData.section("clockIns").toJavaList(StudyRecordSearchParam.class);

    /**
     * 1 when the user has a clock-in on the book, else 0.
     */
    @Override
    public int checkTestAuth(long userId, long bookId, int type) {
        return clockIns.stream().anyMatch(e -> e.getUserId() == userId && e.getBookId() == bookId) ? 1 : 0;
    }
}
