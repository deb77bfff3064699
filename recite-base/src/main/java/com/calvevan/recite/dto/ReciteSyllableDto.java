/*
 * Models one syllable entry as a mutable, serializable bean: pronunciation parts, an int tone,
 * display, interior and voice strings, plus id, creator, timestamps, delete flag and app id. Plain
 * getters and setters read and write the fields with no validation and no shared state between
 * them. equals runs an identity check, a type check, the canEqual hook from the other side, and
 * then compares fields in declaration order, returning false at the first mismatch. hashCode folds
 * the same fields into an int, starting from 1 and multiplying by 59 before each step. No call
 * order is required, but an instance used as a hash key should not be changed afterwards.
 */
package com.calvevan.recite.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Syllable entry holding pronunciation parts, tone, display text, voice data and audit fields.
 * equals compares fourteen fields and hashCode mixes the same fourteen in the same order; both
 * must change together.
 */
public class ReciteSyllableDto implements Serializable {

    /**
     * Checked first in equals and mixed first in hashCode. As a primitive long it defaults to 0
     * and can never be null.
     */
    private long id;
    /**
     * This field, finals, monosyllable, display, interior, voice and voicePath may each be null.
     * equals treats two nulls as equal, and hashCode adds 0 for a null.
     */
    private String initial;
    private String finals;
    private String monosyllable;
    /**
     * Defaults to 0 when never set. equals compares it with != and hashCode adds it without
     * folding.
     */
    private int tone;
    private String display;
    private String interior;
    private String voice;
    private String voicePath;
    private long createrId;
    /**
     * Like updateTime, this Date is held by reference through setCreateTime and getCreateTime, so
     * changing it elsewhere changes equals and hashCode.
     */
    private Date createTime;
    /**
     * Date is mutable and stored by reference, so later changes to it alter equality and the hash.
     */
    private Date updateTime;
    /**
     * Defaults to false. It is the only boolean that equality and the hash read, through
     * isDeleteMark.
     */
    private boolean deleteMark;
    private long appId;

    public long getId() {
        return this.id;
    }

    public String getInitial() {
        return this.initial;
    }

    public String getFinals() {
        return this.finals;
    }

    public String getMonosyllable() {
        return this.monosyllable;
    }

    public int getTone() {
        return this.tone;
    }

    public String getDisplay() {
        return this.display;
    }

    public String getInterior() {
        return this.interior;
    }

    public String getVoice() {
        return this.voice;
    }

    public String getVoicePath() {
        return this.voicePath;
    }

    public long getCreaterId() {
        return this.createrId;
    }

    /**
     * Returns the stored Date itself, so a caller that calls setTime on it changes this object's
     * state.
     */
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

