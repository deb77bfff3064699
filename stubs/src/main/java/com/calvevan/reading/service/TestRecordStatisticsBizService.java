package com.calvevan.reading.service;

import com.calvevan.reading.dto.GeneraicTestStatisticsBizDto;
import com.calvevan.reading.dto.PersonalTestStatisticsBizDto;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the reading module's book test figures. Tests are taken in the reading module, not
 * here, so there are never figures: null.
 */
@Service
public class TestRecordStatisticsBizService implements ITestRecordStatisticsBizService {

    @Override
    public GeneraicTestStatisticsBizDto generaicStatistics(long bookId, long classId) {
        return null;
    }

    @Override
    public PersonalTestStatisticsBizDto personalStatistics(long userId, long bookId) {
        return null;
    }
}
