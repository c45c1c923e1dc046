/*
 * Bottom-sheet fragment that shows five share targets in a four-column grid. Tapping a target maps
 * its entry id to a ShareUtil platform code. If ShareUtil reports the platform can share, it
 * shares the url, desc, content and cover stored by setShareRes. The dialog then closes whether or
 * not anything was shared. Cancel only closes it.
 */
package com.lanlatix.app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callezo.framework.dialog.BottomDialog;
import com.lanlatix.app.R;
import com.lanlatix.app.utils.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment takes a Context in its constructor, hence the lint suppression; once the fragment is
 * recreated, it uses its activity instead.
 */
@SuppressLint("ValidFragment")
public class ShareFriendDialog extends BottomDialog {
    /**
     * 1 微信
     * 2 朋友圈
     * 3 QQ
     * 4 qq空间
     * 5 微博
     */
    @SuppressLint("ValidFragment")
    public ShareFriendDialog(Context context) {
        this.context = context;
    }

    /**
     * The system uses this constructor when it recreates the fragment. context stays null until
     * onCreateView falls back to the activity.
     */
    public ShareFriendDialog() {
    }

    private String desc;
    private String content;
    private String cover;
    private String shareUrl;
    private Context context;

    /**
     * The values are only read when a target is tapped, so this may be called any time before
     * then. If it is never called, nulls are passed to shareType.
     */
    public void setShareRes(String desc, String content, String cover, String shareUrl) {
        this.desc = desc;
        this.content = content;
        this.cover = cover;
        this.shareUrl = shareUrl;
    }

    private View mBinding;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the context passed in (or the activity once recreated), not the inflater
        // argument.
        if (context == null) context = getActivity();
        mBinding = View.inflate(context, R.layout.dialog_share_layout, container);
        return mBinding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks views up in the view returned from onCreateView rather than in the view parameter.
        recyclerView = mBinding.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        final ShareAdapter shareAdapter = new ShareAdapter(generateData());
        recyclerView.setAdapter(shareAdapter);
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // has saved its state.
        mBinding.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // This child-click listener only fires because convert registers tv_item through
        // addOnClickListener. Without that registration, taps on items are never reported here.
        shareAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            Entry entry = shareAdapter.getItem(position);
            String url = shareUrl;
            // A new ShareUtil is created for each tap, bound to the activity at that moment.
            ShareUtil shareUtil = new ShareUtil(getActivity());
            // Entry ids are not the platform codes: 2 uses 4, 4 uses 5, 5 uses 2. Each case shares
            // to the platform it checks.
            switch (entry.id) {
                case 1:
                    if (shareUtil.canShare(1))
                        shareUtil.shareType(1, url, desc, content, cover);
                    break;
                case 2:
                    if (shareUtil.canShare(4))
                        shareUtil.shareType(4, url, desc, content, cover);
                    break;
                case 3:
                    if (shareUtil.canShare(3))
                        shareUtil.shareType(3, url, desc, content, cover);
                    break;
                case 4:
                    if (shareUtil.canShare(5))
                        shareUtil.shareType(5, url, desc, content, cover);
                    break;
                case 5:
                    if (shareUtil.canShare(2))
                        shareUtil.shareType(2, url, desc, content, cover);
                    break;
            }
            // Runs for every tap, including when canShare is false or the id matches no case.
            dismissAllowingStateLoss();
        });
    }

    /**
     * List order sets the grid positions. The switch keys on each entry's id, not its position, so
     * reordering the list keeps each tile's target.
     */
    private List<Entry> generateData() {
        List<Entry> data = new ArrayList<>();
        data.add(new Entry(1, "微信", R.drawable.fenxiang_weixin));
        data.add(new Entry(2, "朋友圈", R.drawable.fenxiang_pengyouquan));
        data.add(new Entry(3, "QQ", R.drawable.fenxiang_qq));
        data.add(new Entry(4, "qq空间", R.drawable.fenxiang_kongjian));
        data.add(new Entry(5, "微博", R.drawable.fenxiang_weibo));
        return data;
    }

    /**
     * One grid tile: the id read by the share switch, the label text, and a drawable resource
     * shown on the tile.
     */
    private static class Entry {
        private int id;
        private String title;
        private int res;

        public Entry(int id, String title, int res) {
            this.id = id;
            this.title = title;
            this.res = res;
        }
    }

    private static class ShareAdapter extends BaseQuickAdapter<Entry, BaseViewHolder> {
        public ShareAdapter(@Nullable List<Entry> data) {
            super(R.layout.item_share_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Entry item) {
            TextView view = helper.getView(R.id.tv_item);
            view.setText(item.title);
            // Places the icon above the label as the top compound drawable, with no drawable on
            // the other three sides.
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.res, 0, 0);
            helper.addOnClickListener(R.id.tv_item);
        }
    }
}
