/*
 * A SeekBar that paints its own player timeline under the base drawing: a rounded available track,
 * the duration text at the right end, a buffer bar up to the live point, the progress bar, a
 * thumb, a live badge and a current-time label. Horizontal positions are ratios of getMax spread
 * over the width left after the paddings and the duration text. A new duration string therefore
 * moves every element and changes the right padding. Callers feed formatted time strings and mode
 * flags; setInStovMode and setLive do not redraw and take effect on the next draw. reset returns
 * to an empty state with max 1 and progress 0.
 */
package com.orange.es.orangetv.views.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.orange.es.orangetv.AttrResources;
import com.orange.es.orangetv.R;

import org.a.a.a.d;

public class PlayerProgressBar extends AppCompatSeekBar {

    @SuppressWarnings("unused")
    private static final String TAG = "PlayerProgressBar";

    private Paint availablePaint;
    private Paint progressPaint;
    private Paint bufferPaint;
    private TextPaint timeTextPaint;
    /**
     * In progress units; -1 until set and 0 after reset; it places the end of the buffer and the
     * live badge.
     */
    private int livePosition = -1;
    /**
     * When true, onDraw adds the buffer bar and the live badge.
     */
    private boolean inStovMode;
    /**
     * When true, onDraw draws the buffer, hides the thumb and keeps the bars drawn even while
     * disabled.
     */
    private boolean live;
    private int paddingLeft;
    private int paddingRight;
    /**
     * Gap between the right end of the track and the duration text.
     */
    private int durationPadding;
    private int progressHeight;
    private int cornerRadius;
    @Nullable
    private Drawable thumbDrawable;

    @Nullable
    private String progressTime;
    @Nullable
    private String durationTime;
    @Nullable
    private String liveTime;
    @Nullable
    private Drawable liveDrawable;

    private TextPaint liveTextPaint;
    private String liveText;

    public PlayerProgressBar(Context context) {
        super(context);
        applyAttributes(null);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // In the layout editor all styled setup is skipped.
        if (isInEditMode()) {
            return;
        }
        TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, AttrResources.AttrStyleables.PlayerProgressBar, 0, 0);
        availablePaint = new Paint();
        // Styleable indices: 0 available colour, 1 buffer colour, 2 progress colour, 3 thumb
        // drawable, 4 live drawable; missing colours default to 0, which is fully transparent.
        availablePaint.setColor(arr.getColor(0, 0));
        progressPaint = new Paint();
        progressPaint.setColor(arr.getColor(2, 0));
        bufferPaint = new Paint();
        bufferPaint.setColor(arr.getColor(1, 0));
        progressHeight = getResources().getDimensionPixelSize(R.dimen.player_controls_progress_height);
        cornerRadius = getResources().getDimensionPixelSize(R.dimen.player_controls_progress_corner_radius);
        thumbDrawable = arr.getDrawable(3);
        liveDrawable = arr.getDrawable(4);

        liveTextPaint = new TextPaint();
        liveTextPaint.setAntiAlias(true);
        liveTextPaint.setTextSize(getResources().getDimension(R.dimen.player_controls_progress_live_text_size));
        liveTextPaint.setColor(getResources().getColor(R.color.player_controls_live_text_color));
        liveText = getResources().getString(R.string.player_live_indicator);

        timeTextPaint = new TextPaint();
        timeTextPaint.setAntiAlias(true);
        timeTextPaint.setTextSize(getResources().getDimension(R.dimen.player_controls_progress_time_text_size));
        timeTextPaint.setColor(getResources().getColor(R.color.colorWhite));

