/*
 * Finds AllBooksOnClassActivity's views by id, stores them in its fields, and sends back-button
 * clicks to its onClick through a debouncing listener. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.welbeno.book.module.discovered.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;

public class AllBooksOnClassActivity_ViewBinding<T extends AllBooksOnClassActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back-button view so unbind can remove the click listener it set.
   */
  private View view2131558572;

  @UiThread
  public AllBooksOnClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the text names the field in that error.
    target.acAllBooksOnClassRv = Utils.findRequiredViewAsType(source, R.id.ac_all_books_on_class_rv, "field 'acAllBooksOnClassRv'", RecyclerView.class);
    target.acAllBooksOnClassPtr = Utils.findRequiredViewAsType(source, R.id.ac_all_books_on_class_ptr, "field 'acAllBooksOnClassPtr'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ac_book_comment_back, "field 'acBookCommentBack' and method 'onClick'");
    target.acBookCommentBack = Utils.castView(view, R.id.ac_book_comment_back, "field 'acBookCommentBack'", LinearLayout.class);
    view2131558572 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acAllBooksTitle = Utils.findRequiredViewAsType(source, R.id.ac_all_books_title, "field 'acAllBooksTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acAllBooksOnClassRv = null;
    target.acAllBooksOnClassPtr = null;
    target.acBookCommentBack = null;
    target.acAllBooksTitle = null;

    view2131558572.setOnClickListener(null);
    view2131558572 = null;

    this.target = null;
  }
}
