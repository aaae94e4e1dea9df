/*
 * Plain data holder for the module grids the personal tab lays out; the three lists are filled by
 * JSON parsing, so a grid missing from the answer stays null rather than empty.
 */
package com.dradador.shoppingguide.model;

import java.util.List;

/**
 * The three module grids of the personal tab; each item follows the jump table.
 */
public class PersonalModules {

    private List<Item> activity;
    private List<Item> tools;
    private List<Item> tk_tools;

    public List<Item> getActivity() {
        return activity;
    }

    public List<Item> getTools() {
        return tools;
    }

    public List<Item> getTk_tools() {
        return tk_tools;
    }

    /**
     * A grid entry; jump_value is kept as a string whatever the jump_type is.
     */
    public static class Item {

        private String title;
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }
}
