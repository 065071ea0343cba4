/*
 * Binds the twelve views of an EncyclopediasCommentActivity from a root view and sends debounced
 * taps on four of them to target.onClick(View). The tapped view is passed along, so the activity
 * tells the four apart by id. The constructor fills the target's fields and keeps each clickable
 * view in its own field. unbind() nulls the target fields, removes the four listeners and clears
 * target, so a second call throws IllegalStateException.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class EncyclopediasCommentActivity_ViewBinding<T extends EncyclopediasCommentActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields let unbind() detach the listeners after the target's view fields have
     * already been set to null.
     */
    private View viewBack;
    private View viewCancel;
    private View viewSend;
    private View viewClickLayout;

    @UiThread
    public EncyclopediasCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView, so one lookup feeds both the
        // field and the listener. The description names both uses and appears in the error if the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ac_encyclopedias_comment_back, "field 'acEncyclopediasCommentBack' and method 'onClick'");
        target.acEncyclopediasCommentBack = Utils.castView(view, R.id.ac_encyclopedias_comment_back, "field 'acEncyclopediasCommentBack'", LinearLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, and the activity's switch on getId() uses it to pick
                // the action.
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in a single call.
        target.acEncyclopediasCommentRv = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_rv, "field 'acEncyclopediasCommentRv'", RecyclerView.class);
        target.acEncyclopediasCommentPtr = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_ptr, "field 'acEncyclopediasCommentPtr'", PtrClassicFrameLayout.class);
        target.acEncyclopediasCommentCounts = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_counts, "field 'acEncyclopediasCommentCounts'", TextView.class);
        target.acEncyclopediasCommentInputCommentTv = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_input_comment_tv, "field 'acEncyclopediasCommentInputCommentTv'", TextView.class);
        // The cancel, send and click-layout views repeat the back view's pattern, and each keeps
        // its view in its own field.
        view = Utils.findRequiredView(source, R.id.ac_encyclopedias_comment_cacel, "field 'acEncyclopediasCommentCacel' and method 'onClick'");
        target.acEncyclopediasCommentCacel = Utils.castView(view, R.id.ac_encyclopedias_comment_cacel, "field 'acEncyclopediasCommentCacel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_encyclopedias_comment_send, "field 'acEncyclopediasCommentSend' and method 'onClick'");
        target.acEncyclopediasCommentSend = Utils.castView(view, R.id.ac_encyclopedias_comment_send, "field 'acEncyclopediasCommentSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.acEncyclopediasCommentUpLayout = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_up_layout, "field 'acEncyclopediasCommentUpLayout'", RelativeLayout.class);
        target.acEncyclopediasCommentInputComment = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_input_comment, "field 'acEncyclopediasCommentInputComment'", EditText.class);
        target.acEncyclopediasCommentSendLayout = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_send_layout, "field 'acEncyclopediasCommentSendLayout'", RelativeLayout.class);
        target.acEncyclopediasCommentInputLayout = Utils.findRequiredViewAsType(source, R.id.ac_encyclopedias_comment_input_layout, "field 'acEncyclopediasCommentInputLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ac_encyclopedias_comment_click_layout, "field 'acEncyclopediasCommentClickLayout' and method 'onClick'");
        target.acEncyclopediasCommentClickLayout = Utils.castView(view, R.id.ac_encyclopedias_comment_click_layout, "field 'acEncyclopediasCommentClickLayout'", RelativeLayout.class);
        viewClickLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a repeated unbind fails here instead of
        // touching nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.acEncyclopediasCommentBack = null;
        target.acEncyclopediasCommentRv = null;
        target.acEncyclopediasCommentPtr = null;
        target.acEncyclopediasCommentCounts = null;
        target.acEncyclopediasCommentInputCommentTv = null;
        target.acEncyclopediasCommentCacel = null;
        target.acEncyclopediasCommentSend = null;
        target.acEncyclopediasCommentUpLayout = null;
        target.acEncyclopediasCommentInputComment = null;
        target.acEncyclopediasCommentSendLayout = null;
        target.acEncyclopediasCommentInputLayout = null;
        target.acEncyclopediasCommentClickLayout = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reach the activity through them.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewClickLayout.setOnClickListener(null);
        viewClickLayout = null;

        // Clearing target is what makes a later unbind call throw.
        this.target = null;
    }
}
