/*
 * Converts a Date to a Jalali "year/month/day" string without padding, for example "1403/1/1". It
 * counts local days from a fixed 1 Farvardin 1403 and steps whole years backward or forward, using
 * the 33-year leap table.
 */
package com.brilano.gps_tracker;

import java.util.Date;
import java.util.TimeZone;

/** Gregorian to Jalali (Solar Hijri) dates, with the 33-year leap cycle. */
public class JalaliCalendar {
    // 1 Farvardin 1403 = 2024-03-20, as days since 1970-01-01
    private static final long FARVARDIN_1_1403 = 19802;

    public static String getJalaliDate(Date date) {
        long millis = date.getTime();
        // Adding the zone offset counts local days; floorDiv rounds down for dates before 1970
        // too.
        long days = Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86400000L) - FARVARDIN_1_1403;
        int year = 1403;
        while (days < 0) {
            year--;
            days += yearLength(year);
        }
        while (days >= yearLength(year)) {
            days -= yearLength(year);
            year++;
        }
        // The first six months have 31 days, the rest 30: 2023-11-06 is day 230 of 1402, so the
        // month index is 6 + 44 / 30 = 7 and the day is 230 − 216 + 1 = 15, giving 1402/8/15.
        int month = days < 186 ? (int) days / 31 : 6 + (int) (days - 186) / 30;
        int day = (int) days - (month < 6 ? month * 31 : 186 + (month - 6) * 30) + 1;
        return year + "/" + (month + 1) + "/" + day;
    }

    private static int yearLength(int year) {
        // For example 1403 % 33 = 17, so 1403 has 366 days and ends on 12/30.
        int r = year % 33;
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30 ? 366 : 365;
    }
}
