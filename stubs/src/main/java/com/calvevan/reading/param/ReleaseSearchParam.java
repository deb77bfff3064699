package com.calvevan.reading.param;

import lombok.Data;

/**
 * Stand-in for the reading module's release search: the releases of one object; type 0 means "any".
 */
@Data
public class ReleaseSearchParam {

    private long objectId;
    private int objectType;
}
