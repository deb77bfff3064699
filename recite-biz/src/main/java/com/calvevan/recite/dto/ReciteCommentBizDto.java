/*
 * Extends a comment with a full name, avatar, and a self-typed list that nests child comments.
 */
package com.calvevan.recite.dto;

import java.util.List;

import lombok.Data;

@Data
public class ReciteCommentBizDto extends ReciteCommentDto {

    private String fullName;
    private String avatar;
    private List<ReciteCommentBizDto> childReciteCommentDtos;
}
