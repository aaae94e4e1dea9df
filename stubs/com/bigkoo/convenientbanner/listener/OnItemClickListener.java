// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), which is not served.
package com.bigkoo.convenientbanner.listener;

/** Click on an item at a position. */
public interface OnItemClickListener {

    /** The item at position was clicked. */
    void onItemClick(int position);
}
