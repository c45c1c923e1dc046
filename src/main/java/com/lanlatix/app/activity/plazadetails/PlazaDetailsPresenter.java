/*
 * Fetches a plaza post, its comment pages and praise changes through the release API, and hands
 * each result to the view. It also fills the post's header views and offers a report dialog. Every
 * request's subscription goes into the inherited subscriptions holder. Each callback answers the
 * view with either a show method or showErrorMessage. onSubscibe starts listening on the bus key
 * auto_refresh and onDestroy stops, so onSubscibe must run first for the stored observable to be
 * the one unregistered.
 */
package com.lanlatix.app.activity.plazadetails;

import android.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.examinebigimage.ExamineBigImageActivity;
import com.lanlatix.app.adapter.ImageAdapter;
import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.PlazaDetailsModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.ArrayUtils;
import com.nevermore.oceans.uits.ImageLoader;

import rx.Observable;

class PlazaDetailsPresenter extends BaseSubscription<PlazaDetailsConstract.View> implements PlazaDetailsConstract.Presenter {

    private final ReleaseDynamicSingleApi releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    /**
     * Observable returned by registering for auto_refresh; onDestroy passes it back to unregister
     * this listener.
     */
    private Observable<Event> registerComment;

    PlazaDetailsPresenter(PlazaDetailsConstract.View view) {
        super(view);
    }

    @Override
    public void onSubscibe() {
        // PlazaCommentActivity posts this after a comment or reply was sent.
        registerComment = RxBus.get().register("auto_refresh", event -> view.showAutoRefresh());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("auto_refresh", registerComment);
    }

    @Override
    public void getUserReleaseContentDetails(int releaseId) {
        subscriptions.add(releaseDynamicSingleApi.getUserReleaseContentDetails(releaseId)
                .subscribe(new BaseRequestResult<PlazaDetailsModel>(getContext()) {
                    @Override
                    protected void onNextListener(PlazaDetailsModel model) {
                        view.showUserReleaseContentDetails(model);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                }));
    }

    @Override
    public void getNetworkListData(int page, int pageSize, boolean refrshType, Object... args) {
        subscriptions.add(releaseDynamicSingleApi.getReleaseContentCommentList((Integer) args[0], page, pageSize)
                .subscribe(new BaseRequestResult<CommentModel>() {
                    @Override
                    protected void onNextListener(CommentModel commentModel) {
                        if (refrshType) {
                            view.showCommentList(commentModel);
                        } else {
                            view.showCommentListLoad(commentModel);
                        }
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                }));
    }

    @Override
    public void releaseContentClickPrice(int releaseId, int praiseStatus) {
        subscriptions.add(releaseDynamicSingleApi.releaseContentClickPraise(releaseId, praiseStatus)
                .subscribe(new BaseRequestResult<Object>() {
                    @Override
                    protected void onNextListener(Object o) {
                        view.showReleaseContentClickPraise(releaseId, praiseStatus);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        view.showErrorMessage(e.getErrorMessage());
                    }

                    @Override
                    protected void onCompletedListener() {

                    }
                }));
    }

    @Override
    public void dialogMore() {
        // Builds a list dialog with one report item, which opens the report screen through the
        // view, and a cancel button that only dismisses it.
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"举报"}, (dialog, which) -> view.showReqortActivity())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void settingUserReleaseContentDetails(PlazaDetailsModel model, RoundImageView portrait, TextView nickname,
                                                 TextView time, TextView introduction, ImageView single, RecyclerView images,
                                                 TextView browse, TextView comments, TextView praise, ImageView praiseIcon) {
        ImageLoader.loadImage(portrait, model.getUser_info().getAvatar(), R.drawable.morentouxiang);
        nickname.setText(model.getUser_info().getNickname());
        time.setText(model.getCreate_time());
        introduction.setText(model.getContent());
        browse.setText(String.valueOf(model.getBrowse_volume()));
        comments.setText(String.valueOf(model.getComment_volume()));
        praise.setText(String.valueOf(model.getPraise_volume()));
        // The icon's selected state mirrors the post's praise status from the model.
        praiseIcon.setSelected(model.isPraise_status());
        // One picture shows large; more show in a grid as on the plaza list.
        single.setVisibility(View.GONE);
        images.setVisibility(View.GONE);
        // With no images both image views stay hidden; hiding them first also clears whatever an
        // earlier call showed.
        if (ArrayUtils.isEmpty(model.getImg_arr())) {
            return;
        }
        if (model.getImg_arr().size() == 1) {
            single.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(single, model.getImg_arr().get(0), R.drawable.img_default);
        } else {
            // Two or four images use two columns and any other count uses three: 4 images make a 2
            // by 2 grid, while 5 images fill a row of 3, then 2. The item size dimension is chosen
            // to match the column count.
            int columns = model.getImg_arr().size() == 2 || model.getImg_arr().size() == 4 ? 2 : 3;
            ImageAdapter adapter = new ImageAdapter(model.getImg_arr(), getContext().getResources()
                    .getDimension(columns == 2 ? R.dimen.plaza_dimens_two : R.dimen.plaza_dimens_one));
            // Tapping a grid cell opens the full-size viewer on the whole list at the tapped
            // position; the same list is passed for both of its list arguments.
            adapter.setOnItemClickListener((a, v, position) ->
                    ExamineBigImageActivity.startActivity(getContext(), model.getImg_arr(), model.getImg_arr(), position));
            images.setVisibility(View.VISIBLE);
            images.setLayoutManager(new GridLayoutManager(getContext(), columns));
            images.setAdapter(adapter);
        }
    }
}
