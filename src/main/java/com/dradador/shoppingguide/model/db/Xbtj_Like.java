/*
 * A LitePal-backed table of like records: each row pairs an rid with an is_like flag and a
 * server_time, stored and read through DataSupport.
 */
package com.dradador.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 点赞记录数据表
 */
public class Xbtj_Like extends DataSupport {

    private int is_like;// 喜欢标记
    private long rid;
    private long server_time;// 服务器时间

    public int getIs_like() {
        return is_like;
    }

    public long getRid() {
        return rid;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
