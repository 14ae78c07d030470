/*
 * Shows a popup calendar for picking a date range from the lower bound given to setRange up to
 * today. On confirm it passes the range's start and end, as epoch-millisecond strings, to an
 * OnCalendarRangeSelectListener. The constructor inflates and binds the layout, then registers
 * this class as the calendar's range, month and intercept listener. The month and year buttons
 * scroll the calendar, and onMonthChange keeps mYear and the year-month heading in step. Showing
 * through the four-argument showAsDropDown dims the host activity's window, and dismiss restores
 * it.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.paintingandcalligraphy.R;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class CalendarPop extends PopupWindow implements CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnCalendarInterceptListener {

    /**
     * Must be an Activity, because setBackground dims and restores its window.
     */
    private Activity mContext;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    private CalendarPop.OnCalendarRangeSelectListener mListener;
    /**
     * Both hold getTimeInMillis() as decimal strings; endTime is null while only a start has been
     * tapped.
     */
    private String startTime;
    private String endTime;
    // The year on screen, which the year buttons step from.
    private int mYear;

    public CalendarPop(Activity context) {
        this.mContext = context;

        // initView must run first, because it binds mCalendarView, which initData uses.
        initView();
        initData();
    }

    private void initData() {

        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        // The upper bound is taken from the calendar's current date, so no later day can be
        // picked; picks outside the range go to the out-of-range callbacks below.
        mCalendarView.setRange(2021, 1, 1, mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        // Starts on the current year until onMonthChange reports another.
        mYear = mCalendarView.getCurYear();

    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_calendar, null);
        ButterKnife.bind(this, view);
        //设置View
        setContentView(view);
        //设置宽
        //设置高
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These views are looked up directly rather than bound, so only the click wiring below
        // refers to them.
        ImageView iv_month_pre = (ImageView) view.findViewById(R.id.iv_month_pre);
        ImageView iv_month_next = (ImageView) view.findViewById(R.id.iv_month_next);
        ImageView ivYearPrevious = (ImageView) view.findViewById(R.id.iv_year_previous);
        ImageView ivYearNext = (ImageView) view.findViewById(R.id.iv_year_next);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            // Passes whatever startTime and endTime hold, so a confirm after a single tap sends
            // endTime as null, and a confirm with no tap sends both as null.
            mListener.onRangeSelect(startTime, endTime);
            dismiss();
        });
        iv_month_pre.setOnClickListener(v -> {
            onClickView(iv_month_pre);
        });
        iv_month_next.setOnClickListener(v -> {
            onClickView(iv_month_next);
        });
        ivYearPrevious.setOnClickListener(v -> {
            onClickView(ivYearPrevious);
        });
        ivYearNext.setOnClickListener(v -> {
            onClickView(ivYearNext);
        });
    }

    //设置背景
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Dims the whole activity window to 40% opacity while the popup is open; the other show
        // methods do not dim it.
        setBackground(0.4f);
    }

    //恢复窗口透明度
    @Override
    public void dismiss() {
        super.dismiss();
        // Brings the activity window back to full opacity after the dimming done in
        // showAsDropDown.
        setBackground(1f);
    }

    private void setBackground(float alpha) {
        // The alpha is changed on the window's LayoutParams and then reapplied with setAttributes,
        // which makes the change visible.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_month_next:
                // The month arrows page the calendar, and the heading follows through
                // onMonthChange.
                mCalendarView.scrollToNext();
                break;
            case R.id.iv_month_pre:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_year_next:
                // Year steps count from the year on screen.
                mCalendarView.scrollToYear(mYear + 1);
                break;
            case R.id.iv_year_previous:
                // Example: with a month of 2024 shown, mYear is 2024, so this button scrolls to
                // 2023 and the next-year button to 2025.
                mCalendarView.scrollToYear(mYear - 1);
                break;
        }
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Example: year 2023 and month 3 set mYear to 2023 and the heading to "3月 2023".
        mYear = year;
        tvYearMonth.setText(month + "月 " + year);
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        ToastUtils.showShort("超过最大选择范围");
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        // The toast names the date and uses a different message for dates below the minimum than
        // for dates above the maximum, based on isOutOfMinRange.
        Toast.makeText(mContext, calendar.toString() + (isOutOfMinRange ? "小于最小" : "超过最大") +
                "选择范围", Toast.LENGTH_SHORT).show();
        //如果单选超出与双选超出的提示不一样,可以根据isOutOfMinRange的值判断
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false leaves every date inside the range selectable.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // The first tap of a range sets startTime and the closing tap sets endTime. A new range
        // clears endTime, so a start alone is reported without an end.
        if (!isEnd) {
            startTime = calendar.getTimeInMillis() + "";
            endTime = null;
        } else {
            endTime = calendar.getTimeInMillis() + "";
        }
    }

    public interface OnCalendarRangeSelectListener {
        void onRangeSelect(String startTime, String endTime);
    }

    //设置回调函数的
    public void setOnCalendarRangeSelectListener(CalendarPop.OnCalendarRangeSelectListener listener) {
        // The confirm button calls this listener directly, so it must be set before the popup can
        // be confirmed.
        mListener = listener;
    }
}
