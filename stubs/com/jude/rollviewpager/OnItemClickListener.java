// Stand-in for the rollviewpager banner library (com.jude.rollviewpager), which no registry serves.
package com.jude.rollviewpager;

public interface OnItemClickListener {

    /** position: the banner's index in the adapter's real items. */
    void onItemClick(int position);
}
