package com.dradador.shoppingguide.model;

import java.util.List;

/**
 * A page of goods/list with the number of all goods that match.
 */
public class GoodsList {

    private int total;
    private List<GoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
