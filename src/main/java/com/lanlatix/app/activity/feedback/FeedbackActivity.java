/*
 * Lets the user type feedback and send it. Tapping the confirm button passes the trimmed text to
 * FeedbackPresenter. The presenter answers through showFeedback on success or showErrorMessage on
 * failure. mPresenter comes from createPresenter and must exist before initData and the click
 * handler use it.
 */
package com.lanlatix.app.activity.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseActivity;
import com.lanlatix.app.utils.TitleBuilder;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackConstract.View {

    @BindView(R.id.activity_feedback_edt_content)
    EditText activityFeedbackEdtContent;
    @BindView(R.id.activity_feedback_btn_confirm)
    TextView activityFeedbackBtnConfirm;

    @Override
    protected int getLayout() throws RuntimeException {
        return R.layout.activity_feedback;
    }

    @Override
    protected TitleBuilder initBuilerTitle() throws RuntimeException {
        // The left icon's clicks go to this activity as listener, and the given text becomes the
        // middle title.
        return new TitleBuilder(this)
                .setMiddleTitleBgRes("意见反馈")
                .setLeftImageRes(R.drawable.nav_fanhui_hei)
                .setLeftRelativeLayoutListener(this);
    }

    @Override
    protected void onDestroys() throws RuntimeException {

    }

    @Override
    protected FeedbackPresenter createPresenter() throws RuntimeException {
        return (FeedbackPresenter) new FeedbackPresenter(this).bulider(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) throws RuntimeException {
        mPresenter.onSubscibe();
    }

    @Override
    protected void addListener() throws RuntimeException {
        // The method reference sends confirm clicks straight to onClickDoubleListener instead of
        // registering this activity as the listener.
        activityFeedbackBtnConfirm.setOnClickListener(this::onClickDoubleListener);
    }

    @Override
    protected void onClickDoubleListener(View v) throws RuntimeException {
        switch (v.getId()) {
            case R.id.activity_feedback_btn_confirm:
                // Leading and trailing whitespace is removed, so input made only of spaces is sent
                // as an empty string.
                mPresenter.submitFeedback(activityFeedbackEdtContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setPresenter(FeedbackConstract.Presenter presenter) {
        mPresenter = (FeedbackPresenter) checkNotNull(presenter);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void showFeedback() {
        // finish only schedules the close, so the toast after it still runs.
        finish();
        ToastUtils.showShort("提交成功");
    }
}
