/*
 * Drives the demand details screen. It loads one demand and its paged comments from the
 * release-dynamic API singleton, offers a report menu, and changes the demand's status after a
 * confirm dialog, reporting each result back through the view. Between onSubscibe and onDestroy it
 * listens on the RxBus topic "auto_refresh" and asks the view to refresh when that event arrives.
 * settingDemandDetails writes a loaded model into the screen's widgets and decides whether the
 * status badge and the author's action bar show.
 */
package com.lanlatix.app.activity.demanddetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.handongkeji.widget.RoundImageView;
import com.lanlatix.app.R;
import com.lanlatix.app.api.ReleaseDynamicSingleApi;
import com.lanlatix.app.base.BaseExceptionManager;
import com.lanlatix.app.base.BaseRequestResult;
import com.lanlatix.app.base.BaseSubscription;
import com.lanlatix.app.model.CommentModel;
import com.lanlatix.app.model.DemandDetailsModel;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.nevermore.oceans.uits.ImageLoader;

import rx.Observable;

class DemandDetailsPresenter extends BaseSubscription<DemandDetailsConstract.View> implements DemandDetailsConstract.Presenter {

    private final ReleaseDynamicSingleApi releaseDynamicSingleApi = ReleaseDynamicSingleApi.getInstance();
    /**
     * Holds the registration from onSubscibe so onDestroy can pass the same object back when
     * unregistering. It keeps only the latest registration, so onSubscibe should run once per
     * presenter.
     */
    private Observable<Event> registerComment;

    DemandDetailsPresenter(DemandDetailsConstract.View view) {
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
        // The base cleanup runs first, then the listener from onSubscibe is handed back under the
        // same topic.
        RxBus.get().unregister("auto_refresh", registerComment);
    }

    @Override
    public void getUserReleaseDemandDetails(int releaseId) {
        subscriptions.add(releaseDynamicSingleApi.getUserReleaseDemandDetails(releaseId)
                .subscribe(new BaseRequestResult<DemandDetailsModel>(getContext()) {
                    @Override
                    protected void onNextListener(DemandDetailsModel model) {
                        view.showDemandDetailsModel(model);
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
        // args[0] must be the demand's release id as an Integer. A call with no extra argument
        // throws ArrayIndexOutOfBoundsException, and another type throws ClassCastException.
        subscriptions.add(releaseDynamicSingleApi.getReleaseContentCommentList((Integer) args[0], page, pageSize)
                .subscribe(new BaseRequestResult<CommentModel>() {
                    @Override
                    protected void onNextListener(CommentModel commentModel) {
                        // The flag alone picks the receiver, not the page number. For example, a
                        // call with refrshType false for page 3 reaches showCommentListLoad.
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
    public void dialogMore() {
        // The single "举报" item opens the report screen through the view, and cancel just closes
        // the dialog.
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"举报"}, (dialog, which) -> view.showReqortActivity())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void dialogOption(Activity activity, int status, int releaseId) {
        // status picks the prompt: 1 asks to confirm the demand is resolved, and any other value
        // asks to confirm revoking it. Confirming with status 2 calls
        // updateDemandStatus(releaseId, 2).
        new AlertDialog.Builder(activity)
                .setMessage(1 == status ? "确定该需求已解决？" : "确定撤销该需求？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> updateDemandStatus(releaseId, status))
                .show();
    }

    private void updateDemandStatus(int releaseId, int status) {
        subscriptions.add(releaseDynamicSingleApi.updateDemandStatus(releaseId, status)
                .subscribe(new BaseRequestResult<Object>(getContext()) {
                    @Override
                    protected void onNextListener(Object o) {
                        // The response body is ignored; only success matters, and the view is told
                        // the status changed.
                        view.showDialogOption();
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
    public void settingDemandDetails(DemandDetailsModel model, RoundImageView portrait, TextView nickname, TextView createTime,
                                     TextView profession, TextView demandType, TextView site, TextView time, TextView phone,
                                     TextView introduction, TextView browse, TextView comments, ImageView status,
                                     LinearLayout actionBar, CoordinatorLayout content) {
        // model and its user_info must be non-null, since each getter's value goes straight into
        // its widget.
        ImageLoader.loadImage(portrait, model.getUser_info().getAvatar(), R.drawable.morentouxiang);
        nickname.setText(model.getUser_info().getNickname());
        createTime.setText(model.getCreate_time());
        profession.setText(model.getUser_info().getProfession());
        demandType.setText(model.getDemand_type());
        site.setText(model.getSite());
        // Start and end are joined with a hyphen, so "9:00" and "17:00" give "9:00-17:00".
        time.setText(model.getStart_time() + "-" + model.getEnd_time());
        phone.setText(model.getContact_phone());
        introduction.setText(model.getContent());
        // Counts go through String.valueOf because setText with an int would be read as a string
        // resource id.
        browse.setText(String.valueOf(model.getBrowse_volume()));
        comments.setText(String.valueOf(model.getComment_volume()));
        // 1 resolved, 2 revoked, as on the demand list.
        if (1 == model.getDemand_status()) {
            status.setImageResource(R.drawable.img_demand_resolved);
            status.setVisibility(View.VISIBLE);
        } else if (2 == model.getDemand_status()) {
            status.setImageResource(R.drawable.img_demand_canceled);
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
        // Only the author of an open demand may resolve or revoke it.
        boolean own = String.valueOf(model.getUser_id()).equals(AccountHelper.getUserId());
        // The author check compares the user id as text with the logged-in id; for example,
        // user_id 42 becomes "42". For that user with status 0 the bar shows, but with status 1 or
        // for another user it is hidden.
        actionBar.setVisibility(own && 0 == model.getDemand_status() ? View.VISIBLE : View.GONE);
    }
}
