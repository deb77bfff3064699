package com.calvevan.reading.param;

import lombok.Data;

/**
 * Stand-in for the reading module's release search: the releases of one object.
 */
@Data
public class ReleaseSearchParam {

    private long objectId;
}
