package net.calvevan.activity.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Stand-in for the activity platform's activity, with its award settings: chapters read aloud per
 * award (chapterNum) and books per award (readbook).
 */
@Data
public class ActivityDto implements Serializable {

    private long id;
    private String name;
    private int chapterNum;
    private int readbook;
}
