/*
 * Carries the values for creating one recite chapter as a mutable bean whose getters and setters
 * only read and write private fields, with value-based equals, hashCode and toString built from
 * those getters. Callers can set fields in any order, and nothing here validates them or supplies
 * defaults beyond Java's zero and null. Equality and hashing cover all fifteen declared fields but
 * never consult BaseParam's state, so two instances that differ only in inherited data compare
 * equal. The form has no id field, and it carries createrId and appId.
 */
package com.calvevan.recite.param.reciteChapter;

import com.we.base.common.param.BaseParam;

public class ReciteChapterAddParam extends BaseParam {

	public long getParentId() {
		return parentId;
	}

	public String getBookCode() {
		return bookCode;
	}

	public long getTermId() {
		return termId;
	}

	public long getSubjectId() {
		return subjectId;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getEditionCode() {
		return editionCode;
	}

	public int getStatus() {
		return status;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public long getSourceId() {
		return sourceId;
	}

	public int getPlayNumber() {
		return playNumber;
	}

	public int getReciteNumber() {
		return reciteNumber;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public long getCreaterId() {
		return createrId;
	}

	public long getAppId() {
		return appId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setBookCode(String bookCode) {
		this.bookCode = bookCode;
	}

	public void setTermId(long termId) {
		this.termId = termId;
	}

	public void setSubjectId(long subjectId) {
		this.subjectId = subjectId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setEditionCode(String editionCode) {
		this.editionCode = editionCode;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setSourceId(long sourceId) {
		this.sourceId = sourceId;
	}

	public void setPlayNumber(int playNumber) {
		this.playNumber = playNumber;
	}

	public void setReciteNumber(int reciteNumber) {
		this.reciteNumber = reciteNumber;
	}

	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public void setCreaterId(long createrId) {
		this.createrId = createrId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	/**
	 * Primitive fields start at 0 and String fields at null, so no method in this class can tell
	 * an unset number from an explicit 0.
	 */
	private long parentId;
	private String bookCode;
	private long termId;
	private long subjectId;
	private int type;
	private String title;
	private String editionCode;
	private int status;
	private int orderNum;
	private long sourceId;
	private int playNumber;
	private int reciteNumber;
	private String coverPath;
	private long createrId;
	private long appId;

	/**
	 * Compares fields in declaration order and returns false at the first mismatch; long and int
	 * fields use ==, and String fields use a null-safe equals in which two nulls match.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ReciteChapterAddParam)) return false;
		final ReciteChapterAddParam other = (ReciteChapterAddParam) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass overrides
		// canEqual to reject plain instances of this class.
		if (!other.canEqual(this)) return false;
		if (this.getParentId() != other.getParentId()) return false;
		final Object this$bookCode = this.getBookCode();
		final Object other$bookCode = other.getBookCode();
		// A null bookCode on one side and a non-null one on the other is a mismatch; null on both
		// sides counts as equal.
		if (this$bookCode == null ? other$bookCode != null : !this$bookCode.equals(other$bookCode)) return false;
		if (this.getTermId() != other.getTermId()) return false;
		if (this.getSubjectId() != other.getSubjectId()) return false;
		if (this.getType() != other.getType()) return false;
		final Object this$title = this.getTitle();
		final Object other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
		final Object this$editionCode = this.getEditionCode();
		final Object other$editionCode = other.getEditionCode();
		if (this$editionCode == null ? other$editionCode != null : !this$editionCode.equals(other$editionCode)) return false;
		if (this.getStatus() != other.getStatus()) return false;
		if (this.getOrderNum() != other.getOrderNum()) return false;
		if (this.getSourceId() != other.getSourceId()) return false;
		if (this.getPlayNumber() != other.getPlayNumber()) return false;
		if (this.getReciteNumber() != other.getReciteNumber()) return false;
		final Object this$coverPath = this.getCoverPath();
		final Object other$coverPath = other.getCoverPath();
		if (this$coverPath == null ? other$coverPath != null : !this$coverPath.equals(other$coverPath)) return false;
		if (this.getCreaterId() != other.getCreaterId()) return false;
		if (this.getAppId() != other.getAppId()) return false;
		return true;
	}

	/**
	 * A subclass that adds state should override this so that its instances stop matching
	 * instances of this class in equals.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ReciteChapterAddParam;
	}

	@Override
	public int hashCode() {
		// Starts at 1 and, for each field in the same order as equals, multiplies by 59 and adds
		// the field's hash, letting int overflow wrap; objects that are equal under equals
		// therefore produce equal results.
		final int PRIME = 59;
		int result = 1;
		final long $parentId = this.getParentId();
		// Folds a long into an int by XORing its high 32 bits into its low ones; for example,
		// parentId 4294967298 (2^32+2) gives 1 ^ 4294967298 = 4294967299, which casts to 3.
		result = result * PRIME + (int) ($parentId >>> 32 ^ $parentId);
		final Object $bookCode = this.getBookCode();
		// A null String contributes 0, which matches equals treating two nulls as equal.
		result = result * PRIME + ($bookCode == null ? 0 : $bookCode.hashCode());
		final long $termId = this.getTermId();
		result = result * PRIME + (int) ($termId >>> 32 ^ $termId);
		final long $subjectId = this.getSubjectId();
		result = result * PRIME + (int) ($subjectId >>> 32 ^ $subjectId);
		result = result * PRIME + this.getType();
		final Object $title = this.getTitle();
		result = result * PRIME + ($title == null ? 0 : $title.hashCode());
		final Object $editionCode = this.getEditionCode();
		result = result * PRIME + ($editionCode == null ? 0 : $editionCode.hashCode());
		result = result * PRIME + this.getStatus();
		result = result * PRIME + this.getOrderNum();
		final long $sourceId = this.getSourceId();
		result = result * PRIME + (int) ($sourceId >>> 32 ^ $sourceId);
		result = result * PRIME + this.getPlayNumber();
		result = result * PRIME + this.getReciteNumber();
		final Object $coverPath = this.getCoverPath();
		result = result * PRIME + ($coverPath == null ? 0 : $coverPath.hashCode());
		final long $createrId = this.getCreaterId();
		result = result * PRIME + (int) ($createrId >>> 32 ^ $createrId);
		final long $appId = this.getAppId();
		result = result * PRIME + (int) ($appId >>> 32 ^ $appId);
		return result;
	}

	@Override
	public String toString() {
		// Concatenates every field through its getter; null Strings print as the text null, and
		// BaseParam fields are left out.
		return "ReciteChapterAddParam(parentId=" + this.getParentId() + ", bookCode=" + this.getBookCode() + ", termId=" + this.getTermId() + ", subjectId=" + this.getSubjectId() + ", type=" + this.getType() + ", title=" + this.getTitle() + ", editionCode=" + this.getEditionCode() + ", status=" + this.getStatus() + ", orderNum=" + this.getOrderNum() + ", sourceId=" + this.getSourceId() + ", playNumber=" + this.getPlayNumber() + ", reciteNumber=" + this.getReciteNumber() + ", coverPath=" + this.getCoverPath() + ", createrId=" + this.getCreaterId() + ", appId=" + this.getAppId() + ")";
	}
}
