/*
 * Wraps the activity's content in a FrameLayout that also holds a background image and two
 * vertical menu columns. It does this by moving the decor view's first child into itself and then
 * putting itself into the decor view, so the decor must already have that child. openMenu and
 * closeMenu change only the content's pivot, scale and translation and the menus' visibility, with
 * openSide recording the shown side (-1 for none). dispatchTouchEvent reads whole swipes,
 * onInterceptTouchEvent claims touches on the shrunken content while open, and onTouchEvent turns
 * a short tap there into closeMenu.
 */
package com.welbeno.book.support.widget.residemenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A side menu that attaches itself behind the activity's content. Opening it scales the content
 * down by the scale value and moves it aside, uncovering the menu over its background; a tap on
 * the moved content or a swipe back closes it. A swipe from a side opens that side's menu unless
 * swiping is disabled there. Side 0 is the left, side 1 the right. The menu's own entries
 * (favourites, my purchases, settings) call the click listener.
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    public interface ResideMenuListener {
        void onMenuOpened();

        void onMenuClosed();

        void openFavorites();

        void openMyPurchase();

        void openSettings();
    }

    private final ImageView background;
    private final LinearLayout[] menus = new LinearLayout[2];
    /**
     * Per-side flags set by setDirectionDisable. They block only opening by swipe; openMenu still
     * opens that side.
     */
    private final boolean[] swipeDisabled = new boolean[2];
    private final View content;
    private final int touchSlop;
    private ResideMenuListener menuListener;
    /**
     * There are two separate listener slots. menuListener hears open and close, clickViewListener
     * hears the three built-in entries, and the same object may fill both.
     */
    private ResideMenuListener clickViewListener;
    private float scaleValue = 0.5f;
    private int openSide = -1;
    private float downX;

    public ResideMenu(Activity activity) {
        super(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        background = new ImageView(activity);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int side = 0; side < 2; side++) {
            menus[side] = new LinearLayout(activity);
            menus[side].setOrientation(LinearLayout.VERTICAL);
            menus[side].setGravity(Gravity.CENTER_VERTICAL);
            // Both menus start GONE and only the open side is made visible, so the other never
            // shows beside the content.
            menus[side].setVisibility(GONE);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    side == DIRECTION_LEFT ? Gravity.LEFT : Gravity.RIGHT);
            addView(menus[side], params);
        }
        LinearLayout entries = new LinearLayout(activity);
        entries.setOrientation(LinearLayout.HORIZONTAL);
        // The codes 0, 1 and 2 select openFavorites, openMyPurchase and openSettings in the
        // entry's click handler. Only the left menu gets these entries.
        entries.addView(entry("我的收藏", 0));
        entries.addView(entry("我的已购", 1));
        entries.addView(entry("设置", 2));
        menus[DIRECTION_LEFT].addView(entries);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        // The content keeps the window's background, so the menu's background shows only beside it.
        content.setBackground(decor.getBackground());
        // A view may have only one parent, so the content must leave the decor before it is added
        // here. It is added after the background and menus so it draws above them.
        decor.removeView(content);
        addView(content);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView entry(String title, final int which) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setTextColor(Color.WHITE);
        // Twelve density-independent pixels, converted to pixels for this screen.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickViewListener == null) {
                    return;
                }
                if (which == 0) {
                    clickViewListener.openFavorites();
                } else if (which == 1) {
                    clickViewListener.openMyPurchase();
                } else {
                    clickViewListener.openSettings();
                }
            }
        });
        return view;
    }

    public void setBackground(int resId) {
        background.setImageResource(resId);
    }

    public void setMenuListener(ResideMenuListener listener) {
        this.menuListener = listener;
    }

    public void setOnClickViewListener(ResideMenuListener listener) {
        this.clickViewListener = listener;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setDirectionDisable(int direction) {
        // direction must be 0 or 1, since it indexes the array directly; the same holds for
        // addMenuItem.
        swipeDisabled[direction] = true;
    }

    public void addMenuItem(ResideMenuItem item, int direction) {
        menus[direction].addView(item);
    }

    public boolean isOpened() {
        return openSide != -1;
    }

    public void openMenu(int direction) {
        // Opening the side that is already open does nothing and does not call onMenuOpened again.
        // Opening the other side first closes the current one, which fires onMenuClosed.
        if (openSide == direction) {
            return;
        }
        closeMenu();
        openSide = direction;
        menus[direction].setVisibility(VISIBLE);
        // A pivot at the content's left edge for the left side, or at its right edge for the right
        // side, keeps that edge in place while scaling; the translation then moves the content
        // aside.
        content.setPivotX(direction == DIRECTION_LEFT ? 0 : content.getWidth());
        content.setPivotY(content.getHeight() / 2f);
        content.setScaleX(scaleValue);
        content.setScaleY(scaleValue);
        // For example, a scale of 0.5 on a 1080-pixel-wide menu layer moves the content 540 pixels
        // right for the left side.
        content.setTranslationX((direction == DIRECTION_LEFT ? 1 : -1) * getWidth() * (1 - scaleValue));
        if (menuListener != null) {
            menuListener.onMenuOpened();
        }
    }

    public void closeMenu() {
        if (openSide == -1) {
            return;
        }
        menus[openSide].setVisibility(GONE);
        openSide = -1;
        content.setScaleX(1);
        content.setScaleY(1);
        content.setTranslationX(0);
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        // While the menu is open, touches whose x falls in the computed span of the shrunken
        // content are taken from the children, so they do not reach the content's own views.
        boolean onContent = isOpened() && event.getX() >= content.getLeft() + content.getTranslationX()
                && event.getX() <= content.getLeft() + content.getTranslationX() + content.getWidth() * scaleValue;
        return onContent || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A swipe must travel more than four touch slops horizontally; shorter moves are left
            // alone.
            if (Math.abs(dx) > touchSlop * 4) {
                // A rightward swipe (dx > 0) means the left side. While the menu is open, a swipe
                // toward the other side closes it, and a swipe toward the open side does nothing.
                int side = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                if (isOpened()) {
                    if (side != openSide) {
                        closeMenu();
                    }
                } else if (!swipeDisabled[side]) {
                    openMenu(side);
                }
            }
        }
        // The event still goes on to normal dispatch, so intercepting and onTouchEvent run after
        // this swipe check.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that ends within one slop of where it began is a tap and closes the menu; longer
        // drags were already handled in dispatchTouchEvent.
        if (isOpened() && event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) <= touchSlop) {
            closeMenu();
        }
        // While the menu is open, every touch that reaches here is consumed.
        return isOpened() || super.onTouchEvent(event);
    }
}
