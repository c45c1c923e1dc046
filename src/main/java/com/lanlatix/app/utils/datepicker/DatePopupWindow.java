/*
 * Builder gathers the start date, the preselection, the today flag and the listener, and builder()
 * constructs the popup and shows it. The constructor fills days with one midnight Date per listed
 * day and turns the preselection into list positions. start and end are positions in days, with -1
 * meaning none. select changes them on each tap, the adapter reads them to label and colour the
 * rows, and confirm hands the chosen dates to the listener.
 */
package com.lanlatix.app.utils.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatix.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Popup at the bottom of the screen for picking a date range: the days from the given date over
 * the next MONTHS months are listed; the first tap picks the start, the next one the end (a day
 * before the start picks a new start), "确定" hands both to the listener. Days only: the range runs
 * from 0:00 on the start day to 23:59 on the end day.
 */
public class DatePopupWindow extends PopupWindow {

    private static final int MONTHS = 6;

    private final Activity activity;
    private final DateOnClickListener listener;
    /**
     * There is one midnight Date per listed day, and a list position is an index into this list.
     */
    private final List<Date> days = new ArrayList<>();
    private final boolean initDay;
    private int start = -1;
    private int end = -1;
    private final DayAdapter adapter = new DayAdapter();

    private DatePopupWindow(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.listener = builder.listener;
        this.initDay = builder.initDay;

        Calendar day = Calendar.getInstance();
        day.setTime(builder.date);
        // Times are set to midnight so that dates built in position match list entries in indexOf,
        // which compares exact milliseconds.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar last = (Calendar) day.clone();
        // last is set before the shift below, so the list always ends the day before the same date
        // MONTHS later: from May 10 with initDay false, May 11 to November 9 are listed.
        last.add(Calendar.MONTH, MONTHS);
        if (!initDay) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // firstMonth is the first listed day, and preselected months count from its month.
        Calendar firstMonth = (Calendar) day.clone();
        while (day.before(last)) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        start = position(firstMonth, builder.startGroup, builder.startChild);
        end = position(firstMonth, builder.endGroup, builder.endChild);
        // An end without a valid start, or one before the start, is dropped; an end equal to the
        // start stays and makes a one-day range.
        if (start < 0 || end < start) {
            end = -1;
        }

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("选择日期");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title);
        ListView list = new ListView(activity);
        list.setId(R.id.date_popup_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> select(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView confirm = new TextView(activity);
        confirm.setId(R.id.date_popup_confirm);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, 30, 0, 30);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        // Being focusable and outside-touchable, with a non-null background, lets a tap outside or
        // the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The list position of day child (0-based) of month group (0-based, counted from the first
     * month shown), or -1 when it is not listed.
     */
    private int position(Calendar firstMonth, int group, int child) {
        if (group < 0 || child < 0) {
            return -1;
        }
        Calendar wanted = (Calendar) firstMonth.clone();
        // Starting from day 1 before adding months lands in the wanted month whatever day
        // firstMonth is on.
        wanted.set(Calendar.DAY_OF_MONTH, 1);
        wanted.add(Calendar.MONTH, group);
        // A day past the month's length counts as none: child 30 in a 30-day month gives -1.
        if (child >= wanted.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return -1;
        }
        wanted.set(Calendar.DAY_OF_MONTH, child + 1);
        // A day before the first listed day or past the last is not in days and gives -1: with May
        // 11 listed first, group 0 child 0 (May 1) gives -1.
        return days.indexOf(wanted.getTime());
    }

    private void select(int position) {
        // A tap starts a new range when none is started, when one is complete, or when it falls
        // before the start; otherwise it sets the end, which may equal the start.
        if (start < 0 || end >= 0 || position < start) {
            start = position;
            end = -1;
        } else {
            end = position;
        }
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        if (start < 0) {
            Toast.makeText(activity, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            // Without an end, the range is the start day alone, and the hours and minutes are
            // always 0:00 and 23:59.
            listener.getDate(days.get(start), days.get(end < 0 ? start : end), 0, 0, 23, 59);
        }
        dismiss();
    }

    private class DayAdapter extends BaseAdapter {
        private final String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Date getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows have their label and colour set again below.
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            text.setPadding(40, 24, 40, 24);
            Calendar day = Calendar.getInstance();
            day.setTime(days.get(position));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the weeks array
            // after subtracting 1.
            String label = CalendarUtil.FormatDateYMD(days.get(position)) + " " + weeks[day.get(Calendar.DAY_OF_WEEK) - 1];
            if (initDay && position == 0) {
                label += " 今天";
            }
            // When start and end are the same day, only 开始 is shown.
            if (position == start) {
                label += " 开始";
            } else if (position == end) {
                label += " 结束";
            }
            text.setText(label);
            // Days between start and end are coloured only once an end is chosen.
            boolean picked = position == start || position == end || (end >= 0 && position > start && position < end);
            text.setBackgroundColor(picked ? Color.parseColor("#FF7E04") : Color.WHITE);
            return text;
        }
    }

    public interface DateOnClickListener {
        void getDate(Date selectStart, Date selectEnd, int selectStartHour, int selectStartMinute, int selectEndHour, int selectEndMinute);
    }

    public static class Builder {
        private final Activity activity;
        private final Date date;
        private final View parent;
        private int startGroup = -1;
        private int startChild = -1;
        private int endGroup = -1;
        private int endChild = -1;
        private boolean initDay;
        private DateOnClickListener listener;

        /**
         * date is the first day listed; parent is a view of the window the popup shows over.
         */
        public Builder(Activity activity, Date date, View parent) {
            this.activity = activity;
            // date is read by Calendar.setTime in the constructor, which cannot take null.
            this.date = date;
            this.parent = parent;
        }

        /**
         * Preselects a range as (month, day) pairs, 0-based, months counted from the first month
         * listed; -1 selects nothing.
         */
        public Builder setInitSelect(int startGroup, int startChild, int endGroup, int endChild) {
            this.startGroup = startGroup;
            this.startChild = startChild;
            this.endGroup = endGroup;
            this.endChild = endChild;
            return this;
        }

        /**
         * true lists the given day itself (marked 今天) first; false starts from the day after.
         */
        public Builder setInitDay(boolean initDay) {
            this.initDay = initDay;
            return this;
        }

        public Builder setDateOnClickListener(DateOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Makes the popup and shows it.
         */
        public DatePopupWindow builder() {
            DatePopupWindow window = new DatePopupWindow(this);
            // The popup is shown at once at the bottom of parent's window, and the caller can
            // dismiss the returned popup.
            window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            return window;
        }
    }
}
