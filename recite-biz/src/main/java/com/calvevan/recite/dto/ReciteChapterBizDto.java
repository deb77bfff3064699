/*
 * Extends the chapter DTO with grade, unit, source, content and cover fields, plus a list of
 * detail entries; Lombok's @Data generates the accessors.
 */
package com.calvevan.recite.dto;

import java.util.List;

import lombok.Data;

@Data
public class ReciteChapterBizDto extends ReciteChapterDto {

    private String gradeName;
    private long gradeId;
    private String unitName;
    private long unitId;
    private String sourceUrl;
    private String content;
    private String pureContent;
    private List<ReciteChapterDetailProDto> chapterDetailProDtos;
    private String coverUrl;

}
