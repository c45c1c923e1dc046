/*
 * Shows a bottom-sheet picker for a pickup and a return date-time, built from three wheels (day,
 * hour, half-hour minute) and a horizontal list of shipping types. onViewCreated binds the views,
 * preselects the first shipping type, fills the wheels through setWheelAdapter and wires listeners
 * in linkage. Each wheel change goes to onItemSelected, which records the pickup in claimDay or
 * previews the return and the day count, depending on selectType. Confirm first fixes the pickup
 * and switches to return mode. A second confirm checks the order and hands both millisecond
 * timestamps to the listener.
 */
package com.lanlatix.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.callezo.framework.dialog.BottomDialog;
import com.lanlatix.app.R;
import com.lanlatix.app.model.ShippingTypeEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsPickDateDialog2 extends BottomDialog implements View.OnClickListener {
    /**
     * Set by the one-argument constructor; onCreateView falls back to getActivity when it is still
     * null.
     */
    private Activity activity;
    private OnDateSelectedListener listener;
    private WheelView options1, options2, options3;
    private RecyclerView recyclerView;
    private TextView btnConfirm, btnCancel, tvAmountDay, textViewShipping;
    private TextView btnClaimGoods, btnGiveBack;
    private View view;
    /**
     * claimDay is a copy made in selectClaimDay, while giveBackDay is set by selectGivebackDay to
     * the wheel's own item; setWheelAdapter resets both to null.
     */
    private DayBean claimDay, giveBackDay;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7) to
     * index 6.
     */
    private static final String[] DAY_OF_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /*用户  0 取货  1 归还*/
    private int selectType, shippingTypeId;
    private String shippingTypeName;
    /**
     * Hours added to the current time before the day and hour lists are built; at 22:00 with 3,
     * the first day becomes tomorrow and its hours start at 01.
     */
    private int advanceHour = 0;
    /**
     * Backs the shipping-type adapter, whose selected flags are changed in place; it must be set
     * before onViewCreated runs, since that method and initRecyclerView read it.
     */
    private List<ShippingTypeEntity> shopTypeBean;

    public int getShippingTypeId() {
        return shippingTypeId;
    }

    public String getShippingTypeName() {
        return shippingTypeName;
    }

    /**
     * Overwritten in onViewCreated when the shipping-type list is not empty.
     */
    public void setShippingTypeId(int shippingTypeId) {
        this.shippingTypeId = shippingTypeId;
    }

    public void setShopTypeBean(List<ShippingTypeEntity> shopTypeBean) {
        this.shopTypeBean = shopTypeBean;
    }


    /**
     * With this constructor activity stays null until onCreateView takes it from getActivity.
     */
    public GoodsPickDateDialog2() {
    }

    @SuppressLint("ValidFragment")
    public GoodsPickDateDialog2(Activity activity) {
        super();
        this.activity = activity;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity passed in, or the one it was recreated in.
        if (activity == null) activity = getActivity();
        view = View.inflate(activity, R.layout.dialog_goods_pick_date_layout2, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        options1 = view.findViewById(R.id.options1);
        options2 = view.findViewById(R.id.options2);
        options3 = view.findViewById(R.id.options3);
        recyclerView = view.findViewById(R.id.recyclerView);
        textViewShipping = view.findViewById(R.id.dialog_goods_pick_date_tv_shipping);
        btnClaimGoods = view.findViewById(R.id.btn_claim_goods);
        btnGiveBack = view.findViewById(R.id.btn_give_back);
        tvAmountDay = view.findViewById(R.id.tv_amount_day);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel = view.findViewById(R.id.btn_cancel);
        /*第三个滚轮的数据一直是固定的*/
        options3.setAdapter(new ArrayWheelAdapter<>(Arrays.asList("00分", "30分")));
        // initWheelView sets the current item to 0, so it runs after options3 has its adapter.
        initWheelView(options1);
        initWheelView(options2);
        initWheelView(options3);
        initRecyclerView(recyclerView);

        // Preselects the first shipping type. An empty advance_hours gives 0, and any other value
        // is parsed with Integer.valueOf. With a null or empty list, advanceHour stays 0 and
        // shippingTypeId keeps what the setter gave.
        if (shopTypeBean != null && !shopTypeBean.isEmpty()) {
            ShippingTypeEntity entity = shopTypeBean.get(0);
            shippingTypeId = entity.getId();
            shippingTypeName = entity.getName();
            textViewShipping.setText(entity.getShipping_tips());
            entity.setSelected(true);
            btnClaimGoods.setSelected(true);
            /*需提前的小时数*/

            advanceHour = TextUtils.isEmpty(entity.getAdvance_hours()) ? 0 : Integer.valueOf(entity.getAdvance_hours()).intValue();

        }
        // Must run after advanceHour is set, because generateDays and generateHours read it.
        setWheelAdapter();
        linkage();
    }

    /**
     * Non-cyclic, so the day wheel stops at the first and ninetieth day instead of wrapping.
     */
    private void initWheelView(WheelView wheelView) {
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
        wheelView.setLineSpacingMultiplier(1.3f);
        wheelView.setDividerColor(Color.TRANSPARENT);
    }

    private void initRecyclerView(RecyclerView mRecyclerView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Binds each ShippingTypeEntity from the shared shopTypeBean list; the highlight comes
        // from the entity's own selected flag.
        BaseQuickAdapter adapter = new BaseQuickAdapter<ShippingTypeEntity, BaseViewHolder>(R.layout.item_shipping_method, shopTypeBean) {
            @Override
            protected void convert(BaseViewHolder helper, ShippingTypeEntity item) {
                TextView view = helper.getView(R.id.tv_shipping_method);
                view.setText(item.getName());
                view.setSelected(item.isSelected());
                // Runs on every item bind; the wheels are only reset while no pickup has been
                // chosen, so a redraw keeps the user's selection.
                if (claimDay == null) {
                    setWheelAdapter();
                }
            }
        };
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int rightMargin = SizeUtils.dp2px(5);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds the right margin to every item but the last; with 3 items, positions 0 and
                // 1 satisfy position <= 3 - 2 and get 5dp, position 2 gets none.
                if (parent.getChildAdapterPosition(view) <= parent.getAdapter().getItemCount() - 2) {
                    outRect.set(0, 0, rightMargin, 0);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Switches the whole dialog back to pickup mode. It marks as selected every entity whose
        // id matches the tapped one, updates the tips and advance hours, and rebuilds the wheels.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //设置取货点都是取货,归还也是重置成取货
            selectType = 0;
            btnClaimGoods.setSelected(true);
            btnGiveBack.setSelected(false);
            options1.setCurrentItem(0);
            options2.setCurrentItem(0);
            ShippingTypeEntity shippingTypeEntity = (ShippingTypeEntity) adapter.getItem(position);
            List<ShippingTypeEntity> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (shippingTypeEntity.getId() == data.get(i).getId()) {
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
            shippingTypeId = shippingTypeEntity.getId();
            shippingTypeName = shippingTypeEntity.getName();
            adapter1.notifyDataSetChanged();

            textViewShipping.setText(shippingTypeEntity.getShipping_tips());
            /*需提前的小时数*/
            int advanceHour1 = 0;
            // Same parsing as in onViewCreated: empty gives 0, otherwise Integer.valueOf.
            advanceHour = TextUtils.isEmpty(shippingTypeEntity.getAdvance_hours()) ? advanceHour1 : Integer.valueOf(shippingTypeEntity.getAdvance_hours()).intValue();
            // setWheelAdapter clears claimDay and giveBackDay, so changing the shipping type
            // discards any dates already chosen.
            setWheelAdapter();
        });


    }

    /**
     * generateDays always returns 90 entries, so days.get(0) exists. Only that first day's flag
     * can restrict the hour list.
     */
    private void setWheelAdapter() {
        final List<DayBean> days = generateDays();
        options1.setAdapter(new ArrayWheelAdapter<>(days));
        options2.setAdapter(new ArrayWheelAdapter<>(generateHours(days.get(0).isFirst)));
        options1.setCurrentItem(0);
        options2.setCurrentItem(0);
        options3.setCurrentItem(0);
        // With claimDay null, the next onItemSelected goes to selectClaimDay, and the adapter's
        // convert may reset the wheels again.
        claimDay = null;
        giveBackDay = null;
        tvAmountDay.setText("");
        btnClaimGoods.setText("取货");
        btnGiveBack.setText("归还");
    }

    private void linkage() {
        btnClaimGoods.setOnClickListener(this);
        btnGiveBack.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Rebuilding the hour list changes its length (for example 8 items on the first day
        // against 24 later), so the hour wheel is moved back to item 0.
        options1.setOnItemSelectedListener(index -> {
            DayBean day = (DayBean) options1.getAdapter().getItem(index);
            // Only the first selectable day gets the restricted hour list. Every
            // other day offers 00 to 23.
            options2.setAdapter(new ArrayWheelAdapter<>(generateHours(day.isFirst)));
            options2.setCurrentItem(0);
            onItemSelected();
        });
        options2.setOnItemSelectedListener(index -> onItemSelected());
        options3.setOnItemSelectedListener(index -> onItemSelected());
    }

    @SuppressLint("SetTextI18n")
    private void onItemSelected() {
        if (selectType == 1 && claimDay != null) {
            //选择归还时间
            DayBean day = (DayBean) options1.getAdapter().getItem(options1.getCurrentItem());
            // A copy, so the wheel's item is not changed. This local shadows the field, and the
            // field giveBackDay stays as it was.
            DayBean giveBackDay = new DayBean(day);
            int hour = Integer.valueOf((String) options2.getAdapter().getItem(options2.getCurrentItem()));
            int minute = options3.getCurrentItem() == 0 ? 0 : 30;
            giveBackDay.hour = hour;
            giveBackDay.minute = minute;
            // Calendar.set leaves seconds and milliseconds from now; both times use the same
            // instance, so those parts cancel in the difference.
            Calendar calendar = Calendar.getInstance();
            calendar.set(claimDay.year, claimDay.month, claimDay.day, claimDay.hour, claimDay.minute);
            long claimTime = calendar.getTimeInMillis();
            calendar.set(giveBackDay.year, giveBackDay.month, giveBackDay.day, giveBackDay.hour, giveBackDay.minute);
            long giveBackTime = calendar.getTimeInMillis();
            LogUtils.d("选择结束时间：" + (giveBackDay.month + 1) + "月" + giveBackDay.day + "日 " + DAY_OF_WEEK[giveBackDay.dayOfWeek - 1] + "  " + giveBackDay.hour + "：" + (giveBackDay.minute == 0 ? "00" : giveBackDay.minute));

            // Only a strictly later return updates both labels and the count. Otherwise the count
            // shows 0 days and only the return label changes.
            if (giveBackTime > claimTime) {
                String tvClaimGoods = (claimDay.month + 1) + "月" + claimDay.day + "日 " + DAY_OF_WEEK[claimDay.dayOfWeek - 1] + "  " + (claimDay.hour == 0 ? "00" : claimDay.hour) + "：" + (claimDay.minute == 0 ? "00" : claimDay.minute);
                String tvGiveBack = (giveBackDay.month + 1) + "月" + giveBackDay.day + "日 " + DAY_OF_WEEK[giveBackDay.dayOfWeek - 1] + "  " + (giveBackDay.hour == 0 ? "00" : giveBackDay.hour) + "：" + (giveBackDay.minute == 0 ? "00" : giveBackDay.minute);
                // Passes the day-of-month difference, both 1-based months, the span in
                // milliseconds and both hours.
                newCalu(giveBackDay.day - claimDay.day, tvClaimGoods, tvGiveBack, claimDay.month + 1, giveBackDay.month + 1, (giveBackTime - claimTime), claimDay.hour, giveBackDay.hour);
            } else {
                tvAmountDay.setText("共" + 0 + "天");
                btnGiveBack.setText("归还\n" + (giveBackDay.month + 1) + "月" + giveBackDay.day + "日 " + DAY_OF_WEEK[giveBackDay.dayOfWeek - 1] + "  " + (giveBackDay.hour == 0 ? "00" : giveBackDay.hour) + "：" + (giveBackDay.minute == 0 ? "00" : giveBackDay.minute));

            }
        } else {
            selectClaimDay();
        }
    }

    @SuppressLint("SetTextI18n")
    private void newCalu(int dayDiff, String tvClaimGoods, String tvGiveBack, int claimDayMonth, int giveBackDayMonth, long span, int claimHour, int giveBackHour) {
        StringBuilder days = new StringBuilder("共");
        if (giveBackDayMonth != claimDayMonth) {
            int wholeDays = (int) (span / (24 * 60 * 60 * 1000));
            days.append(wholeDays);
            days.append("天");
        } else {
            if (claimHour < 17) {
                dayDiff += 1;
            }

            if (dayDiff > 0) {
                days.append(dayDiff);
                days.append("天");
            } else {

                days.append(1 + "天");
            }

        }
        tvAmountDay.setText(days);
        btnClaimGoods.setText("取货\n" + tvClaimGoods);
        btnGiveBack.setText("归还\n" + tvGiveBack);
    }

    private void calu(long d) {
        LogUtils.d("结束时间 - 开始时间：" + d);
        int days = (int) (d / (1000 * 60 * 60 * 24));
        LogUtils.d("计算天数：" + days);
        long dst = d - days * 1000 * 60 * 60 * 24;
        LogUtils.d("dst - 天数：" + dst);
        int hours = (int) (dst / (1000 * 60 * 60));
        LogUtils.d("计算小时：" + hours);
        dst = dst - hours * 1000 * 60 * 60;
        LogUtils.d("dst - 小时数：" + dst);
        StringBuilder amountDay = new StringBuilder("共");
        if (days > 0) {
            amountDay.append(days + "天");
        } else {
            amountDay.append("1天");

        }
        tvAmountDay.setText(amountDay.toString());

    }

    /**
     * Handles the two mode buttons, cancel and confirm; the mode buttons' selected state mirrors
     * selectType.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_claim_goods:
                v.setSelected(true);
                selectType = 0;
                btnGiveBack.setSelected(false);
                //取货
                if (claimDay != null) {
                    //滚轮定位到上次选择的取货日
                    int position = options1.getAdapter().indexOf(claimDay);
                    options1.setCurrentItem(position < 0 ? 0 : position);
                }
                break;
            case R.id.btn_give_back:
                // Leaving pickup mode first snapshots the current wheels as the pickup, so
                // claimDay is set before return mode starts.
                if (selectType == 0) {
                    selectClaimDay();
                }
                v.setSelected(true);
                selectType = 1;
                btnClaimGoods.setSelected(false);
                //归还
                break;
            case R.id.btn_cancel:
                //取消
                dismissAllowingStateLoss();
                break;
            // The first confirm never closes the dialog. In pickup mode it records the pickup and
            // clears the return, then jumps to return mode on the next day. Only a confirm in
            // return mode reaches the listener and dismisses.
            case R.id.btn_confirm:
                if (selectType == 0) {
                    //确认取货时间和归还时间
                    selectClaimDay();
                    giveBackDay = null;
                } else {
                    selectGivebackDay();
                }
                // After the pickup branch giveBackDay is always null, so pickup mode always takes
                // this path. performClick runs the return-button case, which snapshots the pickup
                // again and sets selectType to 1.
                if (selectType == 0 && giveBackDay == null) {
                    //自动调到归还时间
                    btnGiveBack.performClick();
                    options1.setCurrentItem(1);
                    onItemSelected();
                    return;
                }
                // Without a listener, the order checks below are skipped and confirm just
                // dismisses.
                if (listener != null) {

                    //时间戳
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(claimDay.year, claimDay.month, claimDay.day, claimDay.hour, claimDay.minute);
                    long claimTime = calendar.getTimeInMillis();
                    calendar.set(giveBackDay.year, giveBackDay.month, giveBackDay.day, giveBackDay.hour, giveBackDay.minute);
                    long giveBackTime = calendar.getTimeInMillis();
                    // Ordering is checked by day, then hour and minute within the same month, so
                    // the return must be after the pickup. A later year or
                    // month is always accepted.
                    if (claimDay.year == giveBackDay.year && claimDay.month == giveBackDay.month) {
                        //同一月份，判断时间不能往前
                        if (claimDay.day > giveBackDay.day) {
                            ToastUtils.showShort("请选择正确的租赁时间！");
                            return;
                        }
                        if (claimDay.day == giveBackDay.day && (claimDay.hour > giveBackDay.hour
                                || (claimDay.hour == giveBackDay.hour && claimDay.minute >= giveBackDay.minute))) {
                            //同一天日期，判断小时不能往前
                            ToastUtils.showShort("请选择正确的租赁时间！");
                            return;
                        }
                    } else if (claimDay.year > giveBackDay.year
                            || (claimDay.year == giveBackDay.year && claimDay.month > giveBackDay.month)) {
                        //不同月份
                        ToastUtils.showShort("请选择正确的租赁时间！");
                        return;
                    }
                    // Both values are epoch milliseconds built from local calendar fields, with
                    // seconds taken from the current time.
                    listener.onDateSelected(claimTime, giveBackTime);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Writes the chosen hour and minute into the wheel's own DayBean before copying it, which lets
     * indexOf in onClick find that item later. The hour comes from a two-digit string, e.g. "09"
     * parses to 9.
     */
    private void selectClaimDay() {
        DayBean day = (DayBean) options1.getAdapter().getItem(options1.getCurrentItem());
        int hour = Integer.valueOf((String) options2.getAdapter().getItem(options2.getCurrentItem()));
        int minute = options3.getCurrentItem() == 0 ? 0 : 30;
        day.hour = hour;
        day.minute = minute;
        claimDay = new DayBean(day);
        btnClaimGoods.setText("取货\n" + (claimDay.month + 1) + "月" + claimDay.day + "日 " + DAY_OF_WEEK[claimDay.dayOfWeek - 1] + "  " + claimDay.hour + "：" + (claimDay.minute == 0 ? "00" : claimDay.minute));
    }

    /**
     * Unlike selectClaimDay, stores the wheel's own instance rather than a copy, so a later read
     * of the same wheel item changes it too.
     */
    private void selectGivebackDay() {
        DayBean day = (DayBean) options1.getAdapter().getItem(options1.getCurrentItem());
        int hour = Integer.valueOf((String) options2.getAdapter().getItem(options2.getCurrentItem()));
        int minute = options3.getCurrentItem() == 0 ? 0 : 30;
        day.hour = hour;
        day.minute = minute;
        giveBackDay = day;
    }


    /**
     * 生成90天的数据
     */
    private List<DayBean> generateDays() {
        // Entries start at now plus advanceHour and move forward one calendar day each time.
        // isCurDay is true when the shifted date has today's day-of-year, isFirst only at index 0,
        // and isPm when the shifted hour is above 11.
        List<DayBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // Adding DAY_OF_MONTH later keeps this shifted hour, so every entry carries the same hour
        // for isPm.
        calendar.add(Calendar.HOUR_OF_DAY, advanceHour);

        for (int i = 0; i < 90; ++i) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            list.add(new DayBean(year, month, dayOfMonth, dayOfWeek, day == calendar.get(Calendar.DAY_OF_YEAR), i == 0, hour > 11));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * On the first day the list starts at the shifted current hour, even if its minutes have
     * passed; at 14:40 with advanceHour 2 it is 16 to 23, eight entries. Other days give 00 to 23.
     */
    private List<String> generateHours(boolean isCurDay) {
        int hour = 0;
        if (isCurDay) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, advanceHour);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        List<String> list = new ArrayList<>();
        for (int i = hour; i < 24; ++i) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the pickup and return times in milliseconds, in that order.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(long kaiShiTime, long jiShuTime);
    }


    /**
     * One day on the day wheel. month is zero-based as in Calendar, dayOfWeek runs from 1 to 7,
     * and hour and minute are filled in only once a time is chosen.
     */
    static class DayBean implements IPickerViewData {
        private boolean isFirst;
        private boolean isCurDay, isPm;
        private int year, month, day, dayOfWeek, hour, minute;

        public DayBean(int year, int month, int day, int dayOfWeek, boolean isCurDay, boolean isFirst, boolean isPm) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.dayOfWeek = dayOfWeek;
            this.isCurDay = isCurDay;
            this.isFirst = isFirst;
            this.isPm = isPm;
        }

        /**
         * Copies every field, including hour and minute, so the copy is independent of the wheel's
         * item.
         */
        public DayBean(DayBean other) {
            this.year = other.year;
            this.month = other.month;
            this.day = other.day;
            this.dayOfWeek = other.dayOfWeek;
            this.isCurDay = other.isCurDay;
            this.isFirst = other.isFirst;
            this.hour = other.hour;
            this.minute = other.minute;
            this.isPm = other.isPm;
        }

        @Override
        public String getPickerViewText() {
            if (isCurDay) {
                return "今天";
            }
            return (month + 1) + "月" + day + "日 " + DAY_OF_WEEK[dayOfWeek - 1];
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (!(obj instanceof DayBean)) {
                return false;
            }
            // Object.equals here is identity, a shortcut before the field comparison.
            if (super.equals(obj)) {
                return true;
            }
            DayBean other = (DayBean) obj;
            return other.year == this.year && other.month == this.month && other.day == this.day && other.hour == this.hour && other.minute == this.minute && other.dayOfWeek == this.dayOfWeek;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + year;
            result = 31 * result + month;
            result = 31 * result + day;
            result = 31 * result + hour;
            result = 31 * result + minute;
            result = 31 * result + dayOfWeek;
            return result;
        }

        @Override
        public String toString() {
            return "DayBean{" +
                    "year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", hour=" + hour +
                    ", minute=" + minute +
                    '}';
        }
    }
}
