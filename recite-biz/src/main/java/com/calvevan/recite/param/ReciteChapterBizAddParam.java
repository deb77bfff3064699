/*
 * Extends the chapter add parameters with content, detail entries, and resource and cover paths.
 */
package com.calvevan.recite.param;

import com.calvevan.recite.param.reciteChapter.ReciteChapterAddParam;
import com.calvevan.recite.param.reciteChapterDetail.ReciteChapterDetailProAddParam;
import lombok.Data;

import java.util.List;

@Data
public class ReciteChapterBizAddParam extends ReciteChapterAddParam {
    private String content;
    List<ReciteChapterDetailProAddParam> chapterDetailProAddParams;
    //语音资源包路径
    private String resourcePath;
    private String coverPath;
}
