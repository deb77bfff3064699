package com.calvevan.reading.service;

import com.calvevan.reading.dto.LikeDto;
import com.calvevan.reading.param.like.LikeAddParam;
import com.calvevan.reading.param.like.LikeSearchParam;
import com.calvevan.reading.param.like.LikeUpdateParam;
import com.we.core.db.util.BeanTransferUtil;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * Stand-in for the reading module's likes, kept in memory, at most one per user and object.
 */
@Service
public class LikeBaseService implements ILikeBaseService {

    private final Map<String, LikeDto> likes = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    @Override
    public LikeDto addOne(LikeAddParam param) {
        LikeDto dto = BeanTransferUtil.toObject(param, LikeDto.class);
        dto.setId(ids.incrementAndGet());
        return likes.putIfAbsent(key(dto.getObjectType(), dto.getObjectId(), dto.getCreaterId()), dto) == null ? dto : null;
    }

    @Override
    public List<LikeDto> listByParam(LikeSearchParam param) {
        return likes.values().stream()
                .filter(e -> e.getObjectId() == param.getObjectId() && e.getCreaterId() == param.getCreaterId())
                .collect(Collectors.toList());
    }

    /**
     * Removes the user's like on the object (for LikeBizService); false when there was none.
     */
    public boolean remove(LikeUpdateParam param) {
        return likes.remove(key(param.getObjectType(), param.getObjectId(), param.getCreaterId())) != null;
    }

    private static String key(int objectType, long objectId, long createrId) {
        return objectType + "/" + objectId + "/" + createrId;
    }
}
