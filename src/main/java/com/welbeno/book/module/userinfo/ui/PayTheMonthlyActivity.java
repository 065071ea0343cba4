/*
 * Offers two subscription options and forwards the choice to PayActivity as string extras. Both
 * options send the same quantity "1" and differ only in the type value: "2" for the month row and
 * "3" for the year row, which PayActivity passes on to its order request. A PlaceholderPresenter
 * is attached in initData and detached in onDestroy. The view callbacks only show a timeout toast
 * or do nothing.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.userinfo.contract.EmptyContract;
import com.welbeno.book.module.userinfo.presenter.PlaceholderPresenter;

public class PayTheMonthlyActivity extends BaseBindActivity implements EmptyContract.View {

    @BindView(R.id.ac_pay_the_monthly_back)
    LinearLayout acPayTheMonthlyBack;
    @BindView(R.id.ac_pay_the_monthly_pay_month)
    RelativeLayout acPayTheMonthlyPayMonth;
    @BindView(R.id.ac_pay_the_monthly_pay_year)
    RelativeLayout acPayTheMonthlyPayYear;


    PlaceholderPresenter presenter;

    @Override
    protected void initData() {
        presenter = new PlaceholderPresenter();
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_the_monthly;
    }

    /**
     * One handler serves all three rows, back included, and switches on the clicked view's id.
     */
    @OnClick({R.id.ac_pay_the_monthly_back, R.id.ac_pay_the_monthly_pay_month, R.id.ac_pay_the_monthly_pay_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_pay_the_monthly_back:
                finish();
                break;
            case R.id.ac_pay_the_monthly_pay_month:
                Intent intent_month = new Intent(this, PayActivity.class);
                // PayActivity reads these keys in its initData, so changing a value here changes
                // what its order request sends.
                intent_month.putExtra(PayActivity.PAY_NUM_EXTRA, "1");
                intent_month.putExtra(PayActivity.PAY_TYPE_EXTRA, "2");
                startActivity(intent_month);
                break;
            case R.id.ac_pay_the_monthly_pay_year:
                Intent intent_year = new Intent(this, PayActivity.class);
                intent_year.putExtra(PayActivity.PAY_NUM_EXTRA, "1");
                intent_year.putExtra(PayActivity.PAY_TYPE_EXTRA, "3");
                startActivity(intent_year);
                break;
        }
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    /**
     * This screen shows no loading indicator, so there is nothing to hide.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
