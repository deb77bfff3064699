/*
 * Syllable search criteria held in a Lombok @Data bean, with generated getters, setters, equals,
 * hashCode and toString.
 */
package com.calvevan.recite.param.reciteSyllable;

import lombok.Data;

import java.util.Date;

@Data
public class ReciteSyllableSearchParam {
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
    /**
     * This field is primitive, so it defaults to false, and the numeric fields default to 0; an
     * unset value looks the same as an explicit one.
     */
    private boolean deleteMark;
    private long appId;//应用ID
}
