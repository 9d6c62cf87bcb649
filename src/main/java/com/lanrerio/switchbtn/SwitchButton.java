/*
 * A self-drawn switch whose logical state is held in checked, while fraction drives what is drawn.
 * setChecked is the single entry point for changes, whether from code or from the click listener
 * set in the constructor. It moves fraction either at once or through a ValueAnimator whose
 * updates trigger a redraw, and it calls the callback only on a real change when asked to. onDraw
 * tints the track by blending two colors by fraction and positions the thumb from fraction too.
 */
package com.lanrerio.switchbtn;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb that moves to the right when checked. A
 * click toggles it and reports the change.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /**
     * Thumb position, 0 at the left (off) to 1 at the right (on).
     */
    private float fraction;
    private ValueAnimator animator;
    private OnCheckedChangeCallback callback;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A click toggles the state with animation and always asks for notification.
        setOnClickListener(v -> setChecked(!checked, true, true));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean animate, boolean notify) {
        // Cancelling first lets a new toggle start from wherever the thumb is. For example, a
        // toggle reversed at 0.4 animates from 0.4 back to 0.
        if (animator != null) animator.cancel();
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        // If the state is unchanged, the thumb jumps straight to its end position, which also
        // finishes any cancelled animation.
        if (animate && changed) {
            animator = ValueAnimator.ofFloat(fraction, target);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
        // Setting the same state again never calls back.
        if (notify && changed && callback != null) callback.onCheckedChanged(checked, this);
    }

    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 by 28 dp, adjusted to the parent's spec through resolveSize.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(blend(Color.LTGRAY, Color.rgb(0x4c, 0xd9, 0x64), fraction));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's center runs from r to w minus r. For example, at w 48 and h 28 it moves from
        // 14 to 34, with a radius of 11.9.
        canvas.drawCircle(r + (w - h) * fraction, r, r * 0.85f, paint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel is interpolated linearly and truncated. For example, at f 0.5 a channel
        // going from 200 to 100 gives 150.
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    public interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean isChecked, SwitchButton button);
    }
}
