package com.example.totomohiro.hnstudy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts. Times from the server are epoch milliseconds, in the phone's time
 * zone. The formats pair up: getMillisecondDate2 and getPastDate give "yyyy-MM-dd";
 * getMillisecondDate3 and test give the chart's day labels "MM-dd"; getMillisecondDate and
 * getThisDate give "yyyy-MM-dd HH:mm", which stringTransDate and differentDays read back.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 日期 "yyyy-MM-dd", e.g. 2000-01-31 (birthday, statement date).
     */
    public static String dateToStr(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /**
     * 年份 "yyyy", e.g. 2018 (high school graduation year).
     */
    public static String dateToStr2(Date date) {
        return format("yyyy", date);
    }

    /**
     * "yyyy-MM-dd HH:mm", e.g. 2024-06-11 09:30.
     */
    public static String getMillisecondDate(long millisecond) {
        return format("yyyy-MM-dd HH:mm", new Date(millisecond));
    }

    /**
     * "yyyy-MM-dd", e.g. 2024-06-11.
     */
    public static String getMillisecondDate2(long millisecond) {
        return format("yyyy-MM-dd", new Date(millisecond));
    }

    /**
     * The same for epoch milliseconds given as text, e.g. "1718035200000".
     */
    public static String getMillisecondDate2(String millisecond) {
        return getMillisecondDate2(Long.parseLong(millisecond));
    }

    /**
     * "MM-dd", e.g. 06-11: the day labels of the study charts.
     */
    public static String getMillisecondDate3(long millisecond) {
        return format("MM-dd", new Date(millisecond));
    }

    /**
     * The same for epoch milliseconds given as text.
     */
    public static String getMillisecondDate3(String millisecond) {
        return getMillisecondDate3(Long.parseLong(millisecond));
    }

    /**
     * "yyyy-MM", e.g. 2024-06: the year-and-month fields of the application form.
     */
    public static String getMillisecondDate4(long millisecond) {
        return format("yyyy-MM", new Date(millisecond));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", e.g. 2024-06-11 09:30:00 (notices).
     */
    public static String getMillisecondDate5(long millisecond) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millisecond));
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm".
     */
    public static String getThisDate() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /**
     * The day that many days before today, "yyyy-MM-dd": getPastDate(0) is today.
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /**
     * The labels "MM-dd" of the last days, oldest first and today last: lastDays(7) gives the
     * seven days from getPastDate(6) to today.
     */
    public static ArrayList<String> lastDays(int days) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, -i);
            list.add(format("MM-dd", calendar.getTime()));
        }
        return list;
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm" text back into a date.
     */
    public static Date stringTransDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date);
    }

    /**
     * Whole calendar days from date1 to date2 (both "yyyy-MM-dd HH:mm"); negative when date2
     * comes first.
     */
    public static int differentDays(String date1, String date2) throws ParseException {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(stringTransDate(date1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(stringTransDate(date2));
        int days = 0;
        while (calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)
                || calendar1.get(Calendar.DAY_OF_YEAR) != calendar2.get(Calendar.DAY_OF_YEAR)) {
            int step = calendar1.before(calendar2) ? 1 : -1;
            calendar1.add(Calendar.DAY_OF_YEAR, step);
            days += step;
        }
        return days;
    }

    /**
     * First day the date pickers offer: 1 January 1950.
     */
    public static Calendar getStarTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1950, Calendar.JANUARY, 1);
        return calendar;
    }

    /**
     * Last day the date pickers offer: 31 December, ten years from now (an education may end in
     * the future).
     */
    public static Calendar getEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR) + 10, Calendar.DECEMBER, 31);
        return calendar;
    }

    /**
     * Whole minutes of a duration in milliseconds, as plain integer text: 90000 gives "1".
     */
    public static String generateTime(long millisecond) {
        return String.valueOf(millisecond / MINUTE);
    }

    /**
     * Whole minutes of a duration in milliseconds: 90000 gives 1.
     */
    public static int generateTime1(long millisecond) {
        return (int) (millisecond / MINUTE);
    }

    /**
     * Whole hours of a duration in milliseconds, as text: 5400000 gives "1".
     */
    public static String generateTime2(long millisecond) {
        return String.valueOf(millisecond / HOUR);
    }

    /**
     * Hours and the remaining minutes of a duration in milliseconds, as "hours,minutes":
     * 5400000 gives "1,30".
     */
    public static String MillisecondForHour(long millisecond) {
        return millisecond / HOUR + "," + millisecond % HOUR / MINUTE;
    }

    /**
     * A duration in milliseconds as "X小时Y分钟": 5400000 gives "1小时30分钟".
     */
    public static String MillisecondForHour2(long millisecond) {
        return millisecond / HOUR + "小时" + millisecond % HOUR / MINUTE + "分钟";
    }

    /**
     * A video time in milliseconds as "mm:ss", or "hh:mm:ss" from one hour on: 65000 gives
     * "01:05".
     */
    public static String stringForTime(long millisecond) {
        long totalSeconds = millisecond / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
