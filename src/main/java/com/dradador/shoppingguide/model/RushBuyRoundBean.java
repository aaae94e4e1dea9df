package com.dradador.shoppingguide.model;

import java.io.Serializable;

/**
 * A round of the rush-buy or half-fare screen; status 0 ended, 1 running, 2 coming.
 */
public class RushBuyRoundBean implements Serializable {

    private String id;
    private String round_show;
    private int status;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }

}
