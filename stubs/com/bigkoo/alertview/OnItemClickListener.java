// Stand-in for the bigkoo dialogs (alertview, pickerview), which no registry serves.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** position: the chosen entry of the others list, or -1 for cancel. */
    void onItemClick(Object alertView, int position);
}
