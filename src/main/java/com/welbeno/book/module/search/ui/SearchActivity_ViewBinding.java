/*
 * Looks up each of the search screen's eight bound views by id and assigns them to its fields.
 * Clicks on the cancel text and the clear-history button are routed to the activity's onClick
 * through the library's debouncing listener. unbind reverses all of this: it nulls the fields,
 * removes both listeners and drops the target.
 */
package com.welbeno.book.module.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.welbeno.book.R;
import com.welbeno.book.support.widget.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from this same view after the target's fields are
   * nulled.
   */
  private View cancelView;

  private View clearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.acSearchEt = Utils.findRequiredViewAsType(source, R.id.ac_search_et, "field 'acSearchEt'", EditText.class);
    // Lookup and type check are split here because the untyped view is also needed to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ac_search_cancal, "field 'acSearchCancal' and method 'onClick'");
    target.acSearchCancal = Utils.castView(view, R.id.ac_search_cancal, "field 'acSearchCancal'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onClick, which picks its action by view id.
        target.onClick(p0);
      }
    });
    target.acSearchFlow = Utils.findRequiredViewAsType(source, R.id.ac_search_flow, "field 'acSearchFlow'", FlowLayout.class);
    target.acSearchHistoryRv = Utils.findRequiredViewAsType(source, R.id.ac_search_history_rv, "field 'acSearchHistoryRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_search_clear_history, "field 'acSearchClearHistory' and method 'onClick'");
    target.acSearchClearHistory = Utils.castView(view, R.id.ac_search_clear_history, "field 'acSearchClearHistory'", Button.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acSearchHistoryLl = Utils.findRequiredViewAsType(source, R.id.ac_search_history_ll, "field 'acSearchHistoryLl'", LinearLayout.class);
    target.acSearchRv = Utils.findRequiredViewAsType(source, R.id.ac_search_rv, "field 'acSearchRv'", RecyclerView.class);
    target.acSearchPtr = Utils.findRequiredViewAsType(source, R.id.ac_search_ptr, "field 'acSearchPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acSearchEt = null;
    target.acSearchCancal = null;
    target.acSearchFlow = null;
    target.acSearchHistoryRv = null;
    target.acSearchClearHistory = null;
    target.acSearchHistoryLl = null;
    target.acSearchRv = null;
    target.acSearchPtr = null;

    // Removing the listeners stops the views from holding the activity through the target each
    // listener captures.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    this.target = null;
  }
}
