/*
 * Binds the views of a ReadBookActivity into its fields and sends clicks on five of them to the
 * activity's onClick, then undoes all of this in unbind. The constructor finds each view by id
 * through ButterKnife's Utils, which fails with an error naming the field when a view is missing
 * or has the wrong class. The five clickable views are also kept in private fields so that unbind
 * can remove their listeners. unbind clears target at the end, so a second call throws
 * IllegalStateException.
 */
package com.welbeno.book.module.bookstore.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbeno.book.R;
import com.welbeno.book.support.widget.bookmarkseekbar.MarkSeekBar;

public class ReadBookActivity_ViewBinding<T extends ReadBookActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; it becomes null after unbind, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This field and the next four keep only the views that have click listeners, so unbind can
   * detach them; views bound without clicks are not stored here.
   */
  private View flipView;

  private View btnBackView;

  private View commentLayoutView;

  private View cardLayoutView;

  private View backView;

  @UiThread
  public ReadBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views use two steps, findRequiredView then castView, because the untyped View is
    // still needed afterwards to keep in flipView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.ac_read_book_flipview, "field 'acReadBookFlipview' and method 'onClick'");
    target.acReadBookFlipview = Utils.castView(view, R.id.ac_read_book_flipview, "field 'acReadBookFlipview'", LinearLayout.class);
    flipView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // after the current frame, so two quick taps, even on two of these views, produce only one
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers pass the clicked view to the same onClick, so the activity has to tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_read_book_btn_back, "field 'acReadBookBtnBack' and method 'onClick'");
    target.acReadBookBtnBack = Utils.castView(view, R.id.ac_read_book_btn_back, "field 'acReadBookBtnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call;
    // they need no local reference because nothing has to be detached later.
    target.acReadBookTitle = Utils.findRequiredViewAsType(source, R.id.ac_read_book_title, "field 'acReadBookTitle'", TextView.class);
    target.acReadBookTitleLayout = Utils.findRequiredViewAsType(source, R.id.ac_read_book_title_layout, "field 'acReadBookTitleLayout'", RelativeLayout.class);
    target.acReadBookNowPage = Utils.findRequiredViewAsType(source, R.id.ac_read_book_now_page, "field 'acReadBookNowPage'", TextView.class);
    target.acReadBookSeekbar = Utils.findRequiredViewAsType(source, R.id.ac_read_book_seekbar, "field 'acReadBookSeekbar'", MarkSeekBar.class);
    target.acReadBookTotalPage = Utils.findRequiredViewAsType(source, R.id.ac_read_book_total_page, "field 'acReadBookTotalPage'", TextView.class);
    target.acReadBookTbAutoPlay = Utils.findRequiredViewAsType(source, R.id.ac_read_book_tb_auto_play, "field 'acReadBookTbAutoPlay'", ToggleButton.class);
    target.acReadBookAutoPlayLayout = Utils.findRequiredViewAsType(source, R.id.ac_read_book_auto_play_layout, "field 'acReadBookAutoPlayLayout'", LinearLayout.class);
    target.acReadBookTbSoundRead = Utils.findRequiredViewAsType(source, R.id.ac_read_book_tb_sound_read, "field 'acReadBookTbSoundRead'", ToggleButton.class);
    target.acReadBookSoundReadLayout = Utils.findRequiredViewAsType(source, R.id.ac_read_book_sound_read_layout, "field 'acReadBookSoundReadLayout'", LinearLayout.class);
    target.acReadBookTbBackgroundMusic = Utils.findRequiredViewAsType(source, R.id.ac_read_book_tb_background_music, "field 'acReadBookTbBackgroundMusic'", ToggleButton.class);
    target.acReadBookBackgroundMusicLayout = Utils.findRequiredViewAsType(source, R.id.ac_read_book_background_music_layout, "field 'acReadBookBackgroundMusicLayout'", LinearLayout.class);
    target.acReadBookBottomLayout = Utils.findRequiredViewAsType(source, R.id.ac_read_book_bottom_layout, "field 'acReadBookBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_read_book_comment_layout, "field 'acReadBookCommentLayout' and method 'onClick'");
    target.acReadBookCommentLayout = Utils.castView(view, R.id.ac_read_book_comment_layout, "field 'acReadBookCommentLayout'", LinearLayout.class);
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_read_book_card_layout, "field 'acReadBookCardLayout' and method 'onClick'");
    target.acReadBookCardLayout = Utils.castView(view, R.id.ac_read_book_card_layout, "field 'acReadBookCardLayout'", LinearLayout.class);
    cardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acReadBookRightLayout = Utils.findRequiredViewAsType(source, R.id.ac_read_book_right_layout, "field 'acReadBookRightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_read_book_back, "field 'acReadBookBack' and method 'onClick'");
    target.acReadBookBack = Utils.castView(view, R.id.ac_read_book_back, "field 'acReadBookBack'", LinearLayout.class);
    backView = view;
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
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null means the activity no longer references this view
    // hierarchy after unbind.
    target.acReadBookFlipview = null;
    target.acReadBookBtnBack = null;
    target.acReadBookTitle = null;
    target.acReadBookTitleLayout = null;
    target.acReadBookNowPage = null;
    target.acReadBookSeekbar = null;
    target.acReadBookTotalPage = null;
    target.acReadBookTbAutoPlay = null;
    target.acReadBookAutoPlayLayout = null;
    target.acReadBookTbSoundRead = null;
    target.acReadBookSoundReadLayout = null;
    target.acReadBookTbBackgroundMusic = null;
    target.acReadBookBackgroundMusicLayout = null;
    target.acReadBookBottomLayout = null;
    target.acReadBookCommentLayout = null;
    target.acReadBookCardLayout = null;
    target.acReadBookRightLayout = null;
    target.acReadBookBack = null;

    // Removing the listeners matters because each anonymous listener holds the target activity;
    // the views are then dropped from this binding.
    flipView.setOnClickListener(null);
    flipView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    cardLayoutView.setOnClickListener(null);
    cardLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so that every step above can still reach the activity.
    this.target = null;
  }
}
