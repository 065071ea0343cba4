/*
 * Draws a vertical strip of 28 labels, two non-letter entries followed by A to Z, and turns the
 * height of a finger on it into one of those labels. Touch handling sets selectedIndex, notifies
 * the listener and shows the label in the optional overlay TextView. invalidate() then makes
 * onDraw repaint with that slot darkened, and lifting the finger clears the highlight and hides
 * the overlay.
 */
package com.welbeno.book.module.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welbeno.book.R;

public class SideLetterBar extends View {
    private static final String[] LETTERS={"定位","热门","A","B","C","D","E",
            "F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U",
            "V","W","X","Y","Z"};
    private TextView overlay;
    /**
     * -1 means no label is highlighted, both before the first touch and after each finger lift.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    private OnLetterChangedListener listener;
    private boolean touching = false;
    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(0x00000000);
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: a 570 px view gives 570 / 28 = 20 px slots and leaves the last 10 px
        // empty below Z.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
            paint.setColor(getResources().getColor(R.color.gray));
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.gray_deep));
            }
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // Each baseline sits at the bottom of its slot, so with 20 px slots label 0 is drawn
            // at y 20 and label 27 at y 560.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset wipes size, colour and anti-aliasing, which is why all three are set again at
            // the top of every pass.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // map the touch height onto a letter index
        final int index = (int) (y / getHeight() * LETTERS.length);

        // With a 560 px view, y = 100 gives 100 / 560 * 28 = 5, which is D; a drag above or below
        // the view gives an index outside 0 to 27, and the range checks skip it.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // This fires only when the slot changes, so holding one label calls the listener
                // once; with no listener set, nothing is highlighted and the overlay stays hidden
                // too.
                if (oldChoose != index) {
                    if (listener != null && index >= 0 && index < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[index]);
                        selectedIndex = index;
                        invalidate();
                        if (overlay != null) {
                            overlay.setVisibility(View.VISIBLE);
                            overlay.setText(LETTERS[index]);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // Clearing the selection lets the next press on the same label fire again.
                selectedIndex = -1;
                invalidate();

                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != index) {
                    if (listener != null && index >= 0 && index < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[index]);
                        selectedIndex = index;
                        invalidate();
                        if (overlay != null) {
                            overlay.setVisibility(View.VISIBLE);
                            overlay.setText(LETTERS[index]);
                        }
                    }
                }
                break;
        }

        // Consuming every event keeps the whole gesture, including moves past the ends of the bar,
        // coming to this view.
        return true;
    }

    /**
     * The view's own dispatch never reaches this, since dispatchTouchEvent above handles events
     * without calling super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.listener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
