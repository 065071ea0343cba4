/*
 * Shows one encyclopedia entry's HTML body in a WebView together with its comment count, and lets
 * a logged-in user post a comment from the keyboard's send action. initData reads the entry id,
 * sets up the WebView, attaches the presenter and requests the detail while a loading dialog is
 * shown. The presenter answers through showDetail, which sets every img to full width before
 * loading the HTML, and through the comment and error callbacks. Tapping the count opens
 * EncyclopediasCommentActivity for the same id.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbeno.book.R;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.model.entity.EncyclopediasDetailsBean;
import com.welbeno.book.module.bookstore.contract.EncyclopediaDetailContract;
import com.welbeno.book.module.bookstore.presenter.EncyclopediasDetailPresenter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 百科详情
 */
public class EncyclopediasDetailsActivity extends BaseBindActivity implements TextView.OnEditorActionListener, EncyclopediaDetailContract.View {
    @BindView(R.id.ac_ency_details_back)
    LinearLayout acEncyDetailsBack;
    @BindView(R.id.ac_ency_details_wv)
    WebView acEncyDetailsWv;
    @BindView(R.id.ac_ency_details_com_counts)
    TextView acEncyDetailsComCounts;
    @BindView(R.id.ac_ency_details_com_content)
    EditText acEncyDetailsComContent;
    @BindView(R.id.ac_ency_details_layout)
    RelativeLayout acEncyDetailsLayout;
    EncyclopediasDetailPresenter presenter;
    int encyclopediaId;
    public static final String EXTRA_ID = "ID";
    LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing; the same id goes to the detail request and to
        // the comment screen.
        encyclopediaId = getIntent().getIntExtra(EXTRA_ID, 0);
        initWebView();
        presenter = new EncyclopediasDetailPresenter();
        presenter.attachView(this);
        // Opened before the request; dismissLoading or onNetworkError closes it.
        loadingDialog = LoadingDialog.showDialog(this);
        presenter.loadDetail("" + encyclopediaId, UserManager.getUserId());
        // Registered after the presenter exists, since onEditorAction posts through it.
        acEncyDetailsComContent.setOnEditorActionListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedias_details;
    }

    private void initWebView() {
        WebSettings ws = acEncyDetailsWv.getSettings();
        // JavaScript is enabled for the entry HTML, and SINGLE_COLUMN with overview mode fits the
        // content to the screen width.
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setSupportZoom(false);//不支持缩放
    }

    /**
     * Parses the fragment with Jsoup and sets style="width:100%" on every img, replacing any
     * inline style the tag had, so images scale to the WebView width. Jsoup wraps the fragment in
     * a full html/head/body document, and that whole document comes back as text.
     */
    private String fitImagesToWidth(String str) {
        Document doc_Dis = Jsoup.parse(str);
        Elements ele_Img = doc_Dis.getElementsByTag("img");
        if (!(ele_Img.size() == 0)) {
            for (Element tempS : ele_Img) {
                //图片按100%宽度显示
                tempS.attr("style", "width:100%");
            }
        }
        String newHtmlContent = doc_Dis.toString();
        return newHtmlContent;
    }

    @OnClick({R.id.ac_ency_details_back, R.id.ac_ency_details_com_counts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_ency_details_back:
                finish();
                break;
            case R.id.ac_ency_details_com_counts:
                Intent intent_comment = new Intent(this, EncyclopediasCommentActivity.class);
                // Uses this class's EXTRA_ID; it holds the same "ID" key that
                // EncyclopediasCommentActivity reads through its own EXTRA_ID.
                intent_comment.putExtra(EXTRA_ID, encyclopediaId);
                startActivity(intent_comment);
                break;
        }
    }

    @Override
    public void showDetail(EncyclopediasDetailsBean.DataBean.DataInfoBean dataInfoBean) {
        // For content "<img src=a.png>", the result is a full document whose img carries
        // style="width:100%", and that document is then wrapped in one more html tag pair.
        String html = "<html>" + fitImagesToWidth(dataInfoBean.getContentm()) + "</html>";
        // MIME_TYPE and ENCODING are the constant fields declared further down; no base URL is
        // given.
        acEncyDetailsWv.loadDataWithBaseURL(null, html, MIME_TYPE, ENCODING, "");
        // The count gets the 评论 suffix, so 12 shows as "12评论".
        acEncyDetailsComCounts.setText(dataInfoBean.getCountBaikeComment() + "评论");
    }

    @Override
    public void onCommentPosted() {
        acEncyDetailsComContent.setText("");
        Toast.makeText(this, "评价成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentFailed() {
        Toast.makeText(this, "评价失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // Reuses dismissLoading, so the detail request and the comment request close their dialog
        // the same way.
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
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
        // Closes a dialog that is still open when the screen goes away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Constant strings used by showDetail when calling loadDataWithBaseURL.
     */
    final String MIME_TYPE = "text/html";
    final String ENCODING = "utf-8";

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action is handled; any other action id skips the switch and reaches return
        // true.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                String comment_content = acEncyDetailsComContent.getText().toString().trim();
                if (isLogin) {
                    // Only emptiness is checked here; this screen applies no length limit.
                    if (!TextUtils.isEmpty(comment_content)) {
                        loadingDialog = LoadingDialog.showDialog(this);
                        // A success clears the input in onCommentPosted, and a failure shows a
                        // toast in onCommentFailed.
                        presenter.postComment(encyclopediaId + "", UserManager.getUserId(), comment_content);
                    } else {
                        Toast.makeText(this, "请输入评价内容!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
        // Returning true for every action marks it consumed, so the editor skips its default
        // handling for all IME actions.
        return true;
    }
}
