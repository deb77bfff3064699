/*
 * Carries the reading-task search criteria inherited from ReadTaskSearchParam, along with response
 * fields for books, classes, people, progress and scores, all with Lombok-generated accessors.
 */
package com.calvevan.recite.param;

import com.calvevan.reading.dto.BookDto;
import com.calvevan.recite.param.readTask.ReadTaskSearchParam;
import lombok.Data;

import java.util.List;

@Data
public class ReadTaskBizSearchParam extends ReadTaskSearchParam{
    //resp
    private long readingId;
    /**
     * Primitive fields read 0 until set, so a zero id, count or flag cannot be told apart from one
     * never filled.
     */
    private long bookId;
    private String bookName;
    private String bookCoverPath;
    private BookDto bookDto;
    private List<BookDto> bookDtos;

    private int clockFlag;
    private int testFlag;
    private int reviewFlag;
    private String typeStr;

    private long readTaskId;
    private String name;
    private long userId;
    private String gradeName;
    private String className;
    private int teacherCount;
    private int studentCount;
    private int classCount;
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
    private String statusStr;
    private List<Long> classIds;
    private List<Long> textIds;

    private int readScore;
    private double avgScore;
    private int achieveNum;
    private int unfinishedNum;
    private int objectType;
}
