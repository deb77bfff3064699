package com.calvevan.reading.service;

import com.calvevan.reading.dto.ReleaseDto;
import com.calvevan.reading.param.ReleaseAddParam;
import com.calvevan.reading.param.ReleaseSearchParam;
import com.we.core.db.page.Page;
import com.we.core.db.page.PageInterceptor;
import com.we.core.db.util.BeanTransferUtil;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the reading module's releases, kept in memory.
 */
@Service
public class ReleaseBaseService implements IReleaseBaseService {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Map<Long, ReleaseDto> releases = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    @Override
    public ReleaseDto addOne(ReleaseAddParam param) {
        ReleaseDto dto = BeanTransferUtil.toObject(param, ReleaseDto.class);
        dto.setId(ids.incrementAndGet());
        releases.put(dto.getId(), dto);
        return withDays(dto);
    }

    @Override
    public ReleaseDto get(long id) {
        ReleaseDto dto = releases.get(id);
        return dto == null ? null : withDays(dto);
    }

    @Override
    public List<ReleaseDto> listByParam(ReleaseSearchParam param) {
        return sorted().filter(e -> e.getObjectId() == param.getObjectId()
                && (param.getObjectType() == 0 || e.getObjectType() == param.getObjectType())).collect(Collectors.toList());
    }

    @Override
    public int delete(List<Long> ids) {
        return (int) ids.stream().filter(id -> releases.remove(id) != null).count();
    }

    @Override
    public Page<ReleaseDto> pagelist(long senderId, long classId, Page<ReleaseDto> page) {
        return page(newestOf(senderId, classId).collect(Collectors.toList()), page);
    }

    @Override
    public Page<ReleaseDto> pageRecentlylist(long senderId, long classId, Page<ReleaseDto> page) {
        return page(newestOf(senderId, classId).filter(e -> e.getRemainingTime() >= 0).collect(Collectors.toList()), page);
    }

    private Stream<ReleaseDto> sorted() {
        return releases.values().stream().sorted(Comparator.comparingLong(ReleaseDto::getId)).map(this::withDays);
    }

    private Stream<ReleaseDto> newestOf(long senderId, long classId) {
        return releases.values().stream()
                .filter(e -> e.getSenderId() == senderId && e.getReceiverId() == classId)
                .sorted(Comparator.comparingLong(ReleaseDto::getId).reversed()).map(this::withDays);
    }

    /**
     * Sets the whole days, counted from the release time, of the plan (the release day is day 1)
     * and of today (at most the plan's last day), and the days left until the end time, negative
     * once it has passed.
     */
    private ReleaseDto withDays(ReleaseDto dto) {
        long start = dto.getReleaseTime().getTime();
        long end = dto.getEndTime().getTime();
        long now = System.currentTimeMillis();
        dto.setPlanDay((int) Math.floorDiv(end - start, DAY) + 1);
        dto.setNowDay(Math.min((int) Math.floorDiv(now - start, DAY) + 1, dto.getPlanDay()));
        dto.setRemainingTime(Math.floorDiv(end - now, DAY));
        return dto;
    }

    /**
     * Puts the page asked for (currentPage from 1) of the rows into the page, with the totals.
     */
    static <T> Page<T> page(List<T> rows, Page<T> page) {
        PageInterceptor.setTotal(page, rows.size());
        int from = Math.min(PageInterceptor.offset(page), rows.size());
        return page.setList(new ArrayList<>(rows.subList(from, Math.min(from + page.getPageSize(), rows.size()))));
    }
}
