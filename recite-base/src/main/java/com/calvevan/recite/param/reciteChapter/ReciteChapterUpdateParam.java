/*
 * Carries the values for changing an existing recite chapter, identified by id, as a mutable bean
 * with plain getters and setters and with equals, hashCode and toString generated from its
 * fourteen declared fields. Callers fill it through setters in any order, and no validation or
 * defaulting happens here. Equality and hashing never look at BaseParam's state. Primitives that
 * were never set read as 0, so an id left unset cannot be told apart from id 0.
 */
package com.calvevan.recite.param.reciteChapter;

import com.we.base.common.param.BaseParam;

public class ReciteChapterUpdateParam extends BaseParam {

	public long getId() {
		return id;
	}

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

	public void setId(long id) {
		this.id = id;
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

	/**
	 * id is compared and hashed like every other field, so two updates aimed at the same chapter
	 * with different titles are unequal.
	 */
	private long id;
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

	/**
	 * Returns true for the same reference and false for objects of other types, then compares id
	 * first and each later field in declaration order, exiting at the first mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ReciteChapterUpdateParam)) return false;
		final ReciteChapterUpdateParam other = (ReciteChapterUpdateParam) o;
		// Asking the other object's canEqual lets a subclass that overrides it refuse equality in
		// both directions, not just one.
		if (!other.canEqual(this)) return false;
		if (this.getId() != other.getId()) return false;
		if (this.getParentId() != other.getParentId()) return false;
		final Object this$bookCode = this.getBookCode();
		final Object other$bookCode = other.getBookCode();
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
		// A null coverPath on both sides counts as equal, while a null on one side only is a
		// mismatch.
		if (this$coverPath == null ? other$coverPath != null : !this$coverPath.equals(other$coverPath)) return false;
		return true;
	}

	/**
	 * Overriding this in a subclass lets it refuse equality with plain instances of this class,
	 * and the equals check made on the other object honours that.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ReciteChapterUpdateParam;
	}

	@Override
	public int hashCode() {
		// result begins at 1 and becomes result * 59 + fieldHash for each field in equals order,
		// wrapping on int overflow; for example, with id = 5 and everything else 0 or null, the
		// first step gives 1 * 59 + 5 = 64 before the next multiply.
		final int PRIME = 59;
		int result = 1;
		final long $id = this.getId();
		// (id >>> 32) ^ id folds the long into an int; for a non-negative id below 2^32 the high
		// half is 0, so the contribution is just the low 32 bits.
		result = result * PRIME + (int) ($id >>> 32 ^ $id);
		final long $parentId = this.getParentId();
		result = result * PRIME + (int) ($parentId >>> 32 ^ $parentId);
		final Object $bookCode = this.getBookCode();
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
		return result;
	}

	@Override
	public String toString() {
		// Lists the fields in declaration order and prints null for an absent String; BaseParam
		// data is not shown.
		return "ReciteChapterUpdateParam(id=" + this.getId() + ", parentId=" + this.getParentId() + ", bookCode=" + this.getBookCode() + ", termId=" + this.getTermId() + ", subjectId=" + this.getSubjectId() + ", type=" + this.getType() + ", title=" + this.getTitle() + ", editionCode=" + this.getEditionCode() + ", status=" + this.getStatus() + ", orderNum=" + this.getOrderNum() + ", sourceId=" + this.getSourceId() + ", playNumber=" + this.getPlayNumber() + ", reciteNumber=" + this.getReciteNumber() + ", coverPath=" + this.getCoverPath() + ")";
	}
}
