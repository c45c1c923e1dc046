package com.lanlatix.app.model;

/**
 * The review text typed for one goods of an order.
 */
public class EvaluateEditTextModel {

    /**
     * Ties the typed text to one goods of the order; keep one instance per goods line.
     */
    private int goods_id;
    /**
     * Null until text is set.
     */
    private String content;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
