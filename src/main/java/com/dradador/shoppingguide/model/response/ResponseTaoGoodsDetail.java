/*
 * Holds a goods-detail response in plain fields: api and v as strings, ret as a list of strings,
 * and data holding two string lists. It has only getters and setters, so any field never set stays
 * null.
 */
package com.dradador.shoppingguide.model.response;

import java.util.List;

public class ResponseTaoGoodsDetail {

    private String api;
    private DataBean data;
    private List<String> ret;
    private String v;

    public String getApi() {
        return api;
    }

    public DataBean getData() {
        return data;
    }

    public List<String> getRet() {
        return ret;
    }

    public String getV() {
        return v;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Nested holder for the data field, with two independent string lists, images and pages.
     * Nothing links their sizes.
     */
    public static class DataBean {
        private List<String> images;
        private List<String> pages;

        public List<String> getImages() {
            return images;
        }

        public List<String> getPages() {
            return pages;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setPages(List<String> pages) {
            this.pages = pages;
        }
    }
}
