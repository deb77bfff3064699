package com.calvevan.reading.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvevan.reading.dto.ReadingDto;
import com.calvevan.reading.dto.ReleaseDto;
import com.calvevan.reading.param.ReleaseAddParam;
import com.calvevan.reading.param.ReleaseTaskAddParam;
import com.we.service.UserCacheService;
import com.we.service.UserCentreData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import javax.annotation.PostConstruct;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the reading module's reading plans: the "readings" of platform-data.json. Each plan
 * there carries the release its teacher made of it ("release"), which is recorded on start-up
 * together with one task for each student of the class, as releasing a plan does.
 */
@Service
public class ReadingBaseService implements IReadingBaseService {

    private final Map<Long, ReadingDto> readings = new ConcurrentHashMap<>();

    @Autowired
    private IReleaseBaseService releaseBaseService;

    @Autowired
    private IReleaseTaskBaseService releaseTaskBaseService;

    @Autowired
    private UserCacheService userCacheService;

    @PostConstruct
    public void load() {
        JSONArray rows = UserCentreData.section("readings");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ReadingDto reading = row.toJavaObject(ReadingDto.class);
            readings.put(reading.getId(), reading);
            ReleaseAddParam releaseParam = row.getJSONObject("release").toJavaObject(ReleaseAddParam.class);
            releaseParam.setObjectId(reading.getId());
            ReleaseDto release = releaseBaseService.addOne(releaseParam);
            for (long studentId : userCacheService.list4ClassStudent(release.getReceiverId())) {
                ReleaseTaskAddParam taskParam = new ReleaseTaskAddParam();
                taskParam.setReleaseId(release.getId());
                taskParam.setCreaterId(release.getSenderId());
                taskParam.setUserId(studentId);
                taskParam.setObjectId(release.getObjectId());
                taskParam.setObjectType(release.getObjectType());
                releaseTaskBaseService.addOne(taskParam);
            }
        }
    }

    @Override
    public ReadingDto get(long id) {
        return readings.get(id);
    }
}
