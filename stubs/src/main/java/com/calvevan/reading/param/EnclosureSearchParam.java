package com.calvevan.reading.param;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the reading module's enclosure search: those of one piece of content.
 */
@Data
@AllArgsConstructor
public class EnclosureSearchParam {

    private long fromId;
}
