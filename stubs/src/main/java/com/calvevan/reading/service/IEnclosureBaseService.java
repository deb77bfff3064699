package com.calvevan.reading.service;

import com.calvevan.reading.param.EnclosureUpdateParam;

/**
 * Stand-in for the reading module's enclosure store.
 */
public interface IEnclosureBaseService {

    /**
     * Marks the enclosures of the content deleted; the number marked.
     */
    int updateOne(EnclosureUpdateParam param);
}
