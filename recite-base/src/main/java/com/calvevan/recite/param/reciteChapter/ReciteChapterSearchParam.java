/*
 * Holds query criteria for finding recite chapters as a mutable bean with plain getters and
 * setters, plus equals, hashCode and toString derived from all twelve declared fields. Besides
 * single-value filters such as id and parentId, it carries a list of unit ids, which is stored
 * exactly as the caller passes it. Equality and hashing ignore any state held in BaseParam.
 * Nothing here decides which fields count as set: primitives that were never set read as 0, and
 * references read as null.
 */
package com.calvevan.recite.param.reciteChapter;

import com.we.base.common.param.BaseParam;

import java.util.List;

public class ReciteChapterSearchParam extends BaseParam {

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

	public List<Long> getUnitIds() {
		return unitIds;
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

	/**
	 * Stores the given list itself without copying it, so later changes made through the caller's
	 * reference also change this object's equals and hashCode results.
	 */
	public void setUnitIds(List<Long> unitIds) {
		this.unitIds = unitIds;
	}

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
	/**
	 * May be null; equals and hashCode treat null as a distinct value that matches only another
	 * null.
	 */
	private List<Long> unitIds;

	/**
	 * Checks fields in declaration order and stops at the first difference; the canEqual call on
	 * the other object keeps the result symmetric with subclasses that override canEqual.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof ReciteChapterSearchParam)) return false;
		final ReciteChapterSearchParam other = (ReciteChapterSearchParam) o;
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
		final Object this$unitIds = this.getUnitIds();
		final Object other$unitIds = other.getUnitIds();
		// Delegates to List.equals, which matches only lists with equal elements in the same
		// order, so [1, 2] and [2, 1] differ.
		if (this$unitIds == null ? other$unitIds != null : !this$unitIds.equals(other$unitIds)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof ReciteChapterSearchParam;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long $id = this.getId();
		// Each long is folded to an int as (x >>> 32) ^ x before being added, so ids above 2^32
		// still affect the hash through their high bits.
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
		final Object $unitIds = this.getUnitIds();
		// Uses List.hashCode, which depends on element order and so stays consistent with the
		// ordered comparison in equals.
		result = result * PRIME + ($unitIds == null ? 0 : $unitIds.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints the list through its own toString, and prints null for an absent String or list.
		return "ReciteChapterSearchParam(id=" + this.getId() + ", parentId=" + this.getParentId() + ", bookCode=" + this.getBookCode() + ", termId=" + this.getTermId() + ", subjectId=" + this.getSubjectId() + ", type=" + this.getType() + ", title=" + this.getTitle() + ", editionCode=" + this.getEditionCode() + ", status=" + this.getStatus() + ", orderNum=" + this.getOrderNum() + ", sourceId=" + this.getSourceId() + ", unitIds=" + this.getUnitIds() + ")";
	}
}
