package com.lanlatix.app.activity.applyfreedeposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.alipayattestation.AlipayAttestationActivity;
import com.lanlatix.app.activity.increaseamount.IncreaseAmountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyFreeDepositActivityTest extends AppTestCase {

    /** Opened as the home banner "route:myline" opens it, for the given user. */
    private ApplyFreeDepositActivity open(String userId) {
        AccountHelper.login("9c1f4e2a7b6d", userId, "1", "", "lan", "13800138000", "0");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyFreeDepositActivity.startActivity(host, ApplyFreeDepositActivity.class);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ApplyFreeDepositActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheLineAndOpensTheRaiseLimitMenu() {
        ApplyFreeDepositActivity deposit = open("1024");
        waitFor(() -> "2500.00".equals(deposit.activityApplyfreedepositTvTotalCredit.getText().toString()));
        assertEquals("300.00", deposit.activityApplyfreedepositTvUse.getText().toString());
        assertEquals("2200.00", deposit.activityApplyfreedepositTvSurplus.getText().toString());
        assertEquals("+2000元", deposit.activityApplyfreedepositTvBaseCredit.getText().toString());
        assertEquals("+500元", deposit.activityApplyfreedepositTvImproveCredit.getText().toString());

        deposit.activityApplyfreedepositLayoutBaseCertification.performClick();
        assertEquals("基础认证已通过", toast());
        deposit.activityApplyfreedepositLayoutEdutishen.performClick();
        Intent intent = shadowOf(deposit).getNextStartedActivity();
        IncreaseAmountActivity menu = Robolectric.buildActivity(IncreaseAmountActivity.class, intent).setup().get();
        assertEquals("", ((TextView) menu.findViewById(R.id.activity_increase_amount_tv_idcard_credit)).getText().toString());
        assertEquals("未通过", ((TextView) menu.findViewById(R.id.activity_increase_amount_tv_degree_credit)).getText().toString());
        assertEquals("已通过", ((TextView) menu.findViewById(R.id.activity_increase_amount_tv_drive_license_credit)).getText().toString());
    }

    @Test
    public void withoutALineLeadsToTheRealNameCheck() {
        ApplyFreeDepositActivity deposit = open("2048");
        waitFor(() -> "0.00".equals(deposit.activityApplyfreedepositTvTotalCredit.getText().toString()));
        assertEquals("2048", server.last("myCreditLine").fields.get("user_id"));
        assertEquals("", deposit.activityApplyfreedepositTvBaseCredit.getText().toString());

        deposit.activityApplyfreedepositLayoutEdutishen.performClick();
        assertEquals("请先完成基础认证", toast());
        deposit.activityApplyfreedepositLayoutBaseCertification.performClick();
        assertEquals(AlipayAttestationActivity.class.getName(),
                shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
    }

    /** The latest toast, once the main looper has shown what was posted. */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
