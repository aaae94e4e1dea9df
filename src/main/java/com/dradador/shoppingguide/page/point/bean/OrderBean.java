package com.dradador.shoppingguide.page.point.bean;

import org.litepal.crud.DataSupport;

/**
 * An order as the server sends it; a found order is also saved on the device through DataSupport.
 */
public class OrderBean extends DataSupport {

    private String order_no;
    private String title;
    private String amount;
    private int status;
    private String time;

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
