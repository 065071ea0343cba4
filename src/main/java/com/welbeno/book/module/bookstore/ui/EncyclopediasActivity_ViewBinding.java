/*
 * Binds an EncyclopediasActivity's RecyclerView and back LinearLayout from a root view, and sends
 * debounced taps on the back view to target.onClick(). The constructor fills the target's fields
 * and keeps the back view so unbind() can detach its listener. unbind() works once: it clears
 * target at the end, so a second call throws IllegalStateException.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class EncyclopediasActivity_ViewBinding<T extends EncyclopediasActivity> implements Unbinder {
    protected T target;

    private View viewBack;

    @UiThread
    public EncyclopediasActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.acEncyclopediasRv = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_rv, "field 'acEncyclopediasRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ac_encyclopedias_back, "field 'acEncyclopediasBack' and method 'onClick'");
        target.acEncyclopediasBack = Utils.castView(view, R.id.ac_encyclopedias_back, "field 'acEncyclopediasBack'", LinearLayout.class);
        // Kept so unbind() can still remove the listener after the target's own field has been
        // nulled.
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.acEncyclopediasRv = null;
        target.acEncyclopediasBack = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
