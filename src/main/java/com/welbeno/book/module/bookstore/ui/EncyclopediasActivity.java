/*
 * Shows encyclopedia categories in a two-column grid. initData prepares an empty backing list and
 * adapter, attaches the presenter, opens a loading dialog and asks for the categories, which
 * arrive through showEncyclopedias. Tapping a cell opens EncyclopediasListActivity for that
 * category, and the back control finishes the screen.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.EncyclopediasBean;
import com.welbeno.book.module.bookstore.adapter.EncyclopediasAdapter;
import com.welbeno.book.module.bookstore.contract.EncyclopediaContract;
import com.welbeno.book.module.bookstore.presenter.EncyclopediasPresenter;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediasActivity extends BaseBindActivity implements EncyclopediaContract.View,EncyclopediasAdapter.EncyclopediasItemClickListener{
    @BindView(R.id.ac_encyclopedias_back)
    LinearLayout acEncyclopediasBack;
    @BindView(R.id.ac_encyclopedias_rv)
    RecyclerView acEncyclopediasRv;
    EncyclopediasPresenter presenter;
    LoadingDialog loadingDialog;
    EncyclopediasAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is appended to and never replaced.
     */
    List<EncyclopediasBean.DataBean> dataList;

    @Override
    protected void initData() {
        // The grid and its list exist before the presenter is attached, since showEncyclopedias
        // writes into dataList.
        initRecycler();
        presenter=new EncyclopediasPresenter();
        presenter.attachView(this);
        loadingDialog=LoadingDialog.showDialog(this);
        presenter.loadEncyclopedias();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedias;
    }

    private void initRecycler() {
        GridLayoutManager manager=new GridLayoutManager(this,2);
        acEncyclopediasRv.setLayoutManager(manager);
        // With nested scrolling off, the grid does not take part in a nested-scrolling parent's
        // scroll handling.
        acEncyclopediasRv.setNestedScrollingEnabled(false);
        dataList = new ArrayList<>();
        adapter = new EncyclopediasAdapter(this, dataList);
        adapter.setItemClickListener(this);
        acEncyclopediasRv.setAdapter(adapter);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEncyclopedias(List<EncyclopediasBean.DataBean> encyclopedias) {
        // Appends rather than replaces, so each call adds its items after those already shown;
        // this callback does not close the loading dialog.
        dataList.addAll(encyclopedias);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, EncyclopediasListActivity.class);
        // The category's id travels under the key "type", the only extra EncyclopediasListActivity
        // gets from here.
        intent.putExtra("type", dataList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showConnectionTimeout() {
        if(loadingDialog!=null)
            loadingDialog.dismiss();
        Toast.makeText(EncyclopediasActivity.this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the presenter is detached here; the loading dialog is closed by hideLoading or
        // showConnectionTimeout.
        if(presenter!=null){
            presenter.detachView();
        }
    }

    @OnClick(R.id.ac_encyclopedias_back)
    public void onClick() {
        this.finish();
    }
}
