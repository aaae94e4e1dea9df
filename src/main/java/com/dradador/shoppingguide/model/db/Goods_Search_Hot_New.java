package com.dradador.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * A hot search word; assign 1 marks the word the search bars show.
 */
public class Goods_Search_Hot_New extends DataSupport {

    private String name;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
