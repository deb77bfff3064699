package net.calvevan.activity.service;

import net.calvevan.activity.dto.ActivityUserMedalDto;
import net.calvevan.activity.params.ActivityUserMedalAddParam;
import net.calvevan.activity.params.ActivityUserMedalListParam;
import net.calvevan.activity.params.ActivityUserMedalUpdateParam;

import java.util.List;

/**
 * Stand-in for the activity platform's student medals.
 */
public interface IActivityUserMedalBaseService {

    /**
     * The student's (createrId) medals in the activity.
     */
    List<ActivityUserMedalDto> findAndParams(ActivityUserMedalListParam param);

    ActivityUserMedalDto addOne(ActivityUserMedalAddParam param);

    /**
     * Sets the medal's award count; the number of medals changed.
     */
    int updateOne(ActivityUserMedalUpdateParam param);
}
