/*
 * Bundles a reading task's input with its display and statistics data (book, plan, classes,
 * participant counts, progress and status) as a mutable bean whose accessors Lombok generates; it
 * holds no logic of its own.
 */
package com.calvevan.recite.param;

import com.calvevan.reading.dto.BookDto;
import com.calvevan.recite.param.readTask.ReadTaskAddParam;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok's equals, hashCode and toString use only the fields declared here, so two instances that
 * differ only in inherited ReadTaskAddParam fields compare equal.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class ReadTaskBizAddParam extends ReadTaskAddParam {
    //课外阅读绑定的阅读计划
    private long readingId;
    //课外阅读绑定的阅读的书籍
    private long bookId;
    private String bookName;
    private String bookCoverPath;
    /**
     * This class never syncs bookDto or bookDtos with bookId, bookName or bookCoverPath, so
     * callers must fill each one.
     */
    private BookDto bookDto;
    private List<BookDto> bookDtos;
    //阅读打卡要求--1为必填
    private int clockFlag;
    //阅读测验要求--1为必填
    private int testFlag;
    private int reviewFlag;
    private String typeStr;
    /**
     * 阅读计划任务ID
     */
    private long readTaskId;
    //课外阅读任务
    private String name;
    /**
     * 阅读计划任务创建者（即老师ID）
     */
    private long userId;
    private String gradeName;
    private String className;
    //阅读计划参与人数
    private int teacherCount;
    private int studentCount;
    private int classCount;
    //剩余天数
    private long remainingTime;
    /**
     * Nothing here derives this text from remainingTime, and the same holds for statusStr and
     * status.
     */
    private String remainingTimeStr;
    //体裁
    private String textName;
    //图片
    private String coverPath;
    //当前天数
    private int nowDay;
    //计划总天数
    private int planDay;
    private String teacherName;
    private String studentName;
    //头像
    private String avatar;
    //阅读计划状态
    private int status;
    private String statusStr;
    //课外阅读参与的班级ID
    private List<Long> classIds;
    //文体分类
    private List<Long> textIds;
    //任务分数
    private int readScore;
    //完成度
    private double avgScore;
    //已达成任务的学生数目
    private int achieveNum;
    //未完成任务的学生数目
    private int unfinishedNum;

    //阅读班级阅读0
    private int objectType;
}
