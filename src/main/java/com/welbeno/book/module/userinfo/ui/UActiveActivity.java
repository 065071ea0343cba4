/*
 * Lets the user activate a product by entering its serial number: a text watcher on the serial
 * field enables and colors the confirm button, and the confirm click validates the trimmed serial
 * before handing it to AccountBindingPresenter. Replies arrive through the SignatureContract.View
 * callbacks: showMessage and showError put the presenter's text in a toast, and onNetworkError
 * shows a timeout toast and closes the loading dialog. The presenter is attached in initData and
 * detached in onDestroy.
 */
package com.welbeno.book.module.userinfo.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.module.userinfo.contract.SignatureContract;
import com.welbeno.book.module.userinfo.presenter.AccountBindingPresenter;
import com.welbeno.book.support.widget.LoadingDialog;

/**
 *U盘激活界面
 */

 public class UActiveActivity extends BaseBindActivity implements TextWatcher, SignatureContract.View{
     @BindView(R.id.ac_u_active_u_num)
     EditText acUActiveUNum;
     @BindView(R.id.ac_u_active_sure)
     Button acUActiveSure;
     @BindView(R.id.ac_u_active_about)
     TextView acUActiveAbout;
     @BindView(R.id.ac_u_active_back)
     LinearLayout acUActiveBack;
     AccountBindingPresenter presenter;
     /**
      * Holds the dialog of the latest request so the callbacks can dismiss it, and stays null
      * until the first request.
      */
     LoadingDialog loadingDialog;
     @Override
     protected void initData() {
         presenter=new AccountBindingPresenter();
         presenter.attachView(this);
         // Only this field is watched, so onTextChanged always sees the serial text.
         acUActiveUNum.addTextChangedListener(this);
     }

     @Override
     protected int getLayoutId() {
         return R.layout.activity_u_active;
     }

     @Override
     public void onNetworkError() {
         Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
         if (loadingDialog!=null){
             loadingDialog.dismiss();
         }
     }

     @Override
     public void hideLoading() {
         if (loadingDialog!=null){
             loadingDialog.dismiss();
         }
     }

     @Override
     public void showMessage(String msg) {
         // Concatenating with "" turns a null msg into the text "null" instead of passing null to
         // the toast.
         Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
     }

     @Override
     public void showError(String msg) {
         Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();
     }

     @OnClick({R.id.ac_u_active_back, R.id.ac_u_active_sure, R.id.ac_u_active_about})
     public void onClick(View view) {
         switch (view.getId()) {
             case R.id.ac_u_active_back:
                 finish();
                 break;
             case R.id.ac_u_active_sure://向服务器请求激活
                 // Trimmed first, so surrounding spaces don't count toward the 12-character
                 // minimum.
                 String str_u_num=acUActiveUNum.getText().toString().trim();
                  // Both conditions must hold: e.g. "ABC123" has 6 characters and falls to the
                  // short-serial toast, while any serial of 12 or more characters goes to the
                  // request.
                  if (!TextUtils.isEmpty(str_u_num)&&str_u_num.length()>=12){//判断用户输入合法
                      loadingDialog=LoadingDialog.show(this);
                      // The serial goes out through the presenter's bindSequence together with
                      // the user id; the dialog opened above is closed by hideLoading or
                      // onNetworkError.
                      presenter.bindSequence(UserManager.getUserId(),str_u_num);
                  }else if (str_u_num.length()<12){
                      Toast.makeText(this, "请输入正确U盘阅读器产品序列号!", Toast.LENGTH_SHORT).show();
                  }else {
                      Toast.makeText(this, "请输入U盘阅读器产品序列号!", Toast.LENGTH_SHORT).show();
                  }
                 break;
             case R.id.ac_u_active_about:
                 break;
         }
     }

     @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {

     }

     @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {
         // s is the whole current text, so the button is enabled for any non-empty text, even a
         // single space; the 12-character check in onClick still applies after trimming.
         if (s.length()>0){
             acUActiveSure.setBackgroundColor(Color.parseColor("#ED524D"));
             acUActiveSure.setClickable(true);
         }else {
             acUActiveSure.setBackgroundColor(Color.parseColor("#F3F3F3"));
             acUActiveSure.setClickable(false);
         }
     }

     @Override
     public void afterTextChanged(Editable s) {

     }

     @Override
     protected void onDestroy() {
         super.onDestroy();
         // The null check keeps destroy from failing if the presenter was never created.
         if (presenter!=null){
             presenter.detachView();
         }
     }
 }
