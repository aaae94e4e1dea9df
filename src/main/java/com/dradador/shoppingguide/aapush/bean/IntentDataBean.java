package com.dradador.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * What a push message opens: its type (6 a url, 13 a list on the home pick page) and url.
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
