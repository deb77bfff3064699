package com.calvevan.reading.service;

import com.calvevan.reading.dto.LikeDto;
import com.calvevan.reading.param.like.LikeAddParam;
import com.calvevan.reading.param.like.LikeUpdateParam;

/**
 * Stand-in for the reading module's likes together with the liked object's praise count.
 */
public interface ILikeBizService {

    /**
     * Stores the like and raises the object's praise count; null, and no change, when the user
     * already likes the object.
     */
    LikeDto addLikeBiz(LikeAddParam param);

    /**
     * Removes the user's like on the object and lowers its praise count; 0 when there was none.
     */
    int delete(LikeUpdateParam param);
}
