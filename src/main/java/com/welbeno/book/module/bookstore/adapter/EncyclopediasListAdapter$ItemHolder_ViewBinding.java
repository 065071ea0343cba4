/*
 * Fills and clears the three view fields of an EncyclopediasListAdapter.ItemHolder: title,
 * description and picture. ButterKnife.bind in the holder's constructor creates this object, and
 * its constructor finds each view by id under the row. unbind sets the fields back to null and
 * releases the holder, and a repeated call throws.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class EncyclopediasListAdapter$ItemHolder_ViewBinding<T extends EncyclopediasListAdapter.ItemHolder> implements Unbinder{
  protected T target;

  @UiThread
  public EncyclopediasListAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class. The
    // layout item_encyclopedias_list must therefore keep all three ids with these widget types.
    target.itemEncyclopediasListName = Utils.findRequiredViewAsType(source, R.id.item_encyclopedias_list_name, "field 'itemEncyclopediasListName'", TextView.class);
    target.itemEncyclopediasListDesc = Utils.findRequiredViewAsType(source, R.id.item_encyclopedias_list_desc, "field 'itemEncyclopediasListDesc'", TextView.class);
    target.itemEncyclopediasListImg = Utils.findRequiredViewAsType(source, R.id.item_encyclopedias_list_img, "field 'itemEncyclopediasListImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemEncyclopediasListName = null;
    target.itemEncyclopediasListDesc = null;
    target.itemEncyclopediasListImg = null;

    // Clearing target marks the binding as spent, which the null check above relies on.
    this.target = null;
  }
}
