/*
 * Circular play/pause button that draws a filled circle in the current color with the iconDrawable
 * on top. animateToState moves between the three PlayPauseState values by building an AnimatorSet.
 * It adds the animator from iconDrawable.morphAnimator when showPlay differs, and an ARGB color
 * animation through colorProperty when the background resource differs. The view is forced square
 * and clipped to an oval outline, and onSizeChanged keeps the drawable bounds and the cached size
 * in step. It starts in PAUSE.
 */
package com.elnetec.presentation.common.widget.playpause;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.microsoft.clarity.jd.a;
import com.elnetec.R;

import java.util.ArrayList;
import java.util.List;

public class PlayPauseView extends FrameLayout {

    /**
     * A typed Property lets ObjectAnimator call getColor and setColor directly, and setColor
     * invalidates the view on every frame.
     */
    private static final Property<PlayPauseView, Integer> colorProperty = new Property<PlayPauseView, Integer>(
            Integer.class, "color") {

        @Override
        public Integer get(PlayPauseView object) {
            return object.getColor();
        }

        @Override
        public void set(PlayPauseView object, Integer value) {
            object.setColor(value);
        }
    };
    private final Paint paint;
    private PlayPauseState state;
    private final a iconDrawable;
    private AnimatorSet animatorSet;
    private int width;
    private int height;
    private int color;
    private int iconsColor;

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; clearing this flag makes the circle and icon
        // draw.
        setWillNotDraw(false);

        paint = new Paint();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlayPauseView, 0, 0);
        try {
            // Default 0 is fully transparent until a state change or setColor supplies a color.
            color = a.getInt(R.styleable.PlayPauseView_playPauseBackgroundColor, 0);
            iconsColor = a.getInt(R.styleable.PlayPauseView_playPauseIconColor, Color.WHITE);
        } finally {
            a.recycle();
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        iconDrawable = new a(context);
        iconDrawable.setColor(iconsColor);
        // Paired with verifyDrawable, so invalidations from the drawable redraw this view.
        iconDrawable.setCallback(this);

        // Because the view starts in PAUSE, a first setState(PAUSE) returns without animating.
        state = PlayPauseState.PAUSE;
    }

    public void animateToState(PlayPauseState newState, boolean animated) {
        if (state.equals(newState)) {
            return;
        }

        if (animatorSet != null) {
            // Cancelling the previous set stops two sets from driving the same properties at once.
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // With duration 0 the animators still run, so their end values get applied on the next
        // frame.
        animatorSet.setDuration(animated ? 200 : 0);

        List<Animator> allAnimators = new ArrayList<>();

        if (state.isShowPlay() != newState.isShowPlay()) {
            allAnimators.add(iconDrawable.morphAnimator());
        }

        if (state.getBgResId() != newState.getBgResId()) {
            ValueAnimator colorAnimator = ObjectAnimator.ofInt(this, colorProperty,
                    ContextCompat.getColor(getContext(), newState.getBgResId()));
            // ARGB evaluation blends each channel separately instead of blending the packed ints.
            colorAnimator.setEvaluator(new ArgbEvaluator());
            allAnimators.add(colorAnimator);
        }

        animatorSet.playTogether(allAnimators);
        animatorSet.start();
        // The state is updated right away rather than when the animation ends, so a call straight
        // after compares against the new target.
        state = newState;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // Example: 120 by 100 gives a radius of 50, centred at (60, 50).
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle((float) width / 2f, (float) height / 2f, radius, paint);
        iconDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The view takes the smaller measured side for both dimensions.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(min, min);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable spans the whole view, so it scales with the size.
        iconDrawable.setBounds(0, 0, w, h);
        width = w;
        height = h;

        // Clip the view to a circle.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            @TargetApi(21)
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });

        // Clipping to the oval outline cuts off any drawing outside the circle.
        setClipToOutline(true);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setIconsColor(int iconsColor) {
        this.iconsColor = iconsColor;
        iconDrawable.setColor(iconsColor);
    }

    public void setState(PlayPauseState state) {
        // setState always animates over 200 ms.
        animateToState(state, true);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting iconDrawable lets it schedule redraws and animations through this view.
        return who == iconDrawable || super.verifyDrawable(who);
    }

    /**
     * All three states share one background resource, so no color animator is ever added. PLAY and
     * DISABLED both show play, so switching between them starts an empty set and only updates the
     * state.
     */
    public enum PlayPauseState {
        PLAY(true, R.color.play_pause_background),
        PAUSE(false, R.color.play_pause_background),
        DISABLED(true, R.color.play_pause_background);

        private final boolean showPlay;

        private final int bgResId;

        PlayPauseState(boolean showPlay, int bgResId) {
            this.showPlay = showPlay;
            this.bgResId = bgResId;
        }

        public int getBgResId() {
            return bgResId;
        }

        public boolean isShowPlay() {
            return showPlay;
        }
    }
}
