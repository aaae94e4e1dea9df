/*
 * Request parameters carrying a single item_num_id for fetching an item's detail pictures.
 */
package com.dradador.shoppingguide.model.request;

/**
 * 拉取详情图片请求参数
 */
public class RequestDetailPic {
    String item_num_id;

    public String getItem_num_id() {
        return item_num_id;
    }

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }
}
