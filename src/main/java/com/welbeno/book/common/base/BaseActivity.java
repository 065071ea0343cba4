/*
 * An abstract AppCompatActivity base whose loading hooks have empty bodies, so calling them on a
 * subclass that does not override them does nothing.
 */
package com.welbeno.book.common.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of every screen. The loading hooks are no-ops here, so each activity meets
 * BaseContract.BaseView; screens with a loading dialog override them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void showLoading() {
    }

    public void hideLoading() {
    }
}
