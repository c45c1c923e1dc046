/*
 * Shows a bottom-anchored, full-width dialog with a non-cyclic wheel of refund causes. The item
 * whose cause text equals the string passed in starts out selected. Tapping complete dismisses the
 * dialog, then hands the selected cause text and its id to the callback set through
 * setSureListener. Cancel only dismisses. The callback is read at click time, so setting it any
 * time before the tap is enough.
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
import com.lanlatix.app.ui.consumer.bean.CauseListBean;

import java.util.List;

public class RefundReasonDialog extends Dialog {
    TextView tvCancel,tvComplete;
    WheelView mRecyclerView;
    private String cause;
    List<CauseListBean> causeListBeans;
    /**
     * init runs inside the constructor, so cause and causeListBeans must already be non-null here.
     * With a non-empty list, a null cause throws on equals.
     */
    public RefundReasonDialog(@NonNull Context context,String cause, List<CauseListBean> causeListBeans) {
        super(context);
        this.cause=cause;
        this.causeListBeans=causeListBeans;
        init();
    }
    private void init() {
        Window window = getWindow();
        // requestFeature has to come before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);   //去除标题
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_refund_reason);
        window.setBackgroundDrawable(new ColorDrawable(0x4CAF65));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        mRecyclerView = (WheelView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setAdapter(new ArrayWheelAdapter(causeListBeans));
        // The loop does not break, so if the cause text appears twice the later index wins. With
        // no match, the wheel keeps its default item.
        for(int i=0;i<causeListBeans.size();i++){
            if(cause.equals(causeListBeans.get(i).getCause())){
                mRecyclerView.setCurrentItem(i);
            }
        }
        //设置是否循环播放
        mRecyclerView.setCyclic(false);
        //监听选择---滚动
        mRecyclerView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Writes the scrolled index back into the wheel, so getCurrentItem on complete
                // returns the last item the user settled on.
                mRecyclerView.setCurrentItem(index);
            }
        });
        tvComplete.setOnClickListener(view -> {
            dismiss();
            if (listener1 != null)
                listener1.onTimeSelectChanged(causeListBeans.get(mRecyclerView.getCurrentItem()).getCause(), causeListBeans.get(mRecyclerView.getCurrentItem()).getCauseid());
        });

        tvCancel.setOnClickListener(view -> dismiss());
    }
    private TimeCallback listener1;

    public RefundReasonDialog setSureListener(TimeCallback listener1) {
        this.listener1 = listener1;
        return this;
    }
    public interface TimeCallback {
        /**
         * Receives the chosen cause text as time and its cause id as id.
         */
        void onTimeSelectChanged(String time, int id);
    }
}
