/*
 * Syllable update values held in a Lombok @Data bean, with generated accessors, equals and
 * toString.
 */
package com.calvevan.recite.param.reciteSyllable;

import lombok.Data;

import java.util.Date;

@Data
public class ReciteSyllableUpdateParam {
    /**
     * This is a primitive long, so it reads 0 rather than null when never set.
     */
    private long id;
    private String initial;//声母
    private String finals;//韵母
    private String monosyllable;//单音字
    private int tone;//音调
    private String display;//显示的拼音
    private String interior;//内码
    private String voice;//音频
    private String voicePath;//音频路径
    private long createrId;
    private Date createTime;
    private Date updateTime;
    private boolean deleteMark;
    private long appId;//应用ID
}
