package com.calvevan.reading.service;

import com.calvevan.reading.dto.EnclosureDto;
import com.calvevan.reading.param.EnclosureAddParam;
import com.calvevan.reading.param.EnclosureSearchParam;
import com.calvevan.reading.param.EnclosureUpdateParam;
import com.we.core.db.util.BeanTransferUtil;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the reading module's enclosures, kept in memory; EnclosureBizService adds and lists
 * through it.
 */
@Service
public class EnclosureBaseService implements IEnclosureBaseService {

    private final Map<Long, EnclosureDto> enclosures = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    public EnclosureDto addOne(EnclosureAddParam param) {
        EnclosureDto dto = BeanTransferUtil.toObject(param, EnclosureDto.class);
        dto.setId(ids.incrementAndGet());
        enclosures.put(dto.getId(), dto);
        return dto;
    }

    /**
     * The content's enclosures not marked deleted, in the order added.
     */
    public List<EnclosureDto> listByParam(EnclosureSearchParam param) {
        return enclosures.values().stream().filter(e -> e.getFromId() == param.getFromId() && !e.isDeleteMark())
                .sorted(Comparator.comparingLong(EnclosureDto::getId)).collect(Collectors.toList());
    }

    @Override
    public int updateOne(EnclosureUpdateParam param) {
        List<EnclosureDto> marked = listByParam(new EnclosureSearchParam(param.getFromId()));
        marked.forEach(e -> e.setDeleteMark(true));
        return marked.size();
    }
}
