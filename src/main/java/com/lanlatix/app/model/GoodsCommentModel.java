package com.lanlatix.app.model;

import java.util.List;

/**
 * A server answer read by the screens: one page of a goods' comments (goodsCommentList, and the
 * first ones inside the goods details).
 */
public class GoodsCommentModel {

    /**
     * Paging fields come as sent; current_page below last_page means more comments exist.
     */
    private int current_page;
    private int last_page;
    private int total;
    /**
     * Rows are CommentListBean and may be null when the answer omits data.
     */
    private List<CommentListBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public List<CommentListBean> getData() {
        return data;
    }
}
