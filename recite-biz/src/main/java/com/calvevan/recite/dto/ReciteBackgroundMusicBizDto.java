/*
 * Adds a single resource URL field, with Lombok accessors, to ReciteBackgroundMusicDto.
 */
package com.calvevan.recite.dto;

import lombok.Data;

@Data
public class ReciteBackgroundMusicBizDto extends ReciteBackgroundMusicDto{
    private String resourceUrl;
}