    /**
     * Setters assign their argument with no check or copy. Any value is accepted, including null
     * for the String and Date fields, and is later read by equals, hashCode and toString.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setFinals(String finals) {
        this.finals = finals;
    }

    public void setMonosyllable(String monosyllable) {
        this.monosyllable = monosyllable;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setInterior(String interior) {
        this.interior = interior;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setCreaterId(long createrId) {
        this.createrId = createrId;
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

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, so x.equals(x) holds without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof ReciteSyllableDto)) {
            return false;
        } else {
            ReciteSyllableDto other = (ReciteSyllableDto) o;
            // Checks canEqual from the other side so equality stays symmetric with subclasses that
            // override it.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getId() != other.getId()) {
                return false;
            } else {
                // A break out of this block means the values match. Reaching return false means
                // only one is null, or they differ.
                initialCheck:
                {
                    Object this$initial = this.getInitial();
                    Object other$initial = other.getInitial();
                    if (this$initial == null) {
                        if (other$initial == null) {
                            break initialCheck;
                        }
                    } else if (this$initial.equals(other$initial)) {
                        break initialCheck;
                    }

                    return false;
                }

                // A null value matches only null, and otherwise String.equals decides.
                Object this$finals = this.getFinals();
                Object other$finals = other.getFinals();
                if (this$finals == null) {
                    if (other$finals != null) {
                        return false;
                    }
                } else if (!this$finals.equals(other$finals)) {
                    return false;
                }

                Object this$monosyllable = this.getMonosyllable();
                Object other$monosyllable = other.getMonosyllable();
                if (this$monosyllable == null) {
                    if (other$monosyllable != null) {
                        return false;
                    }
                } else if (!this$monosyllable.equals(other$monosyllable)) {
                    return false;
                }

                // Tone is compared as a plain int. setTone accepts any int, so no range is
                // enforced here.
                if (this.getTone() != other.getTone()) {
                    return false;
                } else {
                    Object this$display = this.getDisplay();
                    Object other$display = other.getDisplay();
                    if (this$display == null) {
                        if (other$display != null) {
                            return false;
                        }
                    } else if (!this$display.equals(other$display)) {
                        return false;
                    }

                    interiorCheck:
                    {
                        Object this$interior = this.getInterior();
                        Object other$interior = other.getInterior();
                        if (this$interior == null) {
                            if (other$interior == null) {
                                break interiorCheck;
                            }
                        } else if (this$interior.equals(other$interior)) {
                            break interiorCheck;
                        }

                        return false;
                    }

                    voiceCheck:
                    {
                        Object this$voice = this.getVoice();
                        Object other$voice = other.getVoice();
                        if (this$voice == null) {
                            if (other$voice == null) {
                                break voiceCheck;
                            }
                        } else if (this$voice.equals(other$voice)) {
                            break voiceCheck;
                        }

                        return false;
                    }

                    // voicePath is compared the same way as voice. A mismatch in either ends
                    // equals before any audit field is read.
                    Object this$voicePath = this.getVoicePath();
                    Object other$voicePath = other.getVoicePath();
                    if (this$voicePath == null) {
                        if (other$voicePath != null) {
                            return false;
                        }
                    } else if (!this$voicePath.equals(other$voicePath)) {
                        return false;
                    }

                    // Audit fields count too: syllables that are otherwise identical but differ in
                    // createrId, timestamps, deleteMark or appId are not equal.
                    if (this.getCreaterId() != other.getCreaterId()) {
                        return false;
                    } else {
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

                        // Date.equals compares the millisecond values, so two distinct Date
                        // objects holding the same instant still match here.
                        Object this$updateTime = this.getUpdateTime();
                        Object other$updateTime = other.getUpdateTime();
                        if (this$updateTime == null) {
                            if (other$updateTime != null) {
                                return false;
                            }
                        } else if (!this$updateTime.equals(other$updateTime)) {
                            return false;
                        }

                        if (this.isDeleteMark() != other.isDeleteMark()) {
                            return false;
                        } else if (this.getAppId() != other.getAppId()) {
                            return false;
                        } else {
                            // Reached only when all fourteen fields matched. The first mismatch
                            // anywhere has already returned false.
                            return true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts any instance of this class or a subclass. A subclass that adds fields would override
     * this to test for its own type, and because equals calls other.canEqual(this), a plain
     * instance compared with such a subclass returns false in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReciteSyllableDto;
    }

    @Override
    public int hashCode() {
        // Starting at 1 and multiplying by 59 before each addition makes field order matter. For a
        // default instance with every field 0, null or false, the value is 59 after id and 3481
        // after the null initial.
        int result = 1;
        long $id = this.getId();
        // Long fields are folded by XORing their high and low 32 bits. For example, id 7
        // contributes 7, giving 1*59+7 = 66.
        int result1 = result * 59 + (int) ($id >>> 32 ^ $id);
        Object $initial = this.getInitial();
        result1 = result1 * 59 + ($initial == null ? 0 : $initial.hashCode());
        Object $finals = this.getFinals();
        result1 = result1 * 59 + ($finals == null ? 0 : $finals.hashCode());
        Object $monosyllable = this.getMonosyllable();
        result1 = result1 * 59 + ($monosyllable == null ? 0 : $monosyllable.hashCode());
        // Tone is added raw. With a running value r and tone 3, the next value is r*59+3.
        result1 = result1 * 59 + this.getTone();
        Object $display = this.getDisplay();
        result1 = result1 * 59 + ($display == null ? 0 : $display.hashCode());
        Object $interior = this.getInterior();
        result1 = result1 * 59 + ($interior == null ? 0 : $interior.hashCode());
        Object $voice = this.getVoice();
        result1 = result1 * 59 + ($voice == null ? 0 : $voice.hashCode());
        Object $voicePath = this.getVoicePath();
        result1 = result1 * 59 + ($voicePath == null ? 0 : $voicePath.hashCode());
        long $createrId = this.getCreaterId();
        result1 = result1 * 59 + (int) ($createrId >>> 32 ^ $createrId);
        Object $createTime = this.getCreateTime();
        // Date.hashCode is derived from the millisecond value, so Dates that equals accepts as
        // equal also add the same amount here.
        result1 = result1 * 59 + ($createTime == null ? 0 : $createTime.hashCode());
        Object $updateTime = this.getUpdateTime();
        result1 = result1 * 59 + ($updateTime == null ? 0 : $updateTime.hashCode());
        // 79 for true and 97 for false keep the two deleteMark states distinct in the hash.
        result1 = result1 * 59 + (this.isDeleteMark() ? 79 : 97);
        long $appId = this.getAppId();
        // appId -1 folds to 0: shifting right by 32 leaves the low 32 bits set, XOR with -1 leaves
        // only the high 32 bits set, and the int cast keeps the low 32 bits, which are all zero.
        // It therefore adds the same as appId 0.
        result1 = result1 * 59 + (int) ($appId >>> 32 ^ $appId);
        // Repeated multiplication by 59 may overflow int and wrap, which is expected and keeps the
        // result deterministic.
        return result1;
    }

    /**
     * The class name is written out literally, so a subclass that inherits this method still
     * prints ReciteSyllableDto and shows none of its own fields unless it overrides toString.
     */
    @Override
    public String toString() {
        // Prints every field, including voice and voicePath. Null fields appear as "null", and
        // Dates use Date.toString.
        return "ReciteSyllableDto(id=" + this.getId() + ", initial=" + this.getInitial() + ", finals=" + this.getFinals() + ", monosyllable=" + this.getMonosyllable() + ", tone=" + this.getTone() + ", display=" + this.getDisplay() + ", interior=" + this.getInterior() + ", voice=" + this.getVoice() + ", voicePath=" + this.getVoicePath() + ", createrId=" + this.getCreaterId() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", deleteMark=" + this.isDeleteMark() + ", appId=" + this.getAppId() + ")";
    }

}
