/*
 * Shows a bottom sheet at full width and 60% of screen height with a calendar list for picking a
 * date range. The calendar's selection callback keeps the latest start and end strings in fields.
 * The okay button checks them, fills a missing end with the start, hands both to the listener set
 * through show(), and closes the dialog. The close icon just dismisses.
 */
package com.lanrerio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrerio.utils.DateUtil;
import com.lanrerio.widget.CalendarList;

/**
 * Description:日历范围选择弹窗
 */
public class DateRangeDialog extends BaseDialog {
    private IRangeSelectListener rangeSelectListener;
    /**
     * Kept for the toast, which needs a Context.
     */
    private Context context;
    private String startDate, endDate;

    public DateRangeDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_range);


        CalendarList calendarList = findViewById(R.id.calendarList);
        ((TextView) findViewById(R.id.tv_date)).setText(DateUtil.getYearMonth());
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String start, String end) {
                startDate = start;
                endDate = end;
            }
        });

        findViewById(R.id.btn_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is told to choose, and the dialog stays open, only when both ends are
                // empty.
                if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    Toast.makeText(context,"请选择日期范围！",Toast.LENGTH_LONG).show();
                    return;
                }
                // A pick that gives a start but a null end becomes a one-day range, with the end
                // equal to the start.
                endDate = endDate==null?startDate:endDate;
                if (rangeSelectListener != null) {
                    rangeSelectListener.onRangeSelect(startDate, endDate);
                }
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void show(IRangeSelectListener rangeSelectListener) {
        this.rangeSelectListener = rangeSelectListener;
        showDialog(Gravity.BOTTOM, R.style.AnimBottom, 1f, 0.6f);
    }

    public interface IRangeSelectListener {
        void onRangeSelect(String startDate, String endDate);
    }

}
