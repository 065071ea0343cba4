/*
 * Hosts the discovery screen: a title bar with the user's avatar and a search icon, and a radio
 * group that swaps a classification fragment and a ranking fragment in the fm_dis_content child
 * container. initData loads the avatar, subscribes to RxBus events, registers the tab listener and
 * shows the classification fragment first. Tapping the avatar posts an Event with code 3, and an
 * incoming Event with code 5 reloads the avatar. The RxBus subscription is kept in a field from
 * initData until onDestroy releases it.
 */
package com.welbeno.book.module.discovered.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbeno.book.R;
import com.welbeno.book.common.util.AvatarTransformation;
import com.welbeno.book.common.util.RxBus;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.common.base.BaseFragment;
import com.welbeno.book.model.entity.Event;
import com.welbeno.book.module.search.ui.SearchActivity;

import rx.Subscriber;
import rx.Subscription;

public class DiscoveredFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fm_dis_title_head)
    ImageView fmDisTitleHead;
    @BindView(R.id.fm_dis_title_search_img)
    ImageView fmDisTitleSearchImg;
    @BindView(R.id.fm_dis_top_tab_class)
    RadioButton fmDisTopTabClass;
    @BindView(R.id.fm_dis_top_tab_rank)
    RadioButton fmDisTopTabRank;
    @BindView(R.id.fm_dis_top_tab_rg)
    RadioGroup fmDisTopTabRg;
    @BindView(R.id.fm_dis_top_tab)
    LinearLayout fmDisTopTab;

    /**
     * Set by subscribeEvents and unsubscribed in onDestroy; it stays null if initData never ran.
     */
    Subscription subscription;

    @BindView(R.id.fm_dis_title_layout)
    RelativeLayout fmDisTitleLayout;

    @Override
    protected void initData() {
        loadTitleHead();

        subscribeEvents();

        fmDisTopTabRg.setOnCheckedChangeListener(this);

        FragmentManager fragmentManager_class = getChildFragmentManager();
        FragmentTransaction fragmentTransaction_class = fragmentManager_class.beginTransaction();
        // Shows the classification tab directly, without waiting for the check listener; the tag
        // "class" matches the one used when that tab is picked again.
        fragmentTransaction_class.replace(R.id.fm_dis_content, new Dis_ClassFragment(), "class");
        fragmentTransaction_class.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovered;
    }

    @OnClick({R.id.fm_dis_title_head, R.id.fm_dis_title_search_img })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fm_dis_title_head:
                // This fragment's own subscriber takes no action on code 3, because handleEvent
                // reacts only to code 5.
                RxBus.getInstance().post(new Event(3));
                break;

            case R.id.fm_dis_title_search_img:
                Intent intent_search = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent_search);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab change replaces the container with a new fragment instance, so the state of the
        // tab being left is not kept.
        switch (checkedId) {
            case R.id.fm_dis_top_tab_class:
                FragmentManager fragmentManager_class = getChildFragmentManager();
                FragmentTransaction fragmentTransaction_class = fragmentManager_class.beginTransaction();
                fragmentTransaction_class.replace(R.id.fm_dis_content, new Dis_ClassFragment(), "class");
                fragmentTransaction_class.commit();
                break;

            case R.id.fm_dis_top_tab_rank:
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fm_dis_content, new Dis_RankFragment(), "rank");
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because subscription is only assigned in initData.
        if(subscription != null)
            subscription.unsubscribe();
    }

    private void loadTitleHead() {
        // Adding the current time as a query string gives a different URL on each call, so Glide's
        // URL-keyed cache cannot return an older avatar after a code-5 event.
        Glide.with(this).load(UserManager.getHeadPhoto() + "?" + System.currentTimeMillis())
                .centerCrop().transform(new AvatarTransformation(getContext()))
                .placeholder(R.mipmap.top_ic_profile)
                .error(R.mipmap.top_ic_profile)
                .crossFade()
                .into(fmDisTitleHead);
    }

    private void subscribeEvents() {
        // Receives every Event posted to the RxBus; the empty onCompleted and onError mean the end
        // of the stream and stream errors cause no visible reaction.
        subscription = RxBus.getInstance().toObservable(Event.class)
                .subscribe(new Subscriber<Event>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        handleEvent(event);
                    }

                    public void handleEvent(Event event) {
                        Log.e("onNext", "" + event.getEventCode());
                        // Every event code is logged, but only code 5 triggers an avatar reload.
                        switch (event.getEventCode()) {
                            case 5:
                                loadTitleHead();
                                break;
                        }
                    }
                });
    }
}
