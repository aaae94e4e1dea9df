package com.dradador.shoppingguide.model;

import java.util.List;

/**
 * A brand of brand/list, a tab of brand/tabs (id, name) or the answer of brand/detail (name, desc, goods).
 */
public class BrandBean {

    private int id;
    private String name;
    private String desc;
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
