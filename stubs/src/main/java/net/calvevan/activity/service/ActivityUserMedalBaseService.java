package net.calvevan.activity.service;

import com.we.core.db.util.BeanTransferUtil;
import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.params.ActivityUserMedalAddParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the activity platform's student medals, kept in memory; each award is logged at
 * INFO.
 */
@Service
public class ActivityUserMedalBaseService implements IActivityUserMedalBaseService {

    private static final Logger log = LoggerFactory.getLogger(ActivityUserMedalBaseService.class);

    private final Map<Long, ActivityUserMedalDto> medals = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    @Override
    public List<ActivityUserMedalDto> findAndParams(ActivityUserMedalListParam param) {
        return medals.values().stream()
                .filter(e -> e.getActivityId() == param.getActivityId() && e.getCreaterId() == param.getCreaterId())
                .sorted(Comparator.comparingLong(ActivityUserMedalDto::getId)).collect(Collectors.toList());
    }

    @Override
    public ActivityUserMedalDto addOne(ActivityUserMedalAddParam param) {
        ActivityUserMedalDto dto = BeanTransferUtil.toObject(param, ActivityUserMedalDto.class);
        dto.setId(ids.incrementAndGet());
        medals.put(dto.getId(), dto);
        log.info("activity {} user {} medal type {} awarded: {}", dto.getActivityId(), dto.getCreaterId(), dto.getType(), dto.getNumber());
        return dto;
    }

    @Override
    public int updateOne(ActivityUserMedalUpdateParam param) {
        ActivityUserMedalDto dto = medals.get(param.getId());
        if (dto == null) {
            return 0;
        }
        dto.setNumber(param.getNumber());
        log.info("activity {} user {} medal type {} awarded: {}", dto.getActivityId(), dto.getCreaterId(), dto.getType(), dto.getNumber());
        return 1;
    }
}