        durationPadding = getResources().getDimensionPixelSize(R.dimen.player_controls_progress_duration_padding);
        paddingLeft = getResources().getDimensionPixelSize(R.dimen.player_controls_progress_padding_left);
        paddingRight = getResources().getDimensionPixelSize(R.dimen.player_controls_progress_padding_right);
        // Must follow the loading of timeTextPaint, paddingRight and durationPadding, since it
        // measures the duration text; before a duration is set that text is 0 px wide.
        updatePadding();
        arr.recycle();
    }

    //--------------------------------------------------------------------------------------------
    // public methods
    //--------------------------------------------------------------------------------------------

    private boolean showCurrentTime = false;

    public void setShowCurrentTime(boolean showCurrentTime) {
        this.showCurrentTime = showCurrentTime;
    }

    public void setShowLiveTime(boolean showLiveTime) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Repaints only when the base seek bar handled the event, so dragging moves the custom
        // bars too.
        boolean result = super.onTouchEvent(event);
        if (result) {
            invalidate();
        }
        return result;
    }

    public final void reset() {
        inStovMode = false;
        live = false;
        livePosition = 0;

        progressTime = null;
        liveTime = null;
        durationTime = null;
        // A max of 1 instead of 0 keeps the position ratios finite.
        setMax(1);
        setProgress(0);
    }

    private void updatePadding() {
        // The right padding reserves the duration text plus the paddings, e.g. paddingRight 10,
        // text 60 and durationPadding 8 give 78, so the base track and thumb stay left of the
        // text.
        setPadding(getResources().getDimensionPixelSize(R.dimen.player_controls_progress_padding_left),
                0,
                paddingRight + getDurationRect().width() + durationPadding, 0);
    }

    public void setProgressTime(String time) {
        if (d.a(progressTime, time)) {
            return;
        }
        progressTime = time;
        invalidate();
    }

    public void setDurationTime(String time) {
        if (d.a(durationTime, time)) {
            return;
        }
        durationTime = time;
        // A new duration string can change its measured width, so the padding is recomputed before
        // the redraw.
        updatePadding();
        invalidate();
    }

    public void setLiveTime(String time) {
        // null is stored as an empty string, whereas the other time setters keep null.
        if (time == null) {
            liveTime = "";
        } else {
            liveTime = time;
        }
        invalidate();
    }

    public void setInStovMode(boolean stovMode) {
        // No invalidate; the new mode shows on the next draw.
        inStovMode = stovMode;
    }

    public void setLive(boolean isLive) {
        live = isLive;
    }

    public void setLivePosition(int livePos) {
        livePosition = livePos;
        invalidate();
    }

    public int getLivePosition() {
        return livePosition;
    }

    //--------------------------------------------------------------------------------------------
    //inherited methods
    //--------------------------------------------------------------------------------------------
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing order: track and duration always; then stop if disabled and not live; then
        // buffer and badge (stov), buffer (live), progress, thumb (not live) and time label; the
        // base seek bar draws last, on top.
        int progressBottom = getProgressBottomPosition();

        final RectF available = new RectF(paddingLeft, progressBottom - progressHeight,
                getWidth() - paddingRight - getDurationRect().width() - durationPadding, progressBottom);
        canvas.drawRoundRect(available, cornerRadius, cornerRadius, availablePaint);

        Rect durationRect = getDurationRect();
        String d = durationTime == null ? "" : durationTime;
        canvas.drawText(d, getWidth() - paddingRight - durationRect.width(),
                (getHeight() - durationRect.height()) / 2 + durationRect.height(), timeTextPaint);

        // A disabled bar that is not live shows only the empty track and the duration text.
        if (!isEnabled() && !live) {
            return;
        }

        if (inStovMode) {
            drawBuffer(canvas);

            //draw live indicator only when livePos < max
            if (livePosition < getMax() && liveDrawable != null) {
                // The badge is five bar heights wide and two tall, with its right edge at the live
                // point; e.g. a 4 px bar gives a 20 by 8 badge.
                final int widthOfRect = progressHeight * 5;
                final int heightOfRect = progressHeight * 2;

                // The bottom of the badge and of the thumb sits half a bar height below the bar's
                // bottom edge.
                final int top = getProgressBottomPosition() + progressHeight / 2;

                final int liveProgress = getLiveProgressPosition();

                final int left = liveProgress - widthOfRect;
                final int right = liveProgress;
                final int bottom = top;

                Rect bounds = new Rect(left, top - heightOfRect, right, bottom);
                // Clipping to the horizontal paddings cuts off a badge near the start instead of
                // letting it spill left of the track.
                Rect clip = new Rect(paddingLeft, 0, getWidth() - paddingRight, getHeight());

                canvas.save();
                canvas.clipRect(clip);
                // Intersecting both clips limits the drawable and the text to the badge area
                // inside that strip.
                canvas.clipRect(bounds, Region.Op.INTERSECT);

                liveDrawable.setBounds(bounds);
                liveDrawable.draw(canvas);

                Rect textRect = new Rect();
                liveTextPaint.getTextBounds(liveText, 0, liveText.length(), textRect);

                // The text is centred horizontally in the badge, with its baseline half the spare
                // height above the badge bottom.
                canvas.drawText(liveText, left + (bounds.width() - textRect.width()) / 2,
                        top - (bounds.height() - textRect.height()) / 2, liveTextPaint);
                canvas.restore();
            }

        }
        if (live) {
            drawBuffer(canvas);
        }
        progressBottom = getProgressBottomPosition();
        int progressPosition = getProgressPosition();
        // Runs from the left padding to the progress point, drawn over the track and the buffer.
        final RectF progress = new RectF(paddingLeft, progressBottom - progressHeight, progressPosition, progressBottom);
        canvas.drawRoundRect(progress, cornerRadius, cornerRadius, progressPaint);

        if (!live && thumbDrawable != null) {
            final int heightOfRect = progressHeight * 2;

            final int top = getProgressBottomPosition() + progressHeight / 2;

            // The thumb is two bar heights square, centred horizontally on the progress point.
            final int left = getProgressPosition() - progressHeight;
            final int right = getProgressPosition() + progressHeight;
            final int bottom = top;

            thumbDrawable.setBounds(left, top - heightOfRect, right, bottom);
            thumbDrawable.draw(canvas);
        }

        if (showCurrentTime) {
            Rect currTimeRect = new Rect();
            String currTime = progressTime;
            if (progressTime != null) {
                // Every digit is replaced by 0 only for measuring, e.g. 1:23:45 is measured as
                // 0:00:00, so the label's offset depends on the time format rather than its
                // digits; the real string is drawn.
                currTime = progressTime.replaceAll("[0-9]", "0");
                timeTextPaint.getTextBounds(currTime, 0, currTime.length(), currTimeRect);
            }

            int textBottom = getProgressBottomPosition() + progressHeight / 2;
            // The label ends one bar height left of the progress point, just below the bar; a null
            // time draws an empty string with a zero-size rect.
            canvas.drawText(progressTime == null ? "" : progressTime, getProgressPosition() - progressHeight - currTimeRect.width(),
                    textBottom + currTimeRect.height(), timeTextPaint);
        }
        super.onDraw(canvas);
    }

    //--------------------------------------------------------------------------------------------
    // private methods
    //--------------------------------------------------------------------------------------------

    private Rect getDurationRect() {
        Rect bounds = new Rect();
        if (durationTime == null) {
            // A null duration yields an empty rect, so no width is reserved for it.
            return bounds;
        }
        timeTextPaint.getTextBounds(durationTime, 0, durationTime.length(), bounds);
        return bounds;
    }

    private void drawBuffer(Canvas canvas) {
        int progressBottom = getProgressBottomPosition();
        // The buffer ends at the live point but never past the track end; e.g. a track ending at
        // 400 with the live point at 450 stops at 400.
        int arrowPos = getWidth() - paddingRight - getDurationRect().width() - durationPadding;
        int liveProgressPos = getLiveProgressPosition();
        if (liveProgressPos <= arrowPos) {
            arrowPos = liveProgressPos;
        }
        final RectF buffer = new RectF(paddingLeft, progressBottom - progressHeight, arrowPos, progressBottom);
        canvas.drawRoundRect(buffer, cornerRadius, cornerRadius, bufferPaint);
    }

    private int getProgressPosition() {
        // Example: progress 30, max 120, area 400 and paddingLeft 20 give 0.25 × 400 + 20 = 120.
        double progressRatio = getProgress();
        progressRatio /= ((double) getMax());

        int width = getAvailableHorizontalArea();
        double translationX = progressRatio * width;

        new StringBuilder("getProgressPosition. width: ").append(width).append(", progress: ")
                .append(getProgress()).append(", max: ").append(getMax()).append(", translationX: ").append(translationX);
        return (int) (paddingLeft + translationX);
    }

    private int getLiveProgressPosition() {
        // The same mapping for livePosition; the initial -1 maps left of paddingLeft, and a value
        // above max maps past the track end.
        double progressRatio = livePosition;

        progressRatio /= ((double) getMax());

        int width = getAvailableHorizontalArea();
        double translationX = progressRatio * width;

        new StringBuilder("getLiveProgressPosition. width: ").append(width).append(", livePosition: ")
                .append(livePosition).append(", max: ").append(getMax()).append(", translationX: ").append(translationX);
        return (int) (paddingLeft + translationX);
    }

    private int getAvailableHorizontalArea() {
        // Matches the right end of the available track drawn in onDraw.
        return getWidth() - paddingLeft - paddingRight - getDurationRect().width() - durationPadding;
    }

    private int getProgressBottomPosition() {
        // Centres the bar in the padded height; e.g. height 48, no padding and a 4 px bar give 44
        // / 2 + 4 = 26, using integer division.
        int availableVerticalArea = (getHeight() - getPaddingBottom() - getPaddingTop()) - progressHeight;
        double progressBottom = availableVerticalArea / 2 + progressHeight + getPaddingTop();
        return (int) progressBottom;
    }

}
