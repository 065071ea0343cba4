/*
 * An immutable holder of one page number, which MarkSeekBar compares through its page field.
 */
package com.welbeno.book.support.widget.bookmarkseekbar;

/** A bookmark on a page (0-based). */
public class Mark {

    public final int page;

    public Mark(int page) {
        this.page = page;
    }
}
