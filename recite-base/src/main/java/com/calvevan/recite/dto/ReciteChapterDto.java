package com.calvevan.recite.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 背诵章节内容
 */
@Data
@Accessors(chain = true)
public class ReciteChapterDto implements Serializable {
    /**
     * id
     */
    private long id;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 删除标识
     */
    private boolean deleteMark;
    /**
     * 服务商id
     */
    private long appId;
    /**
     * 创建人id
     */
    private long createrId;
    /**
     * 上级所属教材目录,为空-教材主目录
     */
    private long parentId;
    /**
     * 教育局编码
     */
    private String bookCode;
    /**
     * 学期
     */
    private long termId;
    /**
     * 学科
     */
    private long subjectId;
    /**
     * 文章/口诀
     */
    private int type;
    /**
     * 标题
     */
    private String title;
    /**
     * 版本
     */
    private String editionCode;
    /**
     * 状态(启用禁用)
     */
    private int status;
    /**
     * 排序
     */
    private int orderNum;
    /**
     * 来源id
     */
    private long sourceId;
    /**
     * 来源path
     */
    private String sourcePath;
    /**
     * 播放量
     */
    private int playNumber;
    /**
     * 背诵人数
     */
    private int reciteNumber;
    /**
     * 封面图
     */
    private String coverPath;
    /**
     * 子集
     */
    private List<ReciteChapterDto> childrenChapterDtos;

}
