package com.calvevan.reading.service;

import com.calvevan.reading.param.StudyRecordSearchParam;
import com.we.service.UserCentreData;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in for the reading module's study records: the students' clock-ins of platform-data.json
 * ("clockIns": user, reading plan, its release, book). The releases of the data file's plans are
 * the first the release stand-in makes, numbered from 1 in the file's order.
 */
@Service
public class StudyRecordBaseService implements IStudyRecordBaseService {

    /**
     * The clock-ins of the data file, which the other reading stand-ins count too.
     */
    static final List<StudyRecordSearchParam> CLOCK_INS = UserCentreData.section("clockIns").toJavaList(StudyRecordSearchParam.class);

    /**
     * The number of the user's clock-ins on the book in that release of the plan.
     */
    @Override
    public int getUserClockFlag(StudyRecordSearchParam param) {
        return (int) CLOCK_INS.stream().filter(param::equals).count();
    }
}
