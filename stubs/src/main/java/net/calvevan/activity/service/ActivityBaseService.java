package net.calvevan.activity.service;

import com.we.service.UserCentreData;
import net.calvevan.activity.dto.ActivityDto;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the activity platform's activities: the "activities" of platform-data.json.
 */
@Service
public class ActivityBaseService implements IActivityBaseService {

    private final Map<Long, ActivityDto> activities;

    public ActivityBaseService() {
        activities = UserCentreData.section("activities").toJavaList(ActivityDto.class).stream()
                .collect(Collectors.toMap(ActivityDto::getId, Function.identity()));
    }

    @Override
    public ActivityDto get(long id) {
        return activities.get(id);
    }
}
