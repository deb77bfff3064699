package net.calvevan.activity.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the activity platform's remote works service: keeps, in memory, the users who took
 * part in each activity, logging each new participant at INFO.
 */
@Service
public class OpusDubboService implements IOpusDubboService {

    private static final Logger log = LoggerFactory.getLogger(OpusDubboService.class);

    private final Map<Long, Set<Long>> participants = new ConcurrentHashMap<>();

    @Override
    public void updateUserParticipationInfo(long userId, long activityId) {
        if (participants.computeIfAbsent(activityId, k -> ConcurrentHashMap.newKeySet()).add(userId)) {
            log.info("activity {}: user {} takes part", activityId, userId);
        }
    }
}
