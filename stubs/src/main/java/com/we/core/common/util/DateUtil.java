package com.we.core.common.util;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Stand-in for the platform's date helpers.
 */
public final class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss"; 24:00:00 reads as the midnight ending that day.
     */
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DateUtil() {
    }

    /**
     * Milliseconds from a to b (b minus a): negative when b is before a.
     */
    public static long millisBetween(Date a, Date b) {
        return b.getTime() - a.getTime();
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String nowDateString() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the server's time zone.
     */
    public static Date string2Date(String text) {
        return Date.from(LocalDateTime.parse(text, DATE_TIME).atZone(ZoneId.systemDefault()).toInstant());
    }
}
