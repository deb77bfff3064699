package com.calvevan.reading.service;

import com.calvevan.reading.dto.ReleaseDto;
import com.calvevan.reading.dto.ReleaseTaskDto;
import com.calvevan.reading.param.ReleaseTaskAddParam;
import com.calvevan.reading.param.ReleaseTaskSearchParam;
import com.we.core.db.page.Page;
import com.we.core.db.util.BeanTransferUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the reading module's release tasks, kept in memory; a task's day fields are read
 * from its release.
 */
@Service
public class ReleaseTaskBaseService implements IReleaseTaskBaseService {

    private static final Comparator<ReleaseTaskDto> OLDEST_FIRST = Comparator.comparingLong(ReleaseTaskDto::getId);

    private final Map<Long, ReleaseTaskDto> tasks = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    @Autowired
    private IReleaseBaseService releaseBaseService;

    @Override
    public ReleaseTaskDto addOne(ReleaseTaskAddParam param) {
        ReleaseTaskDto dto = BeanTransferUtil.toObject(param, ReleaseTaskDto.class);
        dto.setId(ids.incrementAndGet());
        tasks.put(dto.getId(), dto);
        return withDays(dto);
    }

    @Override
    public List<ReleaseTaskDto> listByParam(ReleaseTaskSearchParam param) {
        return tasks.values().stream()
                .filter(e -> (param.getReleaseId() == 0 || e.getReleaseId() == param.getReleaseId())
                        && (param.getObjectId() == 0 || e.getObjectId() == param.getObjectId())
                        && (param.getUserId() == 0 || e.getUserId() == param.getUserId())
                        && (param.getObjectType() == 0 || e.getObjectType() == param.getObjectType())
                        && (param.getStatus() == null || e.getStatus() == param.getStatus()))
                .sorted(OLDEST_FIRST).map(this::withDays).collect(Collectors.toList());
    }

    @Override
    public ReleaseTaskDto releaseTaskByObjectId(long objectId) {
        ReleaseTaskSearchParam param = new ReleaseTaskSearchParam();
        param.setObjectId(objectId);
        return listByParam(param).stream().findFirst().orElse(null);
    }

    @Override
    public int delete(List<Long> ids) {
        return (int) ids.stream().filter(id -> tasks.remove(id) != null).count();
    }

    @Override
    public void adjustTaskStatus(long releaseId, long userId) {
        tasks.values().stream().filter(e -> e.getReleaseId() == releaseId && e.getUserId() == userId)
                .forEach(e -> e.setStatus(1));
    }

    @Override
    public Page<ReleaseTaskDto> pagelist(long userId, int order, int type, Page<ReleaseTaskDto> page) {
        List<ReleaseTaskDto> rows = tasks.values().stream()
                .filter(e -> e.getUserId() == userId && (type <= 0 || e.getObjectType() == type))
                .sorted(order == 0 ? OLDEST_FIRST.reversed() : OLDEST_FIRST)
                .map(this::withDays).collect(Collectors.toList());
        return ReleaseBaseService.page(rows, page);
    }

    private ReleaseTaskDto withDays(ReleaseTaskDto dto) {
        ReleaseDto release = releaseBaseService.get(dto.getReleaseId());
        dto.setPlanDay(release.getPlanDay());
        dto.setNowDay(release.getNowDay());
        dto.setRemainingTime(release.getRemainingTime());
        return dto;
    }
}
