package com.calvevan.reading.service;

import com.calvevan.reading.dto.GeneraicTestStatisticsBizDto;
import com.calvevan.reading.dto.PersonalTestStatisticsBizDto;

/**
 * Stand-in for the reading module's book test figures.
 */
public interface ITestRecordStatisticsBizService {

    GeneraicTestStatisticsBizDto generaicStatistics(long bookId, long classId);

    PersonalTestStatisticsBizDto personalStatistics(long userId, long bookId);
}
