/*
 * Draws a circular progress ring: a full background oval, then an arc starting at the top whose
 * sweep is the progress percentage of 360 degrees. Layout attributes set the starting progress,
 * both stroke widths (defaulting to 7dp and 3dp) and both colors. animateToProgress either sets
 * the value directly or starts an ObjectAnimator on the "progress" property, which drives
 * setProgress frame by frame. onMeasure makes the view square and insets the drawing bounds so the
 * thicker stroke stays inside the view.
 */
package com.elnetec.presentation.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import com.elnetec.R;
import com.microsoft.clarity.extensions.ContextExtensionsKt;

public class CircleProgressView extends View {

    /**
     * Used when the layout gives no circleProgress attribute; setProgress caps values at 100.
     */
    private float progress = 51f;

    private float progressBarWidth;

    private float backgroundProgressBarWidth;

    private int color = Color.BLACK;

    private int backgroundColor = Color.GRAY;

    private Paint progressPaint;

    private Paint backgroundPaint;

    private RectF bounds;

    private ObjectAnimator progressAnimator;

    /**
     * A single interpolator instance is shared by every animation this view starts.
     */
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void animateProgress(float percentProgress, int duration) {
        // Only the end value is given, so the animator reads its start value through getProgress
        // and then calls setProgress by reflection on each frame.
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", percentProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(interpolator);
        // Auto-cancel makes starting this animator cancel any other ObjectAnimator on the same
        // target and property.
        progressAnimator.setAutoCancel(true);
        progressAnimator.start();
    }

    private void cancelAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    private void initFromAttributes(Context context, AttributeSet attributeSet) {
        bounds = new RectF();
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CircleProgressView, 0, 0);
        try {
            progress = a.getFloat(R.styleable.CircleProgressView_circleProgress, progress);
            // getDimension returns pixels, so the default is converted from dp to match.
            progressBarWidth = a.getDimension(R.styleable.CircleProgressView_circleProgressBarWidth, ContextExtensionsKt.dpToPx(context, 7f));
            backgroundProgressBarWidth = a.getDimension(R.styleable.CircleProgressView_circleBackgroundProgressBarWidth, ContextExtensionsKt.dpToPx(context, 3f));

            color = a.getInt(R.styleable.CircleProgressView_circleProgressBarColor, color);
            backgroundColor = a.getInt(R.styleable.CircleProgressView_circleBackgroundProgressBarColor, backgroundColor);

        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundProgressBarWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressBarWidth);
    }

    // Going backwards, to 0 or to 100 jumps straight to the value; anything else animates.
    public void animateToProgress(float percentProgress, int duration) {
        float currentProgress = progress;
        // Example: progress 80 and target 40 set 40 at once, so the ring never animates backwards.
        if (currentProgress > percentProgress) {
            cancelAnimation();
            setProgress(percentProgress);

        } else if (percentProgress == 0f || percentProgress == 100) {
            cancelAnimation();
            setProgress(percentProgress);

        } else {
            // Any running animator is cancelled first, so it cannot keep writing progress while
            // the new one runs.
            cancelAnimation();
            animateProgress(percentProgress, duration);
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getBackgroundProgressBarWidth() {
        return backgroundProgressBarWidth;
    }

    public int getColor() {
        return color;
    }

    public float getProgress() {
        return progress;
    }

    public float getProgressBarWidth() {
        return progressBarWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // bounds is filled in by onMeasure; until the first measure pass it is an empty rectangle.
        canvas.drawOval(bounds, backgroundPaint);
        // Progress is a percentage; the arc starts at the top.
        float angle = 360 * progress / 100;
        canvas.drawArc(bounds, -90, angle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minw = getSuggestedMinimumWidth();
        final int minh = getSuggestedMinimumHeight();

        int w = getDefaultSize(minw, widthMeasureSpec);
        int h = getDefaultSize(minh, heightMeasureSpec);

        // Example: 200 by 150 measures as 150 by 150.
        int min = Math.min(w, h);
        setMeasuredDimension(min, min);

        float biggerStroke = Math.max(progressBarWidth, backgroundProgressBarWidth);
        // Strokes are centred on the path, so the bounds shrink by half the thicker stroke on each
        // side. Example: size 150 and stroke 20 give bounds from 10 to 140.
        bounds.set(0 + (biggerStroke / 2), 0 + (biggerStroke / 2), min - (biggerStroke / 2), min - (biggerStroke / 2));
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        backgroundPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    public void setBackgroundProgressBarWidth(float dpWidth) {
        backgroundProgressBarWidth = dpWidth;
        // The value goes straight to the paint as a pixel stroke width, with no dp conversion.
        backgroundPaint.setStrokeWidth(dpWidth);
        // A layout pass is needed because onMeasure derives the bounds inset from the stroke
        // widths.
        requestLayout();
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        progressPaint.setColor(color);
        invalidate();
        requestLayout();
    }

    /**
     * Keep stops code shrinking from removing or renaming this setter, which ObjectAnimator
     * reaches only by name.
     */
    @Keep
    public void setProgress(float progress) {
        // Example: 120 is stored as 100. No lower bound is applied, so a negative value gives a
        // negative sweep.
        if (progress <= 100) {
            this.progress = progress;
        } else {
            this.progress = 100;
        }

        invalidate();
    }

    /**
     * Despite the parameter name, the argument is the progress stroke width in pixels;
     * requestLayout recomputes the inset bounds.
     */
    public void setProgressBarWidth(float sweepAngle) {
        this.progressBarWidth = sweepAngle;
        progressPaint.setStrokeWidth(sweepAngle);
        requestLayout();
        invalidate();
    }

    public void setProgressPercentWithAnimation(float percent) {
        // Always uses a fixed 300 ms duration.
        animateToProgress(percent, 300);
    }
}
