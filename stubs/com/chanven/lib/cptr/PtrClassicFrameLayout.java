// Stand-in for the chanven pull-to-refresh library (com.chanven.lib.cptr), which no registry serves.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the library's class, this adds no classic header, so a pull only shifts the content.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
