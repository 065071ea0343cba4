/*
 * Builds the store home screen from a rotating banner, two horizontal book lists and a vertical
 * news list, all filled through the BookStoreContract.View callbacks that BookStorePresenter
 * calls. initData gives each list an empty backing list and adapter, opens a loading dialog,
 * creates the presenter and requests the data. Each show* callback replaces the contents of one
 * backing list in place and notifies its adapter. Taps on the header, shortcut tiles and 'more'
 * rows open other activities, and taps on list items open detail screens. An RxBus subscription
 * reloads the avatar and store data on one event code, and onDestroy dismisses the dialog, ends
 * that subscription and detaches the presenter.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbeno.book.R;
import com.welbeno.book.common.util.AvatarTransformation;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.model.entity.BookBean;
import com.welbeno.book.model.entity.BookStoreBean;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.bookstore.adapter.BannerPagerAdapter;
import com.welbeno.book.module.bookstore.adapter.BookStoreNewsAdapter;
import com.welbeno.book.module.bookstore.adapter.BookStoreRankAdapter;
import com.welbeno.book.module.bookstore.adapter.BookStoreSoundAdapter;
import com.welbeno.book.module.bookstore.contract.BookStoreContract;
import com.welbeno.book.module.bookstore.presenter.BookStorePresenter;
import com.welbeno.book.module.search.ui.SearchActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.callbacks.PositionCallback;
import com.welbeno.book.support.widget.DividerItemDecoration;
import com.welbeno.book.support.widget.LoadingDialog;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class BookStoreFragment extends BaseFragment implements BookStoreContract.View{
    @BindView(R.id.fm_store_rooler)
    RollPagerView fmStoreRooler;
    @BindView(R.id.fm_store_logo_newbook)
    LinearLayout fmStoreLogoNewbook;
    @BindView(R.id.fm_store_logo_freeread)
    LinearLayout fmStoreLogoFreeread;
    @BindView(R.id.fm_store_logo_knowlege)
    LinearLayout fmStoreLogoKnowlege;
    @BindView(R.id.fm_store_logo_news)
    LinearLayout fmStoreLogoNews;
    @BindView(R.id.fm_store_recommend_more)
    RelativeLayout fmStoreRecommendMore;
    @BindView(R.id.in_fm_bookstore_recommend_rv)
    RecyclerView inFmBookstoreRecommendRv;
    @BindView(R.id.fm_store_sound_more)
    RelativeLayout fmStoreSoundMore;
    @BindView(R.id.in_fm_bookstore_sound_rv)
    RecyclerView inFmBookstoreSoundRv;
    @BindView(R.id.fm_store_news_more)
    RelativeLayout fmStoreNewsMore;
    @BindView(R.id.in_fm_bookstore_news_rv)
    RecyclerView inFmBookstoreNewsRv;
    @BindView(R.id.fm_store_title_head)
    ImageView fmStoreTitleHead;
    @BindView(R.id.fm_store_title_layout)
    RelativeLayout fmStoreTitleLayout;
    @BindView(R.id.fm_store_title_head_search)
    TextView fmStoreTitleHeadSearch;
    /**
     * The banner, news, sound and rank lists below are the same list objects handed to their
     * adapters; the show* callbacks refill them in place, so reassigning one of these fields after
     * the init methods run would leave its adapter showing the old list.
     */
    private BannerPagerAdapter bannerAdapter;
    List<BookStoreBean.DataBean.BannerListBean> banners;
    List<BookStoreBean.DataBean.NewsListBean> newsList;
    List<BookBean.DataBean.BookInfoBean> soundBooks;
    List<BookBean.DataBean.BookInfoBean> rankBooks;
    BookStoreNewsAdapter newsAdapter;
    BookStoreSoundAdapter soundAdapter;
    BookStoreRankAdapter rankAdapter;
    LoadingDialog loadingDialog;
    BookStorePresenter presenter;
    /**
     * Holds the RxBus subscription from subscribeEvents so onDestroy can end it; it stays null
     * until initData runs.
     */
    Subscription subscription;

    @Override
    protected void initData() {
        // The four init calls create the backing lists and adapters before the presenter exists,
        // because every show* callback writes into those lists and would throw on null if data
        // arrived first.
        loadHeadImage();
        subscribeEvents();
        initBanner();
        initNewsList();
        initRecommendList();
        initSoundList();
        // Only hideLoading, showConnectionTimeout or onDestroy close this dialog; none of the
        // show* callbacks do.
        loadingDialog=LoadingDialog.showDialog(getActivity());
        presenter=new BookStorePresenter();
        presenter.attachView(this);
        // two book lists, requested by category id
        presenter.loadBookStoreData("31","1","10");
        presenter.loadBookStoreData("28","1","10");
        // The store is requested with the signed-in user's id, or with null when nobody is signed
        // in, so the page loads either way.
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if(isLogin){
            presenter.loadBookStore(UserManager.getUserId());
        }else{
            presenter.loadBookStore(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookstore;
    }

    @OnClick({R.id.fm_store_title_head,R.id.fm_store_title_head_search, R.id.fm_store_logo_newbook, R.id.fm_store_logo_freeread,
            R.id.fm_store_logo_knowlege, R.id.fm_store_logo_news, R.id.fm_store_news_more, R.id.fm_store_recommend_more
            , R.id.fm_store_sound_more})
    public void onClick(View view) {
        // Every bound view routes here; the integer 'type' extra is all that tells the four
        // BookRcommendActivity entries apart (newbook 0, freeread 1, recommend more 2, sound more
        // 3), while the news tile and the news 'more' row open the same NewsActivity.
        switch (view.getId()) {
            case R.id.fm_store_title_head:
                // Tapping the avatar opens no screen here; it only posts an Event with code 3 on
                // RxBus for whichever subscriber handles it.
                RxBus.getInstance().post(new Event(3));
                break;
            case R.id.fm_store_title_head_search:
                Intent intent_search = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent_search);
                break;
            case R.id.fm_store_logo_newbook:
                Intent intent_newbook = new Intent(getActivity(), BookRcommendActivity.class);
                intent_newbook.putExtra("type",0);
                startActivity(intent_newbook);
                break;
            case R.id.fm_store_logo_freeread:
                Intent intent_freeread = new Intent(getActivity(), BookRcommendActivity.class);
                intent_freeread.putExtra("type",1);
                startActivity(intent_freeread);
                break;
            case R.id.fm_store_logo_knowlege:
                Intent intent_encyclopedias = new Intent(getActivity(),EncyclopediasActivity.class);
                startActivity(intent_encyclopedias);
                break;
            case R.id.fm_store_logo_news:
                Intent intent_news = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent_news);
                break;
            case R.id.fm_store_news_more:
                Intent intent_news_more = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent_news_more);
                break;
            case R.id.fm_store_recommend_more:
                Intent intent_recommend = new Intent(getActivity(), BookRcommendActivity.class);
                intent_recommend.putExtra("type",2);
                startActivity(intent_recommend);
                break;
            case R.id.fm_store_sound_more:
                Intent intent_sound = new Intent(getActivity(), BookRcommendActivity.class);
                intent_sound.putExtra("type",3);
                startActivity(intent_sound);
                break;
        }
    }
    /**
     * Sets up the auto-playing banner, which advances every 3000 ms; its adapter shares the
     * banners list, which starts empty and is filled by showBanners.
     */
    private void initBanner() {
        banners = new ArrayList<>();
        bannerAdapter = new BannerPagerAdapter(fmStoreRooler, getActivity(), banners);
        fmStoreRooler.setPlayDelay(3000);
        fmStoreRooler.setAdapter(bannerAdapter);
        fmStoreRooler.setHintView(new IconHintView(getActivity(), R.mipmap.point_focus, R.mipmap.point_normal));
        fmStoreRooler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The banner's link_url is used as the book id, and a banner whose link is null
                // does nothing when tapped.
                String bookId = banners.get(position).getLink_url();
                if (bookId != null) {
                    Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                    intent.putExtra("bookId", "" +bookId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the horizontal list backed by rankBooks; although the view carries the recommend id,
     * its data comes from showRankBooks.
     */
    private void initRecommendList() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        inFmBookstoreRecommendRv.setLayoutManager(linearLayoutManager);

        rankBooks = new ArrayList<>();
        rankAdapter = new BookStoreRankAdapter(getActivity(), rankBooks);
        inFmBookstoreRecommendRv.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new PositionCallback() {
            @Override
            public void onPosition(int position) {
                // Passes the tapped book's id, cover, author, name and intro; "" + getBookid()
                // turns the id into a String whatever its type, so BookDetailActivity receives a
                // String extra.
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                intent.putExtra("bookId", "" + rankBooks.get(position).getBookid());
                intent.putExtra("bookImgUrl", rankBooks.get(position).getCoverimageurl());
                intent.putExtra("bookAutherValue", rankBooks.get(position).getAuthor());
                intent.putExtra("bookNameValue", rankBooks.get(position).getName());
                intent.putExtra("bookProfileValue", rankBooks.get(position).getBriefintroduction());
                startActivity(intent);
            }
        });
    }

    /**
     * Same horizontal setup as the recommend list, but backed by soundBooks, which showHotBooks
     * fills.
     */
    private void initSoundList() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        inFmBookstoreSoundRv.setLayoutManager(linearLayoutManager);

        soundBooks = new ArrayList<>();
        soundAdapter = new BookStoreSoundAdapter(getActivity(), soundBooks);
        inFmBookstoreSoundRv.setAdapter(soundAdapter);
        soundAdapter.setItemClickListener(new PositionCallback() {
            @Override
            public void onPosition(int position) {
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                intent.putExtra("bookId", "" + soundBooks.get(position).getBookid());
                intent.putExtra("bookImgUrl", soundBooks.get(position).getCoverimageurl());
                intent.putExtra("bookAutherValue", soundBooks.get(position).getAuthor());
                intent.putExtra("bookNameValue", soundBooks.get(position).getName());
                intent.putExtra("bookProfileValue", soundBooks.get(position).getBriefintroduction());
                startActivity(intent);
            }
        });
    }

    /**
     * Vertical news list with a divider decoration between rows; a tap opens NewsDetailActivity
     * with the item's id, title and creation time.
     */
    private void initNewsList() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inFmBookstoreNewsRv.setLayoutManager(linearLayoutManager);
        inFmBookstoreNewsRv.addItemDecoration(new DividerItemDecoration(getActivity(), 0));

        newsList = new ArrayList<>();
        newsAdapter = new BookStoreNewsAdapter(getActivity(), newsList);
        inFmBookstoreNewsRv.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(new PositionCallback() {
            @Override
            public void onPosition(int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("news_id", newsList.get(position).getId());
                intent.putExtra("NEWS_NAME", newsList.get(position).getTitle());
                intent.putExtra("NEWS_TIME", newsList.get(position).getCreate_time());
                startActivity(intent);
            }
        });
    }

    /**
     * clear plus addAll keeps the list object the adapter holds; a null bannerList makes
     * ArrayList.addAll throw a NullPointerException.
     */
    @Override
    public void showBanners(List<BookStoreBean.DataBean.BannerListBean> bannerList) {
        banners.clear();
        banners.addAll(bannerList);
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, so this.newsList is needed to reach the list the adapter
     * reads.
     */
    @Override
    public void showNews(List<BookStoreBean.DataBean.NewsListBean> newsList) {
        this.newsList.clear();
        this.newsList.addAll(newsList);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Hot books go into the horizontal sound list, not the rank list.
     */
    @Override
    public void showHotBooks(List<BookBean.DataBean.BookInfoBean> bookInfos) {
        soundBooks.clear();
        soundBooks.addAll(bookInfos);
        soundAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRankBooks(List<BookBean.DataBean.BookInfoBean> bookInfos) {
        rankBooks.clear();
        rankBooks.addAll(bookInfos);
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Prefixing "" turns a null msg into the text "null" instead of passing null to Toast.
     */
    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each release step is null-checked so it is skipped for any field that was never set; ending
     * the subscription stops later RxBus events from reloading images or data for this destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog!=null)
            loadingDialog.dismiss();
        if(subscription!=null)
            subscription.unsubscribe();
        if(presenter!=null){
            presenter.detachView();
        }
    }

    /**
     * Appending "?" and the current time makes the URL differ on every call, so Glide's URL-keyed
     * cache misses and the photo is fetched again; the default profile icon shows while loading
     * and on failure.
     */
    private void loadHeadImage() {
        Glide.with(this)
                .load(UserManager.getHeadPhoto() + "?" + System.currentTimeMillis())
                .centerCrop()
                .transform(new AvatarTransformation(getContext()))
                .placeholder(R.mipmap.top_ic_profile)
                .error(R.mipmap.top_ic_profile)
                .crossFade()
                .into(fmStoreTitleHead);
    }

    /**
     * Listens to every Event posted on RxBus until onDestroy unsubscribes; completion and errors
     * are ignored.
     */
    private void subscribeEvents() {
        subscription=RxBus.getInstance().toObservable(Event.class).subscribe(new Subscriber<Event>() {
            @Override
            public void onNext(Event event) {
                handleEvent(event);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            public void handleEvent(Event event){
                // Every event code is logged, but only code 5 is acted on.
                Log.e("onNext",""+event.getEventCode());
                switch (event.getEventCode()){
                    case 5:
                        // reload the avatar and, when logged in, the store data
                        loadHeadImage();
                        // When nobody is signed in, only the avatar is reloaded and the store data
                        // shown stays as it was.
                        boolean isLogin = UserSession.getInstance().isLoggedIn();
                        if(isLogin){
                            presenter.loadBookStore(UserManager.getUserId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showConnectionTimeout() {
        // A timeout closes the loading dialog and shows a short message taken from string
        // resources.
        if(loadingDialog!=null)
            loadingDialog.dismiss();
        Toast.makeText(getActivity(), getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null)
            loadingDialog.dismiss();
    }
}
