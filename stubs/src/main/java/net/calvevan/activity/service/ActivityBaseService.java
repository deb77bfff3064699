package net.calvevan.activity.service;

import com.alibaba.fastjson.JSON;
import net.calvevan.activity.dto.ActivityDto;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;
import org.springframework.util.StreamUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the activity platform's activities: the "activities" of platform-data.json.
 */
@Service
public class ActivityBaseService implements IActivityBaseService {

    private final Map<Long, ActivityDto> activities;

    public ActivityBaseService() throws IOException {
        activities = JSON.parseObject(StreamUtils.copyToString(new ClassPathResource("platform-data.json").getInputStream(),
                        StandardCharsets.UTF_8)).getJSONArray("activities").toJavaList(ActivityDto.class).stream()
                .collect(Collectors.toMap(ActivityDto::getId, Function.identity()));
    }

    @Override
    public ActivityDto get(long id) {
        return activities.get(id);
    }
}
