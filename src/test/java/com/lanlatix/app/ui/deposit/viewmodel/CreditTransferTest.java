/*
 * Follows a credit line between two accounts. The giver gets a line once certified, invites a
 * friend, sends two transfers and cancels one, and the friend accepts the other. The test switches
 * accounts with logIn and uses a separate Live for the friend's side. It then logs the giver back
 * in to check the records and resulting lines. It ends by submitting job details for the giver and
 * checking the fields of the improve request.
 */
package com.lanlatix.app.ui.deposit.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.Live;
import com.lanlatix.app.server.StandInServer;
import com.lanlatix.app.ui.deposit.bean.InviteRecordBean;
import com.lanlatix.app.ui.deposit.bean.MyCreditBean;
import com.lanlatix.app.ui.deposit.bean.TransferRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreditTransferTest extends AppTestCase {

    /**
     * Each call takes a model from live, sets the friend and reads the first page of ten transfer
     * records.
     */
    private static List<TransferRecordBean> records(Live live, InviteRecordBean friend) {
        CreditTransferRecordViewModel vm = live.model(CreditTransferRecordViewModel.class);
        vm.setInviteRecordBean(friend);
        return live.after(vm.liveData, () -> vm.onRequest(1, 10));
    }

    @Test
    public void anInvitedFriendGetsCreditThatTheGiverCanCancelAndTheFriendReceives() throws IOException {
        Live live = new Live();
        logIn("13811110001");
        CreditTransferViewModel credit = live.model(CreditTransferViewModel.class);
        // Before certification the total line is empty; afterwards the total, unused and credit
        // lines are all 2000.00.
        assertEquals("", live.after(credit.creditliveData, credit::myCredit).getTotal_line());
        certify();
        MyCreditBean line = live.after(credit.creditliveData, credit::myCredit);
        assertEquals("2000.00", line.getTotal_line());
        assertEquals("2000.00", line.getDetail().getUnused_line());
        assertEquals("2000.00", line.getCredit_line());

        InviteFriendsViewModel invite = live.model(InviteFriendsViewModel.class);
        invite.friendMobile.set("13811110002");
        // An invite with only a mobile is refused, and adding the friend's name lets it pass.
        live.refused(invite.inveteLive, invite::inviteFriend);
        invite.friendName.set("韩梅梅");
        assertTrue(live.after(invite.inveteLive, invite::inviteFriend));
        InviteRecordBean friend = live.after(credit.liveData, () -> credit.onRequest(1, 10)).get(0);
        assertEquals("13811110002", friend.getFriend_mobile());

        TransferCreditViewModel transfer = live.model(TransferCreditViewModel.class);
        transfer.setInviteRecordBean(friend);
        // 2000.01 exceeds the 2000.00 line by one cent and is refused. 100 and then 50 are sent in
        // that order.
        transfer.credit.set("2000.01");
        live.refused(transfer.transferLive, transfer::transferCredit);
        for (String amount : new String[]{"100", "50"}) {
            transfer.credit.set(amount);
            live.after(transfer.transferLive, transfer::transferCredit);
        }
        // Index 0 is the 50.00 transfer sent last and index 1 the 100.00 one, so records come
        // newest first.
        List<TransferRecordBean> sent = records(live, friend);
        assertEquals("50.00", sent.get(0).getTransfer_line());
        assertTrue(sent.get(0).getCreate_time().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        CreditTransferRecordViewModel giver = live.model(CreditTransferRecordViewModel.class);
        live.after(giver.cancelTransferlive, () -> giver.cancelTransfer(sent.get(0).getId()));
        // A second cancel of the same transfer is refused.
        live.refused(giver.cancelTransferlive, () -> giver.cancelTransfer(sent.get(0).getId()));
        // The unused line falls to 1900.00, which is 2000 minus the 100 still outstanding, since
        // the 50 was cancelled.
        assertEquals("1900.00", live.after(credit.creditliveData, credit::myCredit).getDetail().getUnused_line());

        logIn("13811110002");
        Live friendSide = new Live();
        CreditTransferRecordViewModel receiver = friendSide.model(CreditTransferRecordViewModel.class);
        // The friend accepts the 100.00 transfer, the one at index 1.
        friendSide.after(receiver.reciveTransferlive, () -> receiver.reciveTransfer(sent.get(1).getId()));
        CreditTransferViewModel friendCredit = friendSide.model(CreditTransferViewModel.class);
        assertEquals("100.00", friendSide.after(friendCredit.creditliveData, friendCredit::myCredit).getTotal_line());

        logIn("13811110001");
        List<TransferRecordBean> after = records(live, friend);
        // Status 2 marks the cancelled 50 and status 1 the accepted 100.
        assertEquals(2, after.get(0).getStatus());
        assertEquals(1, after.get(1).getStatus());
        InviteRecordBean settled = live.after(credit.liveData, () -> credit.onRequest(1, 10)).get(0);
        // A delta of 0 compares the doubles exactly: 100 transferred and nothing still pending.
        assertEquals(100, settled.getTransferTo(), 0);
        assertEquals(0, settled.getToTransfer(), 0);
        // What was given leaves the giver's line.
        MyCreditBean given = live.after(credit.creditliveData, credit::myCredit);
        assertEquals("1900.00", given.getTotal_line());
        assertEquals("1900.00", given.getDetail().getUnused_line());

        JobInfoViewModel job = live.model(JobInfoViewModel.class);
        // improveByJob is refused with no company fields set and passes once the four fields below
        // are filled.
        live.refused(job.jobImproveLive, job::improveByJob);
        job.companyName.set("杭州蓝海科技有限公司");
        job.companyCreditCode.set("91330100MA2B3C4D5E");
        job.companyEmail.set("hr@lanhai.example");
        job.companyMobile.set("0571-88886666");
        assertTrue(live.after(job.jobImproveLive, job::improveByJob));
        StandInServer.Request improve = server.last("improve");
        // The job submission is recorded with improve_type 3 and the company name as entered.
        assertEquals("3", improve.fields.get("improve_type"));
        assertEquals("杭州蓝海科技有限公司", improve.fields.get("company_name"));
    }
}
