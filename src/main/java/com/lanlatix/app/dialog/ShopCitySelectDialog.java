/*
 * Bottom-anchored, full-width wheel dialog for picking a shop city. It reuses the refund-reason
 * layout and its view ids. The entry whose name equals the string passed in starts out selected.
 * Complete dismisses, then sends the selected city's name and id to the callback registered
 * through setSureListener. Cancel only dismisses.
 */
package com.lanlatix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lanlatix.app.R;
import com.lanlatix.app.ui.account.bean.ShopCitySelectBean;

import java.util.List;

public class ShopCitySelectDialog extends Dialog {
    TextView tvCancel,tvComplete;
    WheelView mRecyclerView;
    private String cause;
    List<ShopCitySelectBean> cityBeans;
    /**
     * init runs here, so cause and cityBeans must be non-null. With a non-empty list, a null cause
     * throws on equals.
     */
    public ShopCitySelectDialog(@NonNull Context context, String cause, List<ShopCitySelectBean> cityBeans) {
        super(context);
        this.cause=cause;
        this.cityBeans=cityBeans;
        init();
    }
    private void init() {
        Window window = getWindow();
        // Must precede setContentView, otherwise the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);   //去除标题
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_refund_reason);
        window.setBackgroundDrawable(new ColorDrawable(0x4CAF65));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        mRecyclerView = (WheelView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setAdapter(new ArrayWheelAdapter(cityBeans));
        // Without a break, duplicate names select the last match. With no match, the wheel stays
        // on its default item.
        for(int i=0;i<cityBeans.size();i++){
            if(cause.equals(cityBeans.get(i).getName())){
                mRecyclerView.setCurrentItem(i);
            }
        }
        //设置是否循环播放
        mRecyclerView.setCyclic(false);
        //监听选择---滚动
        mRecyclerView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps the wheel's current item equal to the last selected index that complete
                // reads.
                mRecyclerView.setCurrentItem(index);
            }
        });
        tvComplete.setOnClickListener(view -> {
            dismiss();
            if (listener1 != null)
                listener1.onTimeSelectChanged(cityBeans.get(mRecyclerView.getCurrentItem()).getName(), cityBeans.get(mRecyclerView.getCurrentItem()).getId());
        });

        tvCancel.setOnClickListener(view -> dismiss());
    }
    private TimeCallback listener1;

    public ShopCitySelectDialog setSureListener(TimeCallback listener1) {
        this.listener1 = listener1;
        return this;
    }
    public interface TimeCallback {
        /**
         * time carries the city name and id the city id.
         */
        void onTimeSelectChanged(String time, int id);
    }
}
