/*
 * Shows book categories in a two-column grid that a ClassPresenter fills once, when the fragment
 * initialises. showClasses replaces the whole list, while the timeout, hideLoading and onDestroy
 * paths each dismiss the loading dialog.
 */
package com.welbeno.book.module.discovered.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.model.entity.BookClassBean;
import com.welbeno.book.module.discovered.presenter.ClassContract;
import com.welbeno.book.module.discovered.presenter.ClassPresenter;
import com.welbeno.book.module.discovered.adapter.Dis_ClassAdapter;
import com.welbeno.book.support.widget.DividerItemDecoration2;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @project: com.welbeno.book.module.discovered.ui
 * @description: 发现界面-分类界面
 */
public class Dis_ClassFragment extends BaseFragment implements ClassContract.View {
    @BindView(R.id.fm_dis_class_rv)
    RecyclerView fmDisClassRv;
    ClassPresenter presenter;
    LoadingDialog loadingDialog;
    Dis_ClassAdapter adapter;
    List<BookClassBean.DataBean> classes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dis_class;
    }

    @Override
    protected void initData() {
        // The list and adapter are built before loadClasses, because showClasses writes into
        // classes and notifies adapter.
        initRecyclerView();
        loadingDialog = LoadingDialog.create(getActivity());
        presenter = new ClassPresenter();
        presenter.attachView(this);
        presenter.loadClasses();
    }

    private void initRecyclerView() {
        // Span count 2 puts two categories on each grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        fmDisClassRv.setLayoutManager(layoutManager);
        fmDisClassRv.addItemDecoration(new DividerItemDecoration2(getActivity()));
        classes = new ArrayList<>();
        adapter = new Dis_ClassAdapter(getActivity(), classes);
        fmDisClassRv.setAdapter(adapter);
    }


    @Override
    public void showClasses(List<BookClassBean.DataBean> classes_) {
        // Clearing first means a repeated load replaces the categories instead of duplicating
        // them.
        classes.clear();
        classes.addAll(classes_);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover destruction before initData has created the dialog or the
        // presenter.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void showConnectionTimeout() {
        // No retry is made; the grid keeps whatever it already showed.
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
