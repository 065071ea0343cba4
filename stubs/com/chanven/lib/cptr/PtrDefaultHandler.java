// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr), which no registry serves.
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler {

    /** A pull starts a refresh only while the content is scrolled to its top. */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content) {
        return !content.canScrollVertically(-1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
