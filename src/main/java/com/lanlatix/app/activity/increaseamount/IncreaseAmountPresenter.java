/*
 * Turns each of four integer statuses into text and a color on its matching label.
 * settingAuditStatus runs the same four-way switch once per status: 0 clears the text, 1 shows
 * 已通过, 2 shows 审核中 and 3 shows 未通过, each of the last three with its own color resource read
 * through getContext. Any other value leaves the label as it was. onSubscibe does nothing, so no
 * data is loaded here.
 */
package com.lanlatix.app.activity.increaseamount;

import android.widget.TextView;

import com.lanlatix.app.R;
import com.lanlatix.app.base.BaseSubscription;

class IncreaseAmountPresenter extends BaseSubscription<IncreaseAmountConstract.View> implements IncreaseAmountConstract.Presenter {
    /**
     * The view goes to BaseSubscription, from which getContext, used below for color lookups, is
     * inherited.
     */
    IncreaseAmountPresenter(IncreaseAmountConstract.View mView) {
        super(mView);
    }

    @Override
    public void onSubscibe() {
    }

    @Override
    public void settingAuditStatus(int idphotoStatus, int dgphotoStatus, int dlphotoStatus, int jobinfoStatus, TextView activityIncreaseAmountTvIdcardCredit, TextView activityIncreaseAmountTvDegreeCredit, TextView activityIncreaseAmountTvDriveLicenseCredit, TextView activityIncreaseAmountTvJobCredit) {
        //身份证
        switch (idphotoStatus) {
            case 0:
                // Status 0 only empties the text and sets no color, so a color set earlier on this
                // view stays.
                activityIncreaseAmountTvIdcardCredit.setText("");
                break;
            case 1:
                activityIncreaseAmountTvIdcardCredit.setText("已通过");
                activityIncreaseAmountTvIdcardCredit.setTextColor(getContext().getResources().getColor(R.color.color_00DD2C));
                break;
            case 2:
                // For example, idphotoStatus 2 sets this label to 审核中 in color_057dff, and the
                // activity then ignores taps on the matching row.
                activityIncreaseAmountTvIdcardCredit.setText("审核中");
                activityIncreaseAmountTvIdcardCredit.setTextColor(getContext().getResources().getColor(R.color.color_057dff));
                break;
            case 3:
                activityIncreaseAmountTvIdcardCredit.setText("未通过");
                activityIncreaseAmountTvIdcardCredit.setTextColor(getContext().getResources().getColor(R.color.color_FE3A4E));
                break;
            // Values outside 0 to 3 land here and leave both text and color untouched; status 5,
            // for example, keeps whatever the layout set.
            default:
                break;
        }
        //学位证
        switch (dgphotoStatus) {
            case 0:
                activityIncreaseAmountTvDegreeCredit.setText("");
                break;
            case 1:
                activityIncreaseAmountTvDegreeCredit.setText("已通过");
                activityIncreaseAmountTvDegreeCredit.setTextColor(getContext().getResources().getColor(R.color.color_00DD2C));
                break;
            case 2:
                activityIncreaseAmountTvDegreeCredit.setText("审核中");
                activityIncreaseAmountTvDegreeCredit.setTextColor(getContext().getResources().getColor(R.color.color_057dff));
                break;
            case 3:
                activityIncreaseAmountTvDegreeCredit.setText("未通过");
                activityIncreaseAmountTvDegreeCredit.setTextColor(getContext().getResources().getColor(R.color.color_FE3A4E));
                break;
            default:
                break;
        }

//驾驶证
        switch (dlphotoStatus) {
            case 0:
                activityIncreaseAmountTvDriveLicenseCredit.setText("");
                break;
            case 1:
                activityIncreaseAmountTvDriveLicenseCredit.setText("已通过");
                activityIncreaseAmountTvDriveLicenseCredit.setTextColor(getContext().getResources().getColor(R.color.color_00DD2C));
                break;
            case 2:
                activityIncreaseAmountTvDriveLicenseCredit.setText("审核中");
                activityIncreaseAmountTvDriveLicenseCredit.setTextColor(getContext().getResources().getColor(R.color.color_057dff));
                break;
            case 3:
                activityIncreaseAmountTvDriveLicenseCredit.setText("未通过");
                activityIncreaseAmountTvDriveLicenseCredit.setTextColor(getContext().getResources().getColor(R.color.color_FE3A4E));
                break;
            default:
                break;
        }

        //        工作信息
        switch (jobinfoStatus) {
            case 0:
                activityIncreaseAmountTvJobCredit.setText("");
                break;
            case 1:
                activityIncreaseAmountTvJobCredit.setText("已通过");
                activityIncreaseAmountTvJobCredit.setTextColor(getContext().getResources().getColor(R.color.color_00DD2C));
                break;
            case 2:
                activityIncreaseAmountTvJobCredit.setText("审核中");
                activityIncreaseAmountTvJobCredit.setTextColor(getContext().getResources().getColor(R.color.color_057dff));
                break;
            case 3:
                activityIncreaseAmountTvJobCredit.setText("未通过");
                activityIncreaseAmountTvJobCredit.setTextColor(getContext().getResources().getColor(R.color.color_FE3A4E));
                break;
            default:
                break;
        }
    }
}
