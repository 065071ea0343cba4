/*
 * Connects BookCommentActivity to its layout. The constructor looks up the rating bar, comment
 * box, both counters and the submit button by id, casting each to its field type. It also routes
 * clicks on the submit and back views to the activity's onClick. Those handlers are ButterKnife
 * DebouncingOnClickListener instances, which drop a click arriving right after another one. unbind
 * nulls the fields, removes both click listeners and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class BookCommentActivity_ViewBinding<T extends BookCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove their click listeners. The back view has no field on the
     * activity; only its click is bound.
     */
    private View sureView;
    private View backView;

    @UiThread
    public BookCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.acBookCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_ratingbar, "field 'acBookCommentRatingbar'", RatingBar.class);
        target.acBookCommentComtent = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_comtent, "field 'acBookCommentComtent'", EditText.class);
        target.acBookCommentCountsRight = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_counts_right, "field 'acBookCommentCountsRight'", TextView.class);
        target.acBookCommentCounts = Utils.findRequiredViewAsType(source, R.id.ac_book_comment_counts, "field 'acBookCommentCounts'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ac_book_comment_sure, "field 'acBookCommentSure' and method 'onClick'");
        target.acBookCommentSure = Utils.castView(view, R.id.ac_book_comment_sure, "field 'acBookCommentSure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ac_book_comment_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.acBookCommentRatingbar = null;
        target.acBookCommentComtent = null;
        target.acBookCommentCountsRight = null;
        target.acBookCommentCounts = null;
        target.acBookCommentSure = null;

        sureView.setOnClickListener(null);
        sureView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
