/*
 * Holds sixteen task fields with plain getters and setters, plus equals, hashCode and toString
 * that each cover every one of those fields in the same declaration order. Fields inherited from
 * BaseParam take no part in equality, hashing or the string form, because none of the three
 * methods consults the superclass. Primitive fields default to 0 or false, so an unset id, score
 * or count cannot be told apart from an explicit zero.
 */
package com.calvevan.recite.param.readTask;

import com.we.base.common.param.BaseParam;

import java.util.Date;

/**
 * Mutable and unchecked: each setter stores what it is given, including null names and dates or
 * negative ids and scores.
 */
public class ReadTaskUpdateParam extends BaseParam {

    /**
     * Primitive long, so it reads 0 until setId is called, and equals and hashCode treat that 0
     * like any other id.
     */
    private long id;

    /** 名称 */
    private String name;

    /** 课本id */
    private long textbookId;

    /** 学校id */
    private long schoolId;

    /** 年级id */
    private long gradeId;

    /** 班级id */
    private long clazzId;

    /** 文本id */
    private long textId;

    /** 检测的最小分數 */
    private int minScore;

    /** 简介 */
    private String intro;

    /** 截止时间 */
    private Date endTime;

    /** 应用id */
    private long appId;

    /** 创建者id */
    private long createrId;

    /** 发布时间 */
    private Date releaseTime;

    /** 创建时间 */
    private Date createTime;

    /** 逻辑删除字段 */
    private boolean deleteMark;
    /** 朗读次数 */
    private int readNum;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getTextbookId() {
        return textbookId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getGradeId() {
        return gradeId;
    }

    public long getClazzId() {
        return clazzId;
    }

    public long getTextId() {
        return textId;
    }

    public int getMinScore() {
        return minScore;
    }

    public String getIntro() {
        return intro;
    }

    public Date getEndTime() {
        return endTime;
    }

    public long getAppId() {
        return appId;
    }

    public long getCreaterId() {
        return createrId;
    }

    public Date getReleaseTime() {
        return releaseTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public boolean isDeleteMark() {
        return deleteMark;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextbookId(long textbookId) {
        this.textbookId = textbookId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setGradeId(long gradeId) {
        this.gradeId = gradeId;
    }

    public void setClazzId(long clazzId) {
        this.clazzId = clazzId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setCreaterId(long createrId) {
        this.createrId = createrId;
    }

    public void setReleaseTime(Date releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeleteMark(boolean deleteMark) {
        this.deleteMark = deleteMark;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, without comparing any fields.
        if (o == this) return true;
        if (!(o instanceof ReadTaskUpdateParam)) return false;
        final ReadTaskUpdateParam other = (ReadTaskUpdateParam) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // makes equality fail in both directions and keeps it symmetric.
        if (!other.canEqual(this)) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        // Null-safe comparison: two null names count as equal, while a null name against a
        // non-null one does not.
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        if (this.getTextbookId() != other.getTextbookId()) return false;
        if (this.getSchoolId() != other.getSchoolId()) return false;
        if (this.getGradeId() != other.getGradeId()) return false;
        if (this.getClazzId() != other.getClazzId()) return false;
        if (this.getTextId() != other.getTextId()) return false;
        if (this.getMinScore() != other.getMinScore()) return false;
        final Object this$intro = this.getIntro();
        final Object other$intro = other.getIntro();
        if (this$intro == null ? other$intro != null : !this$intro.equals(other$intro)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        // Date equality compares the millisecond time value, so two distinct Date objects for the
        // same instant are equal.
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        if (this.getAppId() != other.getAppId()) return false;
        if (this.getCreaterId() != other.getCreaterId()) return false;
        final Object this$releaseTime = this.getReleaseTime();
        final Object other$releaseTime = other.getReleaseTime();
        if (this$releaseTime == null ? other$releaseTime != null : !this$releaseTime.equals(other$releaseTime))
            return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        if (this.isDeleteMark() != other.isDeleteMark()) return false;
        if (this.getReadNum() != other.getReadNum()) return false;
        return true;
    }

    /**
     * Any instance of this class or of a subclass passes, unless a subclass overrides this method.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReadTaskUpdateParam;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = result * 59 + fieldHash, starting from 1; int
        // overflow wraps silently, which only scatters the hash.
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // A long is reduced to an int by XORing its high 32 bits into the low ones; for id 5 that
        // gives 5, so result becomes 1 * 59 + 5 = 64.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $name = this.getName();
        // A null reference field contributes 0, which agrees with equals treating two nulls as
        // equal.
        result = result * PRIME + ($name == null ? 0 : $name.hashCode());
        final long $textbookId = this.getTextbookId();
        result = result * PRIME + (int) ($textbookId >>> 32 ^ $textbookId);
        final long $schoolId = this.getSchoolId();
        result = result * PRIME + (int) ($schoolId >>> 32 ^ $schoolId);
        final long $gradeId = this.getGradeId();
        result = result * PRIME + (int) ($gradeId >>> 32 ^ $gradeId);
        final long $clazzId = this.getClazzId();
        result = result * PRIME + (int) ($clazzId >>> 32 ^ $clazzId);
        final long $textId = this.getTextId();
        result = result * PRIME + (int) ($textId >>> 32 ^ $textId);
        // Int fields are added as they are; a minScore of 60 adds exactly 60 to result * 59.
        result = result * PRIME + this.getMinScore();
        final Object $intro = this.getIntro();
        result = result * PRIME + ($intro == null ? 0 : $intro.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 0 : $endTime.hashCode());
        final long $appId = this.getAppId();
        result = result * PRIME + (int) ($appId >>> 32 ^ $appId);
        final long $createrId = this.getCreaterId();
        result = result * PRIME + (int) ($createrId >>> 32 ^ $createrId);
        final Object $releaseTime = this.getReleaseTime();
        result = result * PRIME + ($releaseTime == null ? 0 : $releaseTime.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 0 : $createTime.hashCode());
        // Booleans add 79 for true and 97 for false, so a false flag still changes the hash
        // instead of adding 0.
        result = result * PRIME + (this.isDeleteMark() ? 79 : 97);
        result = result * PRIME + this.getReadNum();
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; null strings and dates print as null, and dates
        // use Date.toString, which depends on the default time zone.
        return "ReadTaskUpdateParam(id=" + this.getId() + ", name=" + this.getName() + ", textbookId=" + this.getTextbookId() + ", schoolId=" + this.getSchoolId() + ", gradeId=" + this.getGradeId() + ", clazzId=" + this.getClazzId() + ", textId=" + this.getTextId() + ", minScore=" + this.getMinScore() + ", intro=" + this.getIntro() + ", endTime=" + this.getEndTime() + ", appId=" + this.getAppId() + ", createrId=" + this.getCreaterId() + ", releaseTime=" + this.getReleaseTime() + ", createTime=" + this.getCreateTime() + ", deleteMark=" + this.isDeleteMark() + ", readNum=" + this.getReadNum() + ")";
    }
}
