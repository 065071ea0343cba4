/*
 * Shows four recommendation tabs in a ViewPager linked to a TabLayout, and opens the tab requested
 * by the intent's "type" extra. Each tab is a Re_NewBookFragment created with a code from 0 to 3.
 * onCreate sets the layout, binds the views, builds the pager and only then selects the page.
 * onDestroy releases the bindings, and the back view closes the screen.
 */
package com.welbeno.book.module.bookstore.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseActivity;
import com.welbeno.book.module.bookstore.adapter.FragmentTitlePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookRcommendActivity extends BaseActivity {
    /**
     * These are the values accepted in the "type" extra; each equals the code passed to the
     * fragment on the page that applyType selects.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    @BindView(R.id.ac_book_recommend_back)
    ImageView acBookRecommendBack;
    @BindView(R.id.ac_book_recommend_title)
    TextView acBookRecommendTitle;
    @BindView(R.id.ac_book_recommend_tb)
    TabLayout acBookRecommendTb;
    @BindView(R.id.ac_book_recommend_vp)
    ViewPager acBookRecommendVp;
    @BindView(R.id.activity_book_rcommend)
    LinearLayout activityBookRcommend;
    Unbinder unbinder;
    FragmentTitlePagerAdapter pagerAdapter;
    int selectedType;
    List<Fragment> fragments ;
    List<String> titles ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_rcommend);
        // Binding must follow setContentView, and both must come before initViewPager and
        // applyType, which use the bound pager and tabs; setCurrentItem also needs the adapter to
        // be set first.
        unbinder = ButterKnife.bind(this);
        initViewPager();
        applyType();
    }


    private void applyType() {
        // A missing extra gives TYPE_FIRST. A value outside 0 to 3 matches no case, so the pager
        // stays on the page it already shows, normally page 0.
        selectedType = getIntent().getIntExtra("type", TYPE_FIRST);
        switch (selectedType) {
            case TYPE_FIRST:
                acBookRecommendVp.setCurrentItem(0);
                break;
            case TYPE_SECOND:
                // Page order differs from type order: TYPE_SECOND (1) opens page 2, whose fragment
                // was made with newInstance(1), and TYPE_THIRD (2) opens page 1, made with
                // newInstance(2).
                acBookRecommendVp.setCurrentItem(2);
                break;
            case TYPE_THIRD:
                acBookRecommendVp.setCurrentItem(1);
                break;
            case TYPE_FOURTH:
                acBookRecommendVp.setCurrentItem(3);
                break;
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The codes are added as 0, 2, 1, 3, so list position and fragment code agree only for the
        // first and last pages.
        fragments.add(Re_NewBookFragment.newInstance(0));
        fragments.add(Re_NewBookFragment.newInstance(2));
        fragments.add(Re_NewBookFragment.newInstance(1));
        fragments.add(Re_NewBookFragment.newInstance(3));
        // Titles are matched to fragments by list position, so both lists must keep the same
        // length and order.
        titles = new ArrayList<>();
        titles.add("新书上架");
        titles.add("精品推荐");
        titles.add("免费阅读");
        titles.add("有声读物");
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), this, fragments, titles);
        acBookRecommendVp.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so the tab labels come from the adapter's titles and
        // tapping a tab changes the page.
        acBookRecommendTb.setupWithViewPager(acBookRecommendVp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once; the binding throws if unbind() is called a second time.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Bound to the back image; ends this activity.
     */
    @OnClick(R.id.ac_book_recommend_back)
    public void onClick() {
        finish();
    }
}
