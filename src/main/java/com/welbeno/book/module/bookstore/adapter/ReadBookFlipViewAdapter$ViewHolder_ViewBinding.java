/*
 * Binds the image view of an item_read_book_flip row onto ReadBookFlipViewAdapter.ViewHolder and
 * clears it again. The constructor throws if the row lacks that view or it is not an ImageView.
 * unbind nulls the field and the target, so a second unbind throws IllegalStateException.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class ReadBookFlipViewAdapter$ViewHolder_ViewBinding<T extends ReadBookFlipViewAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReadBookFlipViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itemReadBookFlipImg = Utils.findRequiredViewAsType(source, R.id.item_read_book_flip_img, "field 'itemReadBookFlipImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itemReadBookFlipImg = null;

        this.target = null;
    }
}
