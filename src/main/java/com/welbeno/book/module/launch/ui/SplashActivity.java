/*
 * Shows the splash layout and posts goToMain on a Handler for SHOW_MILLIS; the Runnable opens
 * MainActivity and finishes, and onDestroy cancels the post.
 */
package com.welbeno.book.module.launch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseActivity;
import com.welbeno.book.module.main.ui.MainActivity;

/** The splash of later launches: shown for a moment, then the main screen. */
public class SplashActivity extends BaseActivity {

    private static final long SHOW_MILLIS = 1500;

    private final Handler handler = new Handler();
    private final Runnable goToMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // Finishing keeps the splash off the back stack, so back from the main screen does not
            // return here.
            finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(goToMain, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a splash destroyed early, for example by back, from still
        // opening the main screen.
        handler.removeCallbacks(goToMain);
    }
}
