/*
 * Feedback form screen: the user enters an opinion and a contact email, and submitting sends them
 * through FeedbackPresenter, but only when the user is logged in and both fields pass validation.
 * initData attaches the activity as the presenter's view and hooks up the text watcher that drives
 * the live character counter. The presenter reports back through onFeedbackSuccess, showMessage,
 * showNetworkError and hideLoading. A loading dialog opens before each send and closes in
 * hideLoading, and the presenter is detached in onDestroy.
 */
package com.welbeno.book.module.userinfo.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.KeyboardUtils;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.module.userinfo.contract.CollectContract;
import com.welbeno.book.module.userinfo.presenter.FeedbackPresenter;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;

public class FeedBackActivity extends BaseBindActivity  implements TextWatcher, CollectContract.View {


    @BindView(R.id.ac_feedback_btn_back)
    ImageView acFeedbackBtnBack;

    @BindView(R.id.ac_feedback_opinion)
    EditText acFeedbackOpinion;
    @BindView(R.id.ac_feedback_email)
    EditText acFeedbackEmail;
    @BindView(R.id.ac_feedback_btn_sure)
    Button acFeedbackBtnSure;
    @BindView(R.id.ac_feedback_back)
    LinearLayout acFeedbackBack;
    @BindView(R.id.ac_feedback_counts_right)
    TextView acFeedbackCountsRight;
    @BindView(R.id.ac_feedback_counts)
    TextView acFeedbackCounts;
    /**
     * Created and attached in initData and detached in onDestroy; the null check there covers the
     * case where initData never ran.
     */
    FeedbackPresenter presenter;
    /**
     * Set only when a send starts and null until then, which is why hideLoading checks it.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        presenter=new FeedbackPresenter();
        presenter.attachView(this);
        // Only the opinion field is watched, so the counter reflects that field alone.
        acFeedbackOpinion.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @OnClick({R.id.ac_feedback_btn_back,R.id.ac_feedback_btn_sure,R.id.ac_feedback_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_feedback_back:
                finish();
                break;
            case R.id.ac_feedback_btn_back:
                finish();
                break;
            case R.id.ac_feedback_btn_sure:
                // Without a session nothing is validated or sent; the user is taken to
                // LoginActivity instead.
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    String str_opinion=acFeedbackOpinion.getText().toString().trim();
                    String str_email = acFeedbackEmail.getText().toString().trim();
                    // Both strings are trimmed first, so a whitespace-only opinion counts as empty
                    // and the 5 to 200 limit applies to the trimmed length: "  hi  " has length 2
                    // and is rejected, while exactly 5 or exactly 200 characters pass.
                    if (TextUtils.isEmpty(str_opinion)||TextUtils.isEmpty(str_email)
                            ||!KeyboardUtils.isEmail(str_email)||str_opinion.length()<5||str_opinion.length()>200){
                        // The checks are repeated in a fixed order so that only the first failing
                        // rule shows its message: empty opinion, then empty email, then
                        // KeyboardUtils.isEmail, then the length range.
                        if (TextUtils.isEmpty(str_opinion)){
                            Toast.makeText(this,"\u8bf7\u8f93\u5165\u53cd\u9988\u610f\u89c1!",Toast.LENGTH_SHORT).show();
                        }else if (TextUtils.isEmpty(str_email)){
                            Toast.makeText(this,"\u8bf7\u8f93\u5165\u8054\u7cfb\u90ae\u7bb1!",Toast.LENGTH_SHORT).show();
                        }else if (!KeyboardUtils.isEmail(str_email)){
                            Toast.makeText(this,"\u8bf7\u8f93\u5165\u6b63\u786e\u683c\u5f0f\u90ae\u7bb1!",Toast.LENGTH_SHORT).show();
                        }else if (str_opinion.length()<5||str_opinion.length()>200){
                            Toast.makeText(this,"\u8bf7\u8f93\u51655-200\u4e2a\u5b57\u53cd\u9988\u610f\u89c1!",Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // The dialog handle is kept so hideLoading can close it when the presenter
                    // reports back.
                    loadingDialog=LoadingDialog.show(this);
                    presenter.sendFeedback(UserManager.getUserId(),str_email,str_opinion);
                } else {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
        }
    }

    @Override
    public void onFeedbackSuccess() {
        Toast.makeText(this, "\u6211\u4eec\u5df2\u6536\u5230\u60a8\u7684\u53cd\u9988\u3002\u611f\u8c22\u60a8\u5bf9\u4e2d\u56fd\u8fde\u73af\u753b\u7684\u652f\u6301\uff01",Toast.LENGTH_SHORT).show();
        // Closing the form after the confirmation toast discards the entered text.
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to Toast.
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the raw length including spaces, so it can differ from the trimmed length the
        // submit check uses.
        acFeedbackCounts.setText(""+s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null){
            presenter.detachView();
        }
    }
}
