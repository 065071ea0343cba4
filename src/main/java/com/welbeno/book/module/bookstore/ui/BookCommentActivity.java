/*
 * Lets a logged-in user rate and comment on one book, whose id arrives in the intent extra
 * EXTRA_BOOK_ID. onCreate binds the views, starts a live character count on the comment box and
 * attaches a BookScorePresenter. The submit button checks login, a non-zero rating and a trimmed
 * length of 5 to 200 characters, then shows a loading dialog and calls submitComment. The four
 * presenter callbacks below each dismiss that dialog, and a successful post also closes the
 * screen. onDestroy unbinds the views and detaches the presenter.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseActivity;
import com.welbeno.book.module.bookstore.contract.BookContract;
import com.welbeno.book.module.bookstore.presenter.BookScorePresenter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;

public class BookCommentActivity extends BaseActivity implements TextWatcher, BookContract.CommentView {

    @BindView(R.id.ac_book_comment_ratingbar)
    RatingBar acBookCommentRatingbar;
    @BindView(R.id.ac_book_comment_comtent)
    EditText acBookCommentComtent;
    @BindView(R.id.ac_book_comment_counts_right)
    TextView acBookCommentCountsRight;
    @BindView(R.id.ac_book_comment_counts)
    TextView acBookCommentCounts;
    @BindView(R.id.ac_book_comment_sure)
    Button acBookCommentSure;
    Unbinder unbinder;
    String bookId;
    public static final String EXTRA_BOOK_ID = "book_id";

    BookScorePresenter commentPresenter;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_comment);
        unbinder = ButterKnife.bind(this);

        setupCommentWatcher();

        // getStringExtra returns null when the extra is absent. The value is passed to
        // submitComment as is.
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);

        commentPresenter = new BookScorePresenter();
        commentPresenter.attachView(this);
    }

    private void setupCommentWatcher() {
        acBookCommentComtent.addTextChangedListener(this);
    }

    @OnClick({R.id.ac_book_comment_sure, R.id.ac_book_comment_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_book_comment_sure:
                // Example: "  good  " trims to "good", length 4, so the 5-to-200 check below
                // rejects it. length counts UTF-16 chars, so each CJK character counts as one.
                String comment_content = acBookCommentComtent.getText().toString().trim();
                float score = acBookCommentRatingbar.getRating();

                boolean isLogin  = UserSession.getInstance().isLoggedIn();

                // A logged-out user is sent to LoginActivity without this activity finishing, and
                // nothing is submitted.
                if(!isLogin){
                    Intent it = new Intent(this, LoginActivity.class);
                    startActivity(it);
                }else {
                    // The RatingBar reports 0 when no star is selected. Each break here leaves the
                    // switch before the loading dialog is created.
                    if(score == 0)
                    {
                        Toast.makeText(this, "请给图书评分!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!(comment_content.length() >= 5 && comment_content.length() <= 200)) {
                        Toast.makeText(this, "请输入5-200个字评论!", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (score != 0 && comment_content.length() >= 5 && comment_content.length() <= 200)
                    {
                        //提交评论
                        loadingDialog = LoadingDialog.showDialog(this);
                        // The dialog is kept in a field so the presenter callbacks can dismiss it.
                        // score + "" sends the float as text; for example, 3.5 becomes "3.5" and 4
                        // becomes "4.0".
                        commentPresenter.submitComment(bookId, UserManager.getUserId(), comment_content, score + "");
                    }
                }

                break;

            case R.id.ac_book_comment_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (commentPresenter != null) {
            commentPresenter.detachView();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the untrimmed length on every edit, while submission checks the
        // trimmed text. The two can differ when the comment starts or ends with spaces.
        acBookCommentCounts.setText(s.length() + "");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCommentPosted() {
        if(loadingDialog != null)
            loadingDialog.dismiss();

        Toast.makeText(this, "评论成功！", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    // 连接超时
    @Override
    public void onNetworkTimeout() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void onRequestFinished() {
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }
}
