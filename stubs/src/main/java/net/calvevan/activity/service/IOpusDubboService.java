package net.calvevan.activity.service;

/**
 * Stand-in for the activity platform's remote works service.
 */
public interface IOpusDubboService {

    /**
     * Records that the user took part in the activity.
     */
    void updateUserParticipationInfo(long userId, long activityId);
}
