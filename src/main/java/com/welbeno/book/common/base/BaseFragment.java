/*
 * Fragment base that inflates the subclass layout in onCreateView, binds ButterKnife views to that
 * root, then calls initData before returning the root. onDestroyView unbinds, so bound views are
 * released while the fragment itself may live on.
 */
package com.welbeno.book.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment{

    private Unbinder unbinder;
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(),container,false);
        unbinder = ButterKnife.bind(this,rootView);
        initData();
        return rootView;
    }

    protected abstract void initData();

    protected abstract int getLayoutId();

    /** Loading hooks for fragments that are a BaseContract.BaseView; no-ops unless overridden. */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * Looks up a view under rootView; rootView is only set once onCreateView has run, so calling
     * this earlier throws NullPointerException.
     */
    protected View findView(int resId){

        return rootView.findViewById(resId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }
}
