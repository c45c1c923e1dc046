/*
 * Lets the user write a comment on a release, or a reply to another user's comment, and submit it.
 * initData reads four intent extras, and any extra that is missing becomes 0. The title bar's
 * right action checks the text, hides the keyboard and hands the stored ids and the text to the
 * presenter. On success the presenter calls showReleaseContentComment, which posts an
 * "auto_refresh" event carrying the release id and closes the screen. As a TextWatcher, the
 * activity also keeps a character counter under the input up to date.
 */
package com.lanlatix.app.activity.plazacomment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.rxbus.Event;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.InputMethodUtils;
import com.lanlatix.app.utils.TitleBuilder;
import com.yinglan.keyboard.HideUtil;

public class PlazaCommentActivity extends BaseActivity<PlazaCommentPresenter> implements PlazaCommentContract.View, TextWatcher {

    @Override
    protected PlazaCommentPresenter createPresenter() throws RuntimeException {
        // Builds the presenter with this activity as its view, then casts the result of bulider
        // back to the concrete presenter type held in mPresenter.
        return (PlazaCommentPresenter) new PlazaCommentPresenter(this).bulider(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_plaza_comment_rel:
                // Tapping the surrounding layout opens the keyboard on the input field, so taps
                // outside the text area still start typing.
                InputMethodUtils.getInstance().showInputMethod(activityPlazaCommentEdtContent);
                break;
        }
    }

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_plaza_comment;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        return new TitleBuilder(this).setMiddleTitleBgRes("内容评论").setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this).
                        setRightText("提交").
                        setRightRelativeLayoutListener(v -> {
                            // Only text that is exactly empty is rejected here; text made only of
                            // spaces counts as content and is submitted.
                            if (!"".equals(activityPlazaCommentEdtContent.getText().toString())) {
                                HideUtil.hideSoftKeyboard(PlazaCommentActivity.this);
                                // The order matches the contract: release id, comment type,
                                // release type, text, target user. toUserId is 0 when the screen
                                // was opened through the shorter startActivity helper.
                                mPresenter.createReleaseContentComment(releaseId, commentType, releaseType, activityPlazaCommentEdtContent.getText().toString(), toUserId);
                            } else {
                                ToastUtils.showShort("请输入评论内容");
                            }
                        });
    }

    @Override
    public void setPresenter(PlazaCommentContract.Presenter presenter) {
        mPresenter = (PlazaCommentPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtils.showShort(message);
    }


    private CharSequence inputNum;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.inputNum = s;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count comes from the field's current text rather than the s argument, so it always
        // reflects the whole field after the change.
        inputNum = activityPlazaCommentEdtContent.getText().toString();
        try {
            // The counter turns red at exactly 100 characters and is grey for any other length,
            // for example grey at 99.
            if (100 == inputNum.length()) {
                activityPlazaCommentTvNumber.setTextColor(Color.parseColor("#ee4d4d"));
            } else {
                activityPlazaCommentTvNumber.setTextColor(Color.parseColor("#999999"));
            }
            // Shows the current length followed by the unit suffix, so 42 typed characters show 42
            // before the suffix.
            activityPlazaCommentTvNumber.setText(inputNum.length() + 1 - 1 + "字");
        } catch (Exception e) {
            // If anything in the counter update throws, the counter falls back to showing zero
            // instead of propagating the exception.
            activityPlazaCommentTvNumber.setText("0字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        HideUtil.init(PlazaCommentActivity.this);
        // Each extra defaults to 0 when absent; to_user_id is only supplied by the six-argument
        // startActivity helper.
        releaseId = getIntent().getIntExtra("release_id", 0);
        commentType = getIntent().getIntExtra("comment_type", 0);
        releaseType = getIntent().getIntExtra("release_type", 0);
        toUserId = getIntent().getIntExtra("to_user_id", 0);
    }

    @Override
    protected void addListener() throws RuntimeException {
        activityPlazaCommentEdtContent.addTextChangedListener(this);
        activityPlazaCommentRel.setOnClickListener(this::onClickDoubleListener);
    }

    @BindView(R.id.activity_plaza_comment_edt_content)
    EditText activityPlazaCommentEdtContent;
    @BindView(R.id.activity_plaza_comment_tv_number)
    TextView activityPlazaCommentTvNumber;
    @BindView(R.id.activity_plaza_comment_rel)
    RelativeLayout activityPlazaCommentRel;
    /**
     * These four ids are filled once in initData and read unchanged by the submit action.
     */
    private int releaseId;
    private int commentType;
    private int toUserId;
    private int releaseType;

    @Override
    public void showReleaseContentComment() {
        Event event = new Event();
        // The release id travels in arg1 so that subscribers to the "auto_refresh" tag can tell
        // which release gained a comment.
        event.arg1 = releaseId;
        RxBus.get().post("auto_refresh", event);
        // The screen is closed before the success toast; the toast is shown by the app rather than
        // by this activity, so it still appears.
        finish();
        ToastUtils.showShort("评论成功");
    }

    /**
     * Opens the screen for a comment that targets no user; the receiving screen reads to_user_id
     * as 0.
     */
    public static void startActivity(Context context, Class<PlazaCommentActivity> cls, int commentType, int releaseId, int releaseType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("comment_type", commentType);
        intent.putExtra("release_id", releaseId);
        intent.putExtra("release_type", releaseType);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a reply; PlazaDetailsActivity passes comment type 2 and the comment
     * author's user id here.
     */
    public static void startActivity(Context context, Class<PlazaCommentActivity> cls, int commentType, int releaseId, int releaseType, int toUserId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("comment_type", commentType);
        intent.putExtra("release_id", releaseId);
        intent.putExtra("release_type", releaseType);
        intent.putExtra("to_user_id", toUserId);
        context.startActivity(intent);
    }
}
