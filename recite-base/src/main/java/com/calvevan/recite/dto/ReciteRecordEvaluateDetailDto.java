/*
 * Holds a record id paired with a free-form detail string as a serializable value object. Two
 * instances are equal only when both fields match, and hashCode mixes exactly those two fields, so
 * equal objects always share a hash and can serve as keys in hash-based collections.
 */
package com.calvevan.recite.dto;

import java.io.Serializable;

public class ReciteRecordEvaluateDetailDto implements Serializable {

    private long recordId;
    private String detailInfo;

    public long getRecordId() {
        return this.recordId;
    }

    public String getDetailInfo() {
        return this.detailInfo;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ReciteRecordEvaluateDetailDto)) {
            return false;
        } else {
            ReciteRecordEvaluateDetailDto other = (ReciteRecordEvaluateDetailDto) o;
            // Asking the other object's canEqual keeps equality symmetric: a subclass that
            // overrides canEqual to reject this type makes the comparison fail from either side.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getRecordId() != other.getRecordId()) {
                return false;
            } else {
                Object this$detailInfo = this.getDetailInfo();
                Object other$detailInfo = other.getDetailInfo();
                // A null detailInfo matches only another null; otherwise String.equals decides.
                if (this$detailInfo == null) {
                    if (other$detailInfo != null) {
                        return false;
                    }
                } else {
                    if (!this$detailInfo.equals(other$detailInfo)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof ReciteRecordEvaluateDetailDto;
    }

    @Override
    public int hashCode() {
        int result = 1;
        long $recordId = this.getRecordId();
        // Folds the 64-bit id into an int by XORing its high and low halves; for id 1 this yields
        // 1, giving 1*59+1 = 60 before the detail hash is mixed in.
        int result1 = result * 59 + (int) ($recordId >>> 32 ^ $recordId);
        Object $detailInfo = this.getDetailInfo();
        result1 = result1 * 59 + ($detailInfo == null ? 0 : $detailInfo.hashCode());
        return result1;
    }

    @Override
    public String toString() {
        return "ReciteRecordEvaluateDetailDto(recordId=" + this.getRecordId() + ", detailInfo=" + this.getDetailInfo() + ")";
    }

}
