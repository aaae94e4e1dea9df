package com.dradador.shoppingguide.model;

/**
 * The user's sign-in state: signed today, days in a row and points.
 */
public class SignState {

    private boolean signed;
    private int days;
    private int points;

    public boolean isSigned() {
        return signed;
    }

    public int getDays() {
        return days;
    }

    public int getPoints() {
        return points;
    }
}
