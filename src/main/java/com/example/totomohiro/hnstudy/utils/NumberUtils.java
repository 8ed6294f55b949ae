package com.example.totomohiro.hnstudy.utils;

/**
 * Progress percentages of a course: finished lessons out of all lessons, rounded down to a whole
 * percent, e.g. 2 of 3 gives 66.
 */
public class NumberUtils {

    /**
     * 百分比向下取整, as text without the "%" sign: 2 of 3 gives "66".
     */
    public static String percentageDown(int finish, int total) {
        return String.valueOf((int) percentageDown2(finish, total));
    }

    /**
     * The same percentage as a number, so callers can compare it with 90.0 or 100. Multiplying
     * before dividing keeps whole results exact: 3 of 3 gives exactly 100.0.
     */
    public static double percentageDown2(int finish, int total) {
        return Math.floor(finish * 100.0 / total);
    }
}
