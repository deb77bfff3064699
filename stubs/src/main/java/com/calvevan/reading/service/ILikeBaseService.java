package com.calvevan.reading.service;

import com.calvevan.reading.dto.LikeDto;
import com.calvevan.reading.param.like.LikeAddParam;
import com.calvevan.reading.param.like.LikeSearchParam;

import java.util.List;

/**
 * Stand-in for the reading module's likes.
 */
public interface ILikeBaseService {

    /**
     * Stores the like; null when the user already likes the object.
     */
    LikeDto addOne(LikeAddParam param);

    /**
     * The user's likes on the object.
     */
    List<LikeDto> listByParam(LikeSearchParam param);
}
