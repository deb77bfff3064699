package com.calvevan.reading.service;

import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.dto.GeneraicTestStatisticsBizDto;
import com.calvevan.reading.dto.PersonalTestStatisticsBizDto;
import com.we.service.UserCacheService;
import com.we.service.UserCentreData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;
import java.util.stream.Collectors;

/**
 * Stand-in for the reading module's book test figures: the students' book tests of
 * platform-data.json ("bookTests": user, book, score, note 1 when a reading note was written).
 */
@Service
public class TestRecordStatisticsBizService implements ITestRecordStatisticsBizService {

    private final List<JSONObject> tests = UserCentreData.section("bookTests").toJavaList(JSONObject.class);

    @Autowired
    private UserCacheService userCacheService;

    /**
     * Of the class's students who took the book's test: how many, the average of their best
     * scores and how many wrote a note; null when none took it.
     */
    @Override
    public GeneraicTestStatisticsBizDto generaicStatistics(long bookId, long classId) {
        List<Long> students = userCacheService.list4ClassStudent(classId);
        Map<Long, List<JSONObject>> byStudent = tests.stream()
                .filter(e -> e.getLongValue("bookId") == bookId && students.contains(e.getLongValue("userId")))
                .collect(Collectors.groupingBy(e -> e.getLongValue("userId")));
        if (byStudent.isEmpty()) {
            return null;
        }
        GeneraicTestStatisticsBizDto dto = new GeneraicTestStatisticsBizDto();
        dto.setCompleteUserNumber(byStudent.size());
        dto.setAvgGainScore(byStudent.values().stream().mapToDouble(e -> best(e).getAsDouble()).average().getAsDouble());
        dto.setNoteNumber((int) byStudent.values().stream()
                .filter(e -> e.stream().anyMatch(test -> test.getIntValue("note") == 1)).count());
        return dto;
    }

    /**
     * The user's best score on the book's test; null when they did not take it.
     */
    @Override
    public PersonalTestStatisticsBizDto personalStatistics(long userId, long bookId) {
        OptionalDouble best = best(tests.stream()
                .filter(e -> e.getLongValue("userId") == userId && e.getLongValue("bookId") == bookId)
                .collect(Collectors.toList()));
        if (best.isEmpty()) {
            return null;
        }
        PersonalTestStatisticsBizDto dto = new PersonalTestStatisticsBizDto();
        dto.setMyGainScore(best.getAsDouble());
        return dto;
    }

    private static OptionalDouble best(List<JSONObject> tests) {
        return tests.stream().mapToDouble(e -> e.getDoubleValue("score")).max();
    }
}
