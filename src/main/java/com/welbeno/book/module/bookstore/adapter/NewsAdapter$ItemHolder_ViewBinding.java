/*
 * Binds the six views of a news row onto the fields of NewsAdapter.ItemHolder and clears them
 * again. The constructor looks up each view by id in the row's root view and casts it to the
 * field's type. A missing or mistyped view makes the lookup throw, with the quoted field name in
 * the message. unbind nulls every field and then the stored target.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class NewsAdapter$ItemHolder_ViewBinding<T extends NewsAdapter.ItemHolder> implements Unbinder {
    /**
     * Holder being bound. It is set to null by unbind, which is how a second unbind call is
     * detected and rejected with IllegalStateException.
     */
    protected T target;

    @UiThread
    public NewsAdapter$ItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemNewsImg = Utils.findRequiredViewAsType(source, R.id.item_news_img, "field 'itemNewsImg'", ImageView.class);
        target.itemNewsTitle = Utils.findRequiredViewAsType(source, R.id.item_news_title, "field 'itemNewsTitle'", TextView.class);
        target.itemNewsDes = Utils.findRequiredViewAsType(source, R.id.item_news_des, "field 'itemNewsDes'", TextView.class);
        target.itemNewsDate = Utils.findRequiredViewAsType(source, R.id.item_news_date, "field 'itemNewsDate'", TextView.class);
        target.itemNewsCommentCount = Utils.findRequiredViewAsType(source, R.id.item_news_comment_count, "field 'itemNewsCommentCount'", TextView.class);
        target.itemNewsCommentLayout = Utils.findRequiredViewAsType(source, R.id.item_news_comment_layout, "field 'itemNewsCommentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemNewsImg = null;
        target.itemNewsTitle = null;
        target.itemNewsDes = null;
        target.itemNewsDate = null;
        target.itemNewsCommentCount = null;
        target.itemNewsCommentLayout = null;

        this.target = null;
    }
}
