// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr), which no registry serves.
package com.chanven.lib.cptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid inside a PtrFrameLayout; the app adds no header or footer to it. */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * This stub lacks the library's header and footer methods.
     */
    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
