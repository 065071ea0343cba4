/*
 * Fills and clears the seven view fields of a CommentAdapter.ItemHolder: avatar, nickname, time,
 * praise count, praise icon, rating bar and content. ButterKnife.bind in the holder's constructor
 * creates this object, and its constructor finds each view by id under the row's root. unbind
 * empties the fields again and drops the holder, and a second call throws.
 */
package com.welbeno.book.module.bookstore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbeno.book.R;

public class CommentAdapter$ItemHolder_ViewBinding<T extends CommentAdapter.ItemHolder> implements Unbinder{
  protected T target;

  @UiThread
  public CommentAdapter$ItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from item_comment or names a view of another class.
    // A renamed id therefore fails when the first holder is built, not later when a field is read.
    target.itemCommentUserImg = Utils.findRequiredViewAsType(source, R.id.item_comment_user_img, "field 'itemCommentUserImg'", ImageView.class);
    target.itemCommentUserName = Utils.findRequiredViewAsType(source, R.id.item_comment_user_name, "field 'itemCommentUserName'", TextView.class);
    target.itemCommentTime = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'itemCommentTime'", TextView.class);
    target.itemCommentLiveCounts = Utils.findRequiredViewAsType(source, R.id.item_comment_live_counts, "field 'itemCommentLiveCounts'", TextView.class);
    target.itemCommentLiveCb = Utils.findRequiredViewAsType(source, R.id.item_comment_live_cb, "field 'itemCommentLiveCb'", ImageView.class);
    // The rating view must be a RatingBar, since CommentAdapter calls setRating on it.
    target.itemCommentRatingbar = Utils.findRequiredViewAsType(source, R.id.item_comment_ratingbar, "field 'itemCommentRatingbar'", RatingBar.class);
    target.itemCommentContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'itemCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemCommentUserImg = null;
    target.itemCommentUserName = null;
    target.itemCommentTime = null;
    target.itemCommentLiveCounts = null;
    target.itemCommentLiveCb = null;
    target.itemCommentRatingbar = null;
    target.itemCommentContent = null;

    // Dropping target is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
