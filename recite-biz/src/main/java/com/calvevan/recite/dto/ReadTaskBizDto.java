/*
 * Data holder that extends ReadTaskDto with flat fields for a reading task view: book references,
 * flags, counts, remaining-time values, names, scores and creation time. It has no behaviour of
 * its own; Lombok builds the accessors, and callers fill and read the fields directly.
 */
package com.calvevan.recite.dto;

import com.calvevan.reading.dto.BookDto;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok's generated equals and hashCode use only the fields declared here, not those inherited
 * from ReadTaskDto, since callSuper is left at its default of false.
 */
@Data
public class ReadTaskBizDto extends ReadTaskDto {
    private long readingId;
    private long bookId;
    private String bookName;
    private String bookCoverPath;
    private BookDto bookDto;
    private List<BookDto> bookDtos;
    private int clockFlag;
    private int testFlag;
    private int reviewFlag;
    private String typeStr;
    private long releaseId;
    private long readTaskId;
    private long readRecordId;
    private String name;
    private long userId;
    private String gradeName;
    private String className;
    private int teacherCount;
    private int studentCount;
    private int classCount;
    private long readingRemainingTime;
    private long remainingTime;
    private String remainingTimeStr;
    private String textName;
    private String coverPath;
    private int nowDay;
    private int planDay;
    private String teacherName;
    private String studentName;
    private String avatar;
    private int status;
    private int statusStr;
    /**
     * Object fields such as these lists stay null until set, while the primitive fields default to
     * zero.
     */
    private List<Long> classIds;
    private List<Long> textIds;
    private int readScore;
    private double avgScore;
    private int achieveNum;
    private int unfinishedNum;
    private int objectType;
    private Date createTime;
}
