package net.calvevan.activity.service;

import com.we.core.db.util.BeanTransferUtil;
import net.calvevan.activity.dto.StuActivityStatisticsDto;
import net.calvevan.activity.params.StuActivityStatisticsAddParam;
import net.calvevan.activity.params.StuActivityStatisticsListParam;
import net.calvevan.activity.params.StuActivityStatisticsUpdateParam;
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
 * Stand-in for the activity platform's student counters, kept in memory; each change is logged at
 * INFO. A counter is the student's own, so the student is also its creater (a medal copied from it
 * is then found by createrId).
 */
@Service
public class StuActivityStatisticsBaseService implements IStuActivityStatisticsBaseService {

    private static final Logger log = LoggerFactory.getLogger(StuActivityStatisticsBaseService.class);

    private final Map<Long, StuActivityStatisticsDto> counters = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    @Override
    public List<StuActivityStatisticsDto> list(StuActivityStatisticsListParam param) {
        return counters.values().stream()
                .filter(e -> e.getActivityId() == param.getActivityId() && e.getType() == param.getType()
                        && e.getUserId() == param.getUserId())
                .sorted(Comparator.comparingLong(StuActivityStatisticsDto::getId)).collect(Collectors.toList());
    }

    @Override
    public StuActivityStatisticsDto addOne(StuActivityStatisticsAddParam param) {
        StuActivityStatisticsDto dto = BeanTransferUtil.toObject(param, StuActivityStatisticsDto.class);
        dto.setId(ids.incrementAndGet());
        dto.setCreaterId(dto.getUserId());
        counters.put(dto.getId(), dto);
        log.info("activity {} user {} counter type {} added: {}", dto.getActivityId(), dto.getUserId(), dto.getType(), dto.getNumber());
        return dto;
    }

    @Override
    public int updateOne(StuActivityStatisticsUpdateParam param) {
        StuActivityStatisticsDto dto = counters.get(param.getId());
        if (dto == null) {
            return 0;
        }
        dto.setNumber(param.getNumber());
        log.info("activity {} user {} counter type {} now: {}", dto.getActivityId(), dto.getUserId(), dto.getType(), dto.getNumber());
        return 1;
    }
}
