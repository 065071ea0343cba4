/*
 * Shows a book as flippable page images, with bookmarks, comments and, for audio books, timed page
 * turning, per-page narration and background music. Pages arrive in the launching intent and drive
 * a flip view and a seek bar whose progress is the zero-based page index. Every page move, whether
 * swipe, timer, end of narration or drag, ends in onProgressChanged, which sets currentPage, flips
 * the view and calls refreshPlayback for the new page's audio or timer. Try-read mode stops at 30
 * percent of the pages, and lifecycle methods stop and restore playback from the toggle flags.
 */
package com.welbeno.book.module.bookstore.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welbeno.book.R;
import com.welbeno.book.common.db.BookMarkManager;
import com.welbeno.book.common.base.BaseActivity;
import com.welbeno.book.model.entity.BookFilepathBean;
import com.welbeno.book.module.bookstore.adapter.ReadBookFlipViewAdapter;
import com.welbeno.book.module.login.ui.LoginActivity;
import com.welbeno.book.support.account.UserSession;
import com.welbeno.book.support.widget.bookmarkseekbar.Mark;
import com.welbeno.book.support.widget.bookmarkseekbar.MarkSeekBar;
import com.welbeno.book.support.widget.filpview.flip.FlipViewController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReadBookActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ReadBookFlipViewAdapter.OnImageClickListener, FlipViewController.OnViewFlipListener {
    public static final String EXTRA_FILEPATH = "filepath";
    public static final String EXTRA_BOOK_ID = "BOOK_ID";
    public static final String EXTRA_BOOK_SOUND = "BOOK_SOUND";
    public static final String EXTRA_BOOK_NAME = "BOOK_NAME";
    public static final String EXTRA_BOOK_IMG = "BOOK_IMG";
    public static final String EXTRA_BOOK_AUTHER = "BOOK_AUTHER";
    public static final String EXTRA_TRY_READ_BOOK = "TRY_READ_BOOK";
    public static final String EXTRA_BOOK_BG_URL = "book_bg_url";//书籍背景音乐的地址
    /**
     * Delay in milliseconds between automatic page turns when narration is off.
     */
    public static final int AUTO_PLAY_DELAY = 5000;
    @BindView(R.id.ac_read_book_title)
    TextView acReadBookTitle;
    @BindView(R.id.ac_read_book_auto_play_layout)
    LinearLayout acReadBookAutoPlayLayout;
    @BindView(R.id.ac_read_book_card_layout)
    LinearLayout acReadBookCardLayout;
    @BindView(R.id.ac_read_book_tb_auto_play)
    ToggleButton acReadBookTbAutoPlay;
    @BindView(R.id.ac_read_book_background_music_layout)
    LinearLayout acReadBookBackgroundMusicLayout;
    @BindView(R.id.ac_read_book_tb_background_music)
    ToggleButton acReadBookTbBackgroundMusic;
    @BindView(R.id.ac_read_book_btn_back)
    ImageView acReadBookBtnBack;
    @BindView(R.id.ac_read_book_title_layout)
    RelativeLayout acReadBookTitleLayout;
    @BindView(R.id.ac_read_book_comment_layout)
    LinearLayout acReadBookCommentLayout;
    @BindView(R.id.ac_read_book_sound_read_layout)
    LinearLayout acReadBookSoundReadLayout;
    @BindView(R.id.ac_read_book_tb_sound_read)
    ToggleButton acReadBookTbSoundRead;
    @BindView(R.id.ac_read_book_right_layout)
    LinearLayout acReadBookRightLayout;
    @BindView(R.id.ac_read_book_now_page)
    TextView acReadBookNowPage;
    @BindView(R.id.ac_read_book_total_page)
    TextView acReadBookTotalPage;
    @BindView(R.id.ac_read_book_seekbar)
    MarkSeekBar acReadBookSeekbar;
    @BindView(R.id.ac_read_book_bottom_layout)
    LinearLayout acReadBookBottomLayout;
    @BindView(R.id.ac_read_book_back)
    LinearLayout acReadBookBack;
    @BindView(R.id.ac_read_book_flipview)
    LinearLayout acReadBookFlipview;
    Unbinder unbinder;

    /**
     * Pages read from the intent; null when the extra is absent, in which case the reader stays
     * empty.
     */
    ArrayList<BookFilepathBean> pageList;
    /**
     * Each player is created lazily and set to null after release, so null means that sound is not
     * playing.
     */
    MediaPlayer soundPlayer, bgMusicPlayer;

    String bookId;
    /**
     * Zero-based index of the shown page, kept equal to the seek bar progress by onProgressChanged
     * and onViewFlipped.
     */
    int currentPage;
    String bookName;
    String bookAuthor;
    String bookImgUrl;
    String bgMusicUrl;
    boolean tryRead;
    BookMarkManager markManager;
    FlipViewController flipViewController;
    ReadBookFlipViewAdapter flipAdapter;
    /**
     * Read from EXTRA_BOOK_SOUND; only the value 1 shows the audio controls.
     */
    int soundMode = 0;
    /**
     * List held by the flip adapter; pages.get(currentPage) supplies the narration URL.
     */
    List<BookFilepathBean> pages;
    /**
     * Toggle states; they are kept through onPause so onResume can restart whatever was on.
     */
    boolean autoPlay = false, soundRead = false, bgMusicOn = false;
    Handler handler = new Handler();
    /**
     * One timer turn: it moves to the next page by setting the seek bar progress, which re-enters
     * onProgressChanged and then refreshPlayback; with auto play on and narration off that posts
     * the next turn, so pages advance every 5000 ms until the last one, where the chain stops.
     */
    Runnable autoPageRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentPage + 1 < pages.size())
                acReadBookSeekbar.setProgress(currentPage + 1);//刷新页码
            else
                stopAutoPlay();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // Null if the extra is absent; initViews checks for that.
        pageList = intent.getParcelableArrayListExtra(EXTRA_FILEPATH);//获取文件路径
        bookId = intent.getStringExtra(EXTRA_BOOK_ID);
        bookName = intent.getStringExtra(EXTRA_BOOK_NAME);
        bookAuthor = intent.getStringExtra(EXTRA_BOOK_AUTHER);
        bookImgUrl = intent.getStringExtra(EXTRA_BOOK_IMG);
        bgMusicUrl = intent.getStringExtra(EXTRA_BOOK_BG_URL);
        tryRead = intent.getBooleanExtra(EXTRA_TRY_READ_BOOK, false);

        // Defaults to 0, a book without audio.
        soundMode = intent.getIntExtra(EXTRA_BOOK_SOUND, 0);
        initViews();
    }

    private void initViews() {
        acReadBookTitle.setText(bookName + "");

        flipViewController = new FlipViewController(this, 1);

        acReadBookFlipview.addView(flipViewController);
        flipViewController.setOnViewFlipListener(this);
        pages = new ArrayList<>();
        // The adapter gets the empty list first; pages are filled in afterwards and notified, so
        // an absent pageList leaves an empty reader.
        flipAdapter = new ReadBookFlipViewAdapter(this, pages);
        flipViewController.setAdapter(flipAdapter);
        flipAdapter.setOnImageClickListener(this);
        if (pageList != null) {
            pages.addAll(pageList);
            flipAdapter.notifyDataSetChanged();
            acReadBookTotalPage.setText("共" + pages.size() + "页");
            // Progress runs over page indices: a 12-page book gives a range of 0 to 11.
            acReadBookSeekbar.setMax(pages.size() - 1);
            acReadBookSeekbar.setProgress(0);
        }
        flipAdapter.notifyDataSetChanged();
        markManager = new BookMarkManager(this);
        // Saved bookmarks for this book are restored as marks on the seek bar.
        List<Integer> marks = markManager.getMarks(bookId);
        for (int mark : marks)
            acReadBookSeekbar.addMark(mark);
        // Listeners are set before the toggles are checked below, so setChecked reaches
        // onCheckedChanged and starts playback.
        acReadBookTbAutoPlay.setOnCheckedChangeListener(this);
        acReadBookTbBackgroundMusic.setOnCheckedChangeListener(this);
        acReadBookTbSoundRead.setOnCheckedChangeListener(this);
        acReadBookTbSoundRead.setOnCheckedChangeListener(this);
        acReadBookSeekbar.setOnSeekBarChangeListener(this);
        //如果是有声读物，则显示出功能页面
        if (soundMode == 1 && !pages.isEmpty()) {
            // Audio controls need at least one page, since refreshPlayback reads
            // pages.get(currentPage).
            acReadBookAutoPlayLayout.setVisibility(View.VISIBLE);
            acReadBookBackgroundMusicLayout.setVisibility(View.VISIBLE);
            acReadBookSoundReadLayout.setVisibility(View.VISIBLE);
            autoPlay = true;
            // Order matters: checking auto play alone starts the timer, then checking narration
            // next plays page 0's audio and cancels the timer, leaving narration to turn the
            // pages.
            acReadBookTbAutoPlay.setChecked(autoPlay);
            soundRead = true;
            acReadBookTbSoundRead.setChecked(soundRead);
            // Without a music URL the music toggle stays hidden and off.
            if (bgMusicUrl == null)
                acReadBookBackgroundMusicLayout.setVisibility(View.GONE);
            else {
                bgMusicOn = true;
                acReadBookTbBackgroundMusic.setChecked(bgMusicOn);
            }
        } else {
            acReadBookAutoPlayLayout.setVisibility(View.GONE);
            acReadBookBackgroundMusicLayout.setVisibility(View.GONE);
            acReadBookSoundReadLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewFlipped(View view, int position) {
        // A swipe updates the index and the seek bar; the seek bar callback then calls
        // setSelection with the same position and refreshes playback for the new page.
        currentPage = position;
        acReadBookNowPage.setText("当前第" + (position + 1) + "页");
        acReadBookSeekbar.setProgress(position);
        //翻页时隐藏控制栏
        if (acReadBookTitleLayout.getVisibility() == View.VISIBLE) {
            acReadBookTitleLayout.setVisibility(View.GONE);
            acReadBookRightLayout.setVisibility(View.GONE);
            acReadBookBottomLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ac_read_book_card_layout, R.id.ac_read_book_comment_layout, R.id.ac_read_book_flipview, R.id.ac_read_book_back, R.id.ac_read_book_btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_read_book_flipview:
                toggleControls();
                break;
            case R.id.ac_read_book_back:
            case R.id.ac_read_book_btn_back:
                finish();
                break;
            case R.id.ac_read_book_card_layout:
                // The bookmark control toggles a mark on the current page: an existing mark is
                // removed, otherwise one is added.
                boolean isRemove = false;
                ArrayList<Mark> marks = acReadBookSeekbar.getMark();
                for (Mark mark : marks) {
                    if (mark.page == currentPage) {
                        acReadBookSeekbar.removeMark(currentPage);
                        markManager.removeMark(bookId, currentPage);
                        Toast.makeText(this, "删除书签成功!", Toast.LENGTH_SHORT).show();
                        isRemove = true;
                    }
                }
                if (!isRemove) {
                    // Five marks per book at most: with five stored, a tap on an unmarked page
                    // only shows a message.
                    if (acReadBookSeekbar.getMarksCount() >= 5)
                        Toast.makeText(this, "一本书最多只可以设置5个书签!", Toast.LENGTH_SHORT).show();
                    else {
                        // The mark is stored first and then drawn on the seek bar.
                        markManager.addMark(bookId, currentPage);
                        acReadBookSeekbar.addMark(currentPage);
                        Toast.makeText(this, "添加书签成功!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ac_read_book_comment_layout:
                //进入评论页面
                boolean isLogin = UserSession.getInstance().isLoggedIn();
                // Comments need a signed-in user; otherwise the login screen opens instead.
                if (isLogin) {
                    Intent intent = new Intent(this, BookCommentListActivity.class);
                    intent.putExtra("book_id", bookId);
                    intent.putExtra("BOOK_IMG_URL", bookImgUrl);
                    intent.putExtra("BOOK_AUTHER", bookAuthor);
                    intent.putExtra("BOOK_NAME", bookName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Shows or hides the title, right and bottom bars together, using the title bar's visibility
     * as the state for all three.
     */
    public void toggleControls() {

        if (acReadBookTitleLayout.getVisibility() == View.VISIBLE) {
            acReadBookTitleLayout.setVisibility(View.GONE);
            acReadBookRightLayout.setVisibility(View.GONE);
            acReadBookBottomLayout.setVisibility(View.GONE);
        } else {
            acReadBookTitleLayout.setVisibility(View.VISIBLE);
            acReadBookRightLayout.setVisibility(View.VISIBLE);
            acReadBookBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Auto play and narration share refreshPlayback; background music is independent and is
        // started or released directly.
        switch (buttonView.getId()) {
            case R.id.ac_read_book_tb_auto_play:
                autoPlay = isChecked;
                refreshPlayback();
                break;
            case R.id.ac_read_book_tb_sound_read:
                soundRead = isChecked;
                refreshPlayback();
                break;
            case R.id.ac_read_book_tb_background_music:
                bgMusicOn = isChecked;
                if (bgMusicOn) {
                    playBackgroundMusic(bgMusicUrl);
                } else
                    stopBackgroundMusic();
                break;
        }
    }

    /**
     * Narration wins over the timer: whenever soundRead is on, the timer is removed and pages turn
     * when a page's audio completes; the timer runs only with auto play on and narration off, and
     * with both off everything stops.
     */
    private void refreshPlayback() {
        //刷新播放状态
        if (autoPlay && soundRead) {
            playSound(pages.get(currentPage).getAudiopathurl());
            stopAutoPlay();
        } else if (autoPlay && !soundRead) {
            startAutoPlay();
            stopSound();
        } else if (!autoPlay && soundRead) {
            playSound(pages.get(currentPage).getAudiopathurl());
            stopAutoPlay();
        } else if (!autoPlay && !soundRead) {
            stopSound();
            stopAutoPlay();
        }
    }

    /**
     * Runs for user drags and for every setProgress call in this class, so it is the single point
     * where a page change takes effect.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // currentPage must be set before refreshPlayback, which reads it for the audio URL.
        currentPage = progress;
        flipViewController.setSelection(progress);
        refreshPlayback();
        acReadBookNowPage.setText("当前第" + (progress + 1) + "页");
        if (tryRead) {
            // The limit is the floor of 30 percent of the page count: with 10 pages it is 3, so
            // index 3 (page 4) or later is pulled back to index 3, and the narration, timer and
            // music all stop.
            double tryPostion = Math.floor(pages.size() * 0.3);
            if (currentPage >= tryPostion) {
                Toast.makeText(this, "只能试读到这来了!", Toast.LENGTH_SHORT).show();
                currentPage = (int) tryPostion;
                flipViewController.setSelection(currentPage);
                acReadBookSeekbar.setProgress(currentPage);
                acReadBookNowPage.setText("当前第" + (currentPage + 1) + "页");
                stopSound();
                stopAutoPlay();
                stopBackgroundMusic();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void startAutoPlay() {
        // A turn already waiting is dropped first, so only one timer chain runs.
        handler.removeCallbacks(autoPageRunnable);
        handler.postDelayed(autoPageRunnable, AUTO_PLAY_DELAY);
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPageRunnable);
    }


    /**
     * 播放网络音频
     */
    public void playSound(String url) {
        // The player and its completion listener are created once and reused across pages until
        // stopSound releases the player.
        if (soundPlayer == null) {
            //初始化播放器
            soundPlayer = new MediaPlayer();
            //设置播放音频流类型
            soundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置播放监听事件
            soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When a page's narration ends, moving the seek bar to the next page makes
                    // onProgressChanged call refreshPlayback, which plays that page's audio; after
                    // the last page the player is released.
                    if (currentPage + 1 < pages.size())
                        acReadBookSeekbar.setProgress(currentPage + 1);//刷新页码
                    else
                        stopSound();
                }
            });
        }
        /**
         * 通过异步的方式装载媒体资源
         */
        try {
            // reset returns a reused player to the idle state, which setDataSource requires.
            soundPlayer.reset();
            // 设置数据源
            soundPlayer.setDataSource(url);
            // Prepares without blocking the UI thread; playback begins in onPrepared.
            soundPlayer.prepareAsync();
            soundPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            // On failure the exception is only printed and no audio plays.
            e.printStackTrace();
        }
    }

    //装载完毕回调
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts the narration player once its source is ready.
        soundPlayer.start();
    }

    private void stopSound() {
        if (soundPlayer != null) {
            soundPlayer.stop();
            // The player is released and dropped, so the next playSound builds a new one.
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    @Override
    public void onImageClick() {
        toggleControls();
    }

    public void playBackgroundMusic(final String url) {
        if (bgMusicPlayer == null) {
            //初始化播放器
            bgMusicPlayer = new MediaPlayer();
            //设置播放音频流类型
            bgMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Repeats the track until stopBackgroundMusic is called.
            bgMusicPlayer.setLooping(true);
            //设置播放监听事件
            bgMusicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Loads the same URL again when playback completes.
                    playBackgroundMusic(url);
                }
            });
        }
        /**
         * 通过异步的方式装载媒体资源
         */
        try {
            // Same reset, set source and prepare sequence as playSound, with the start done in an
            // inline prepared listener.
            bgMusicPlayer.reset();
            // 设置数据源
            bgMusicPlayer.setDataSource(url);
            bgMusicPlayer.prepareAsync();
            bgMusicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    //装载完毕回调
                    bgMusicPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopBackgroundMusic() {
        if (bgMusicPlayer != null) {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
            // Null marks the music as stopped, so the next playBackgroundMusic creates a fresh
            // player.
            bgMusicPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
        // The flip view is passed the activity's resume and pause.
        if (flipViewController != null) {
            flipViewController.onResume();
        }
        // Restarts what onPause stopped, going by the flags: narration when it is on, otherwise
        // the timer when only auto play is on.
        if (autoPlay && soundRead) {
            playSound(pages.get(currentPage).getAudiopathurl());
        } else if (autoPlay && !soundRead) {
            startAutoPlay();
        } else if (!autoPlay && soundRead) {
            playSound(pages.get(currentPage).getAudiopathurl());
        }

        // Music restarts only when it was on and a URL exists.
        if (bgMusicOn && bgMusicUrl != null) {
            playBackgroundMusic(bgMusicUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flipViewController != null) {
            flipViewController.onPause();
        }
        // Stops playback without changing the flags, so onResume can restore the same state.
        if (autoPlay && soundRead) {
            if (soundPlayer != null)
                stopSound();
        } else if (autoPlay && !soundRead) {
            stopAutoPlay();
        } else if (!autoPlay && soundRead) {
            if (soundPlayer != null)
                stopSound();
        }
        if (bgMusicOn && bgMusicPlayer != null) {
            stopBackgroundMusic();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null)
            unbinder.unbind();
        // Players are released and any pending timer turn is removed, so autoPageRunnable does not
        // fire after destruction.
        stopSound();
        stopBackgroundMusic();
        stopAutoPlay();
        // Closes the bookmark store opened in initViews.
        if (markManager != null)
            markManager.close();
    }

}
