package com.dradador.shoppingguide.model;

import java.util.List;

/**
 * The answer of nine/home: the navigation items and the goods tabs of the 9.9 tab.
 */
public class NineHome {

    private List<Item> navigation;
    private List<Item> tabs;

    public List<Item> getNavigation() {
        return navigation;
    }

    public List<Item> getTabs() {
        return tabs;
    }

    /** A navigation item or tab: its id is the nine filter of goods/list. */
    public static class Item {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
