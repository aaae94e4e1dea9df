/*
 * Parsed answer of the category aggregate call: an ApiResponse wrapping a list of DataBean, one
 * per category.
 */
package com.dradador.shoppingguide.page.index.category.bean;

import com.dradador.shoppingguide.network.ApiResponse;

import java.util.List;

/**
 * Answer of home/agg-class: the categories with their banners and sub-classes.
 */
public class ResponseCategoryPro extends ApiResponse<List<ResponseCategoryPro.DataBean>> {

    /**
     * A category: its cid and name, a banner image with its own jump type and value, and the list
     * of its sub-classes.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Each sub-class has a name, an icon and a jump of its own.
         */
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * A sub-class entry. It has only getters, so nothing here sets its fields.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
