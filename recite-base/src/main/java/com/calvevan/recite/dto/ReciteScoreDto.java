/*
 * Holds one scoring row for a recitation record: four integer sub-scores plus its own id, app id,
 * creator id, record id, two timestamps and a boolean flag. Equality is by value over every field,
 * including id and both timestamps, so two rows with identical scores but different ids or times
 * are unequal. hashCode mixes exactly the same eleven fields in the same order as equals compares
 * them, preserving the equals/hashCode contract. All fields are primitives or Date, which is
 * itself Serializable.
 */
package com.calvevan.recite.dto;

import java.io.Serializable;
import java.util.Date;

public class ReciteScoreDto implements Serializable {

    private long id;
    /**
     * The setters store the given Date reference as is, so mutating that Date later changes this
     * object's equality and hash, which matters if the object sits in a HashSet or is used as a
     * HashMap key.
     */
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    private long appId;
    private long createrId;
    private long recordId;
    private int integrityScore;
    private int fluencyScore;
    private int phoneScore;
    private int toneScore;

    public long getId() {
        return this.id;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public boolean isDeleteMark() {
        return this.deleteMark;
    }

    public long getAppId() {
        return this.appId;
    }

    public long getCreaterId() {
        return this.createrId;
    }

    public long getRecordId() {
        return this.recordId;
    }

    public int getIntegrityScore() {
        return this.integrityScore;
    }

    public int getFluencyScore() {
        return this.fluencyScore;
    }

    public int getPhoneScore() {
        return this.phoneScore;
    }

    public int getToneScore() {
        return this.toneScore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setDeleteMark(boolean deleteMark) {
        this.deleteMark = deleteMark;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setCreaterId(long createrId) {
        this.createrId = createrId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    public void setPhoneScore(int phoneScore) {
        this.phoneScore = phoneScore;
    }

    public void setToneScore(int toneScore) {
        this.toneScore = toneScore;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ReciteScoreDto)) {
            return false;
        } else {
            ReciteScoreDto other = (ReciteScoreDto) o;
            // Asking the other object's canEqual keeps equality symmetric when a subclass
            // overrides canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getId() != other.getId()) {
                return false;
            } else {
                // Labeled block: breaking out moves on to the next field when both timestamps are
                // null or equal; falling through to return false covers one null versus non-null,
                // or two differing dates.
                createTimeCheck:
                {
                    Object this$createTime = this.getCreateTime();
                    Object other$createTime = other.getCreateTime();
                    if (this$createTime == null) {
                        if (other$createTime == null) {
                            break createTimeCheck;
                        }
                    } else if (this$createTime.equals(other$createTime)) {
                        break createTimeCheck;
                    }

                    return false;
                }

                updateTimeCheck:
                {
                    Object this$updateTime = this.getUpdateTime();
                    Object other$updateTime = other.getUpdateTime();
                    if (this$updateTime == null) {
                        if (other$updateTime == null) {
                            break updateTimeCheck;
                        }
                    } else if (this$updateTime.equals(other$updateTime)) {
                        break updateTimeCheck;
                    }

                    return false;
                }

                // Remaining primitives are compared in declaration order and the first mismatch
                // returns false, so toneScore is only reached, and decides the result, when all
                // earlier fields match.
                if (this.isDeleteMark() != other.isDeleteMark()) {
                    return false;
                } else if (this.getAppId() != other.getAppId()) {
                    return false;
                } else if (this.getCreaterId() != other.getCreaterId()) {
                    return false;
                } else if (this.getRecordId() != other.getRecordId()) {
                    return false;
                } else if (this.getIntegrityScore() != other.getIntegrityScore()) {
                    return false;
                } else if (this.getFluencyScore() != other.getFluencyScore()) {
                    return false;
                } else if (this.getPhoneScore() != other.getPhoneScore()) {
                    return false;
                } else {
                    return this.getToneScore() == other.getToneScore();
                }
            }
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof ReciteScoreDto;
    }

    @Override
    public int hashCode() {
        int result = 1;
        long $id = this.getId();
        // XOR-folds the 64-bit id into an int; id 1 gives 1, so the running hash becomes 1*59+1 =
        // 60.
        int result1 = result * 59 + (int) ($id >>> 32 ^ $id);
        Object $createTime = this.getCreateTime();
        result1 = result1 * 59 + ($createTime == null ? 0 : $createTime.hashCode());
        Object $updateTime = this.getUpdateTime();
        result1 = result1 * 59 + ($updateTime == null ? 0 : $updateTime.hashCode());
        // The flag contributes the fixed constant 79 when true and 97 when false, so both states
        // change the hash.
        result1 = result1 * 59 + (this.isDeleteMark() ? 79 : 97);
        long $appId = this.getAppId();
        result1 = result1 * 59 + (int) ($appId >>> 32 ^ $appId);
        long $createrId = this.getCreaterId();
        result1 = result1 * 59 + (int) ($createrId >>> 32 ^ $createrId);
        long $recordId = this.getRecordId();
        result1 = result1 * 59 + (int) ($recordId >>> 32 ^ $recordId);
        // Each score is added after multiplying the running value by 59, so field order matters:
        // swapping the fluency and phone values generally yields a different hash. Int overflow
        // wraps silently, which is harmless for hashing.
        result1 = result1 * 59 + this.getIntegrityScore();
        result1 = result1 * 59 + this.getFluencyScore();
        result1 = result1 * 59 + this.getPhoneScore();
        result1 = result1 * 59 + this.getToneScore();
        return result1;
    }

    @Override
    public String toString() {
        // The dates are rendered with Date.toString, in the JVM's default time zone, and a null
        // date prints as "null".
        return "ReciteScoreDto(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", deleteMark=" + this.isDeleteMark() + ", appId=" + this.getAppId() + ", createrId=" + this.getCreaterId() + ", recordId=" + this.getRecordId() + ", integrityScore=" + this.getIntegrityScore() + ", fluencyScore=" + this.getFluencyScore() + ", phoneScore=" + this.getPhoneScore() + ", toneScore=" + this.getToneScore() + ")";
    }

}
