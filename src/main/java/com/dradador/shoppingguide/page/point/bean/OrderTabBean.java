package com.dradador.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * A tab of the orders screen; its id is the order status it lists.
 */
public class OrderTabBean implements Serializable {

    private String id;
    private String tabName;

    public String getId() {
        return id;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
