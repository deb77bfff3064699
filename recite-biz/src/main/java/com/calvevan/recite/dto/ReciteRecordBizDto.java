/*
 * Extends a recite record with school, class, thumbnail, evaluation detail, unit and book fields;
 * Lombok's @Data supplies getters and setters for each.
 */
package com.calvevan.recite.dto;

import lombok.Data;

@Data
public class ReciteRecordBizDto extends ReciteRecordDto {

    private String schoolName;

    private boolean flag;

    private String thumbnail;

    private String className;

    private ReciteRecordEvaluateDetailDto evaluateDetailDto;

    private long unitId;
    private String unitName;
    private long bookId;
    private String bookName;
    private String coverUrl;
}
