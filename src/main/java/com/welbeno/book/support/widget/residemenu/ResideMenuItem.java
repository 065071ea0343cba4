/*
 * A horizontal row for the side menu, padded 12 dp on every side. A white 16 sp title takes all
 * spare width and the icon follows at the right end. Callers add it to a menu with
 * ResideMenu.addMenuItem.
 */
package com.welbeno.book.support.widget.residemenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One entry of the side menu: an icon and a title. */
public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        addView(image);
    }
}
