/*
 * Lists the goods of an order for rating, each row with a name, a cover image and an EditText for
 * the review. Every text change in a row is packed into an EvaluateEditTextModel holding the goods
 * id and the full current text. That model is passed, with the row position, to the callback
 * registered through setOnEvaluateOrderAdapterEditTextCallBackListener, so the caller can collect
 * one review per goods.
 */
package com.lanlatix.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlatix.app.R;
import com.lanlatix.app.model.EvaluateEditTextModel;
import com.lanlatix.app.model.GoodsInfoBean;
import com.nevermore.oceans.uits.ImageLoader;

/**
 * 商品评价adapter
 */
public class EvaluateOrderAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder> {
    public EvaluateOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        helper.setText(R.id.item_evaluate_order_tv_goods_name, item.getGoods_name());
        ImageView itemImg = helper.getView(R.id.item_evaluate_order_img_pic);
        ImageLoader.loadImage(itemImg, item.getCover_image());
        EditText setGoodsEvaluate = helper.getView(R.id.item_evaluate_order_edt_content);
        // The watcher of the previous bind is removed before a new one is added, so a recycled
        // EditText reports only for its current row; the position is captured at bind time.
        Object oldWatcher = setGoodsEvaluate.getTag(R.id.item_evaluate_order_edt_content);
        if (oldWatcher instanceof TextWatcher) {
            setGoodsEvaluate.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new EvaluateOrderAdapterTextChangedListener(helper.getAdapterPosition(), item);
        setGoodsEvaluate.addTextChangedListener(watcher);
        // Storing the watcher as a tag keyed by this view's id is what lets the next bind of the
        // recycled view find it and detach it.
        setGoodsEvaluate.setTag(R.id.item_evaluate_order_edt_content, watcher);
    }

    /**
     * 回调
     */
    public interface OnEvaluateOrderAdapterEditTextCallBackListener {
        /**
         * Called once per text change, so a caller that keys its data by position ends up holding
         * the latest text for each row.
         */
        void setOrderGoodsEvaluate(int posotion, EvaluateEditTextModel bean);
    }

    /**
     * Every watcher reads this on each keystroke, so it has to be set before the user types.
     */
    private OnEvaluateOrderAdapterEditTextCallBackListener onEvaluateOrderAdapterEditTextCallBackListener;

    public void setOnEvaluateOrderAdapterEditTextCallBackListener(OnEvaluateOrderAdapterEditTextCallBackListener onEvaluateOrderAdapterEditTextCallBackListener) {
        this.onEvaluateOrderAdapterEditTextCallBackListener = onEvaluateOrderAdapterEditTextCallBackListener;
    }

    private class EvaluateOrderAdapterTextChangedListener implements TextWatcher {
        private int posotion;
        private GoodsInfoBean goodsInfoBean;

        EvaluateOrderAdapterTextChangedListener(int posotion, GoodsInfoBean goodsInfoBean) {
            this.posotion = posotion;
            this.goodsInfoBean = goodsInfoBean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A new model is built on every change and carries the whole field text, not just the
            // changed characters; typing "ok" reports "o" and then "ok".
            EvaluateEditTextModel model = new EvaluateEditTextModel();
            model.setGoods_id(goodsInfoBean.getGoods_id());
            model.setContent(s.toString());
            onEvaluateOrderAdapterEditTextCallBackListener.setOrderGoodsEvaluate(posotion, model);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
