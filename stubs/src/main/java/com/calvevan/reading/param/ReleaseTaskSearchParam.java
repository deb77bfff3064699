package com.calvevan.reading.param;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the reading module's release task search. Ids and type 0 mean "any"; status is
 * boxed because 0 (open) is a real value, so null means "any".
 */
@Data
@NoArgsConstructor
public class ReleaseTaskSearchParam {

    private long releaseId;
    private long objectId;
    private long userId;
    private int objectType;
    private Integer status;

    public ReleaseTaskSearchParam(long releaseId, Integer status) {
        this.releaseId = releaseId;
        this.status = status;
    }
}
