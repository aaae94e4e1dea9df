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

    public void setId(String id) {
        this.id = id;
    }

    public String getRound_show() {
        return round_show;
    }

    public void setRound_show(String round_show) {
        this.round_show = round_show;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
