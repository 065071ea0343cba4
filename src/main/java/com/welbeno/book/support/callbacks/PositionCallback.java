/*
 * A callback that hands a single int position to its listener.
 */
package com.welbeno.book.support.callbacks;

public interface PositionCallback {

    void onPosition(int position);
}
