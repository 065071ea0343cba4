/*
 * Shows one news item in a WebView and lets a logged-in user post a comment from the keyboard's
 * send action. initData reads the id and title from the intent, sets up the WebView, attaches the
 * presenter and starts the load behind a loading dialog; the presenter answers through the
 * NewsDetailContract.View callbacks. showNewsDetail lets formatContent rewrite the fetched HTML's
 * image and paragraph styles with Jsoup, then wraps it in a page with a style header and the
 * title. Tapping the comment count opens the comment list when logged in, else the login screen.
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
import com.welbeno.book.model.entity.NewsDetailBean;
import com.welbeno.book.module.bookstore.contract.NewsDetailContract;
import com.welbeno.book.module.bookstore.presenter.NewsDetailPresenter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.LoadingDialog;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsDetailActivity extends BaseBindActivity implements TextView.OnEditorActionListener, NewsDetailContract.View{

    @BindView(R.id.ac_news_detail_back) LinearLayout acNewsDetailBack;
    @BindView(R.id.ac_news_detail_title_layout) RelativeLayout acNewsDetailTitleLayout;
    @BindView(R.id.ac_news_detail_wv) WebView acNewsDetailWv;
    @BindView(R.id.ac_news_detail_com_counts) TextView acNewsDetailComCounts;
    @BindView(R.id.ac_news_detail_com_content) EditText acNewsDetailComContent;

    NewsDetailPresenter presenter;
    LoadingDialog loadingDialog;
    public final static String NEWS_ID = "news_id";
    public final static String NEWS_NAME = "NEWS_NAME";
    public final static String NEWS_TIME = "NEWS_TIME";
    int newsId;//新闻ID值
    String newsName;//新闻名称
    String newsTime;//新闻发布时间
    String htmlHead;

    final String contentType = "text/html";
    final String charset = "utf-8";

    @Override protected void initData() {
        Intent intent = getIntent();
        newsId = intent.getIntExtra(NEWS_ID,0);
        newsName = intent.getStringExtra(NEWS_NAME);
        newsTime = intent.getStringExtra(NEWS_TIME);
        initWebView();
        presenter = new NewsDetailPresenter();
        presenter.attachView(this);
        // The dialog is opened before the load and closed through dismissLoading or
        // onRequestTimeout.
        loadingDialog = LoadingDialog.show(this);
        presenter.loadNewsDetail(newsId+"");
        acNewsDetailComContent.setOnEditorActionListener(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    /**
     * 设置Webview
     */
    private void initWebView(){
        WebSettings setting = acNewsDetailWv.getSettings();
        // SINGLE_COLUMN fits content to the screen width; the img rule in htmlHead scales images
        // to full width as well.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        htmlHead = "<head><style type=\"text/css\"> img {width:100%; height:auto;} p{ align=\"left\"}</style></head>";
    }

    @Override
    public void showNewsDetail(NewsDetailBean.DataBean.DataInfoBean dataInfoBean) {
        acNewsDetailComCounts.setText(dataInfoBean.getCountComment()+"评论");
        String conten = dataInfoBean.getContentm();
        StringBuilder builder = new StringBuilder();
        // The title comes from the intent extra, not from the fetched data; a missing extra is
        // null and would print as the text null.
        String head = htmlHead+"<div  align=\"center\"><h2>" + newsName + "</h2><div>";
        builder.append(head);
        builder.append(formatContent(conten));
        String html = "<html><body>" + builder.toString() + "</body></html>";
        // With a null base URL the page has no base address for relative links or images in the
        // content.
        acNewsDetailWv.loadDataWithBaseURL(null, html, "text/html", "utf-8", "");
    }

    @Override
    public void onCommentPosted() {
        // The input is cleared only after a post succeeds, so failed text stays for another try.
        acNewsDetailComContent.setText("");
        Toast.makeText(this,"评价成功！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentFailed() {
        Toast.makeText(this,"评价失败！",Toast.LENGTH_SHORT).show();
    }

    /**
     * 格式化HTML文本内容
     */
    private String formatContent(String str) {
        //将content的标签设置让图片充满屏幕
        Document doc_Dis = Jsoup.parse(str);
        // Jsoup.parse builds a whole document, so the string returned below carries its own html,
        // head and body tags and ends up nested inside the body built in showNewsDetail.
        Elements ele_Img = doc_Dis.getElementsByTag("img");//取出元素
        //设置图片高度自适应
        if (ele_Img.size() != 0) {
            for (Element element : ele_Img) {
                // attr replaces any existing style attribute, so inline sizes from the source give
                // way to full width and auto height.
                element.attr("style", "width:100%;height:auto");
            }
        }
        Elements ele_p = doc_Dis.getElementsByTag("p");
        if(ele_p.size() !=0){
            for(Element element3 : ele_p){
                // Also replaces any other inline style these paragraphs had.
                element3.attr("style","text-align:left");
            }
        }
        String newHtmlContent = doc_Dis.toString();
        return newHtmlContent;
    }

    @OnClick({R.id.ac_news_detail_back,
            R.id.ac_news_detail_com_counts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_news_detail_back:
                finish();
                break;
            case R.id.ac_news_detail_com_counts:
                // Both the comment list and posting need a login; without one the login screen
                // opens.
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                if (isLogin) {
                    Intent intent = new Intent(this, NewsCommentActivity.class);
                    // Passes the id under NewsCommentActivity's own key constant, the key its
                    // initData reads.
                    intent.putExtra(NewsCommentActivity.NEWS_ID,newsId);
                    startActivity(intent);
                } else {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRequestTimeout() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the send action is handled, and it posts any non-empty trimmed text; the 5-200
        // length rule of the comment screen is not applied here. true is returned for every
        // action, so the event counts as handled even when it is not send.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                String comment = acNewsDetailComContent.getText().toString().trim();
                if (isLogin) {
                    if(!TextUtils.isEmpty(comment)){
                        loadingDialog = LoadingDialog.show(this);
                        presenter.postComment(newsId+"", UserManager.getUserId(),comment);
                    }else {
                        Toast.makeText(this,"请输入评价内容!",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
        return true;
    }
}
