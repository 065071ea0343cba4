/*
 * Shows the user's subscription state. On start it attaches a RechargePresenter, shows a loading
 * dialog and asks for the user's plans, and the presenter answers through the
 * MonthlyOpenContract.View callbacks. showMonthlyPlans compares the first plan's end date with the
 * current time. It then switches between an opened layout that shows the end date and a not-opened
 * layout, and relabels the pay button to match. The pay button opens PayTheMonthlyActivity and the
 * back row finishes the screen; the presenter is attached in initData and detached in onDestroy.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.DateUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.OpenTheMonthlyBean;
import com.welbeno.book.module.userinfo.contract.MonthlyOpenContract;
import com.welbeno.book.module.userinfo.presenter.RechargePresenter;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.Date;
import java.util.List;

/**
 * Describe:开通包月页面
 */
public class OpenTheMonthlyActivity extends BaseBindActivity implements MonthlyOpenContract.View {

    @BindView(R.id.ac_open_the_monthly_back)
    LinearLayout acOpenTheMonthlyBack;
    @BindView(R.id.ac_open_the_monthly_opened)
    LinearLayout acOpenTheMonthlyOpened;
    @BindView(R.id.ac_open_the_monthly_pay)
    Button acOpenTheMonthlyPay;
    @BindView(R.id.ac_open_the_monthly_no_month_layout)
    LinearLayout acOpenTheMonthlyNoMonthLayout;
    @BindView(R.id.activity_open_the_monthly_about)
    TextView activityOpenTheMonthlyAbout;
    @BindView(R.id.ac_open_the_monthly_opened_end_time)
    TextView acOpenTheMonthlyOpenedEndTime;

    /**
     * Created and attached in initData and null before that, which is why onDestroy checks it
     * before detaching.
     */
    RechargePresenter presenter;

    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        presenter = new RechargePresenter();
        presenter.attachView(this);
        // The dialog opened here stays up until the hideLoading callback dismisses it.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        // The user id and the two fixed string arguments go to the presenter unchanged; results
        // come back through showMonthlyPlans, showMessage or showNetworkError.
        presenter.loadMonthlyPlans(UserManager.getUserId(), "1", "10");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_the_monthly;
    }

    @OnClick(R.id.ac_open_the_monthly_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.ac_open_the_monthly_pay, R.id.activity_open_the_monthly_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_open_the_monthly_pay:
                Intent intent_pay = new Intent(this, PayTheMonthlyActivity.class);
                startActivity(intent_pay);
                break;
        }
    }

    /**
     * Only the first list entry is read, and a null first entry leaves both layouts as they were.
     * The end-date string is parsed and compared with the current time using Date.after, which is
     * strict: an end date one hour ahead counts as opened, while one equal to now or earlier shows
     * the not-opened layout.
     */
    @Override
    public void showMonthlyPlans(List<OpenTheMonthlyBean.DataBeanX.DataBean> data) {
        //我的包月信息

        if (data.get(0) != null) {
            String str_end_time = data.get(0).getEnddate();
            Date end_date = DateUtils.parseDate(str_end_time);
            Log.e("getMonthlySuccess: ", "end_date" + end_date.getTime() + "new Date(TimeUtils.getCurrentTimeInLong())" + new Date(DateUtils.getCurrentTimeInLong()).getTime());
            if (end_date.after(new Date(DateUtils.getCurrentTimeInLong()))) {//已开通包月
                acOpenTheMonthlyOpened.setVisibility(View.VISIBLE);
                acOpenTheMonthlyNoMonthLayout.setVisibility(View.GONE);
                // The raw end-date string, not the parsed Date, is what the user sees.
                acOpenTheMonthlyOpenedEndTime.setText(str_end_time + "");
                acOpenTheMonthlyPay.setText("续订");
            } else {
                acOpenTheMonthlyOpened.setVisibility(View.GONE);
                acOpenTheMonthlyNoMonthLayout.setVisibility(View.VISIBLE);
                acOpenTheMonthlyPay.setText("进入包月");
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }
}
