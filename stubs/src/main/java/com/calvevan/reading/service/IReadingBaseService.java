package com.calvevan.reading.service;

import com.calvevan.reading.dto.ReadingDto;

/**
 * Stand-in for the reading module's reading plans.
 */
public interface IReadingBaseService {

    ReadingDto get(long id);
}
