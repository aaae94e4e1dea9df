package com.dradador.shoppingguide.model;

/**
 * A goods item of every goods list; invalid 1 marks a favourite that is no longer on sale.
 */
public class GoodsBean {

    private int id;
    private String title;
    private String price;
    private String org_price;
    private String coupon;
    private int sales;
    private int invalid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOrg_price() {
        return org_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public int getSales() {
        return sales;
    }

    public int getInvalid() {
        return invalid;
    }
}
