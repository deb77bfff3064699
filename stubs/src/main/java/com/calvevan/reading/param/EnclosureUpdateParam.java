package com.calvevan.reading.param;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the reading module's enclosure update: marks those of one piece of content deleted.
 */
@Data
@AllArgsConstructor
public class EnclosureUpdateParam {

    private long fromId;
}
