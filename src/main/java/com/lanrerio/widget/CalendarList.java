/*
 * Draws a month grid straight onto the canvas, using square cells one seventh of the view's width.
 * start and end hold day numbers of the month, with 0 meaning unset. onTouchEvent updates them on
 * each finger lift, redraws, and reports them through OnDateSelected, while onDraw reads them to
 * fill in the picked days. month is pinned to the first day at construction, so offset gives the
 * column of day 1.
 */
package com.lanrerio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * The days of the current month in a seven-column grid, Sunday first. The first tap picks the
 * start day, the second the end day (the two are swapped if needed), and a third tap starts over.
 * Each pick is reported as "yyyy-MM-dd" strings; end is null until it is picked.
 */
public class CalendarList extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();
    private OnDateSelected onDateSelected;
    private int start, end;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private int offset() {
        // Returns 0 to 6, the number of blank cells before day 1 in the first row.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private float cell() {
        return getWidth() / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cell();
        paint.setTextSize(cell / 3);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int index = day - 1 + offset();
            float cx = (index % 7 + 0.5f) * cell;
            float cy = (index / 7 + 0.5f) * cell;
            // Days strictly between start and end count only once end is set. Tapping the same day
            // twice sets end equal to start, which is a one-day range.
            boolean picked = day == start || day == end || (end > 0 && day > start && day < end);
            if (picked) {
                paint.setColor(Color.rgb(0x33, 0x99, 0xff));
                canvas.drawCircle(cx, cy, cell * 0.45f, paint);
            }
            paint.setColor(picked ? Color.WHITE : Color.BLACK);
            // Subtracting half of ascent plus descent centers the digits vertically on cy, because
            // ascent is negative.
            canvas.drawText(String.valueOf(day), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the rest of the gesture keeps arriving here, but only the
        // lift picks a day.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        float cell = cell();
        // This inverts the drawing formula. For example, with offset 3, a tap in row 1 and column
        // 2 gives 7 + 2 - 3 + 1 = day 7.
        int day = (int) (event.getY() / cell) * 7 + (int) (event.getX() / cell) - offset() + 1;
        // Taps on the blank cells before day 1 or after the month's last day pick nothing but are
        // still consumed.
        if (day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return true;
        if (start == 0 || end > 0) {
            start = day;
            end = 0;
        } else if (day < start) {
            end = start;
            start = day;
        } else {
            end = day;
        }
        invalidate();
        performClick();
        if (onDateSelected != null) onDateSelected.selected(format(start), end > 0 ? format(end) : null);
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private String format(int day) {
        // Calendar months count from 0, hence the +1. For example, month index 2 and day 5 end in
        // "-03-05".
        return String.format(Locale.US, "%d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    public interface OnDateSelected {
        void selected(String start, String end);
    }
}
