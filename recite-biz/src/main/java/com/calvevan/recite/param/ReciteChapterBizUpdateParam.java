/*
 * Parameter object for updating a chapter or textbook, used by both updateTextDetail and
 * setBookOrderList. It adds the text body, detail entries to add, audio and cover paths, and the
 * book's related texts to the inherited update fields.
 */
package com.calvevan.recite.param;

import com.calvevan.recite.dto.ReciteChapterBizDto;
import com.calvevan.recite.param.reciteChapter.ReciteChapterUpdateParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProAddParam;
import lombok.Data;

import java.util.List;

@Data
public class ReciteChapterBizUpdateParam extends ReciteChapterUpdateParam {
    //文本内容
    private String content;
    List<ReciteChapterDetailProAddParam> chapterDetailProAddParams;

    /**
     * 文本音频地址
     */
    private String resourcePath;
    /**
     * 文本封面地址
     */
    private String coverPath;
    /**
     * 课本关联的文本
     */
    private List<ReciteChapterBizDto> reciteChapterBizDtos;
}
