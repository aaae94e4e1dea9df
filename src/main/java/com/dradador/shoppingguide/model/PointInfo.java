package com.dradador.shoppingguide.model;

/**
 * The user's points: the number, the estimate of this month and of today.
 */
public class PointInfo {

    private int num;
    private int month;
    private int today;

    public int getNum() {
        return num;
    }

    public int getMonth() {
        return month;
    }

    public int getToday() {
        return today;
    }
}
