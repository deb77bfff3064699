package net.calvevan.activity.service;

import net.calvevan.activity.dto.ActivityDto;

/**
 * Stand-in for the activity platform's activities.
 */
public interface IActivityBaseService {

    ActivityDto get(long id);
}
