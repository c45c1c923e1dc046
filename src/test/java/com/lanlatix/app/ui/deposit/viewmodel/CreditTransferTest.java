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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreditTransferTest extends AppTestCase {

    private static List<TransferRecordBean> records(Live live, InviteRecordBean friend) {
        CreditTransferRecordViewModel vm = live.model(CreditTransferRecordViewModel.class);
        vm.setInviteRecordBean(friend);
        return live.after(vm.liveData, () -> vm.onRequest(1, 10));
    }

    @Test
    public void anInvitedFriendGetsCreditThatTheGiverCanCancelAndTheFriendReceives() {
        Live live = new Live();
        logIn("13811110001");
        CreditTransferViewModel credit = live.model(CreditTransferViewModel.class);
        MyCreditBean line = live.after(credit.creditliveData, credit::myCredit);
        assertEquals("", line.getTotal_line());

        InviteFriendsViewModel invite = live.model(InviteFriendsViewModel.class);
        invite.friendName.set("韩梅梅");
        invite.friendMobile.set("13811110002");
        assertTrue(live.after(invite.inveteLive, invite::inviteFriend));
        InviteRecordBean friend = live.after(credit.liveData, () -> credit.onRequest(1, 10)).get(0);
        assertEquals("13811110002", friend.getFriend_mobile());

        TransferCreditViewModel transfer = live.model(TransferCreditViewModel.class);
        transfer.setInviteRecordBean(friend);
        for (String amount : new String[]{"100", "50"}) {
            transfer.credit.set(amount);
            live.after(transfer.transferLive, transfer::transferCredit);
        }
        List<TransferRecordBean> sent = records(live, friend);
        assertEquals("50.00", sent.get(0).getTransfer_line());
        CreditTransferRecordViewModel giver = live.model(CreditTransferRecordViewModel.class);
        live.after(giver.cancelTransferlive, () -> giver.cancelTransfer(sent.get(0).getId()));

        logIn("13811110002");
        Live friendSide = new Live();
        CreditTransferRecordViewModel receiver = friendSide.model(CreditTransferRecordViewModel.class);
        friendSide.after(receiver.reciveTransferlive, () -> receiver.reciveTransfer(sent.get(1).getId()));

        logIn("13811110001");
        List<TransferRecordBean> after = records(live, friend);
        assertEquals(2, after.get(0).getStatus());
        assertEquals(1, after.get(1).getStatus());
        InviteRecordBean settled = live.after(credit.liveData, () -> credit.onRequest(1, 10)).get(0);
        assertEquals(100, settled.getTransferTo(), 0);
        assertEquals(0, settled.getToTransfer(), 0);

        JobInfoViewModel job = live.model(JobInfoViewModel.class);
        job.companyName.set("杭州蓝海科技有限公司");
        job.companyCreditCode.set("91330100MA2B3C4D5E");
        job.companyEmail.set("hr@lanhai.example");
        job.companyMobile.set("0571-88886666");
        assertTrue(live.after(job.jobImproveLive, job::improveByJob));
        StandInServer.Request improve = server.last("improve");
        assertEquals("3", improve.fields.get("improve_type"));
        assertEquals("杭州蓝海科技有限公司", improve.fields.get("company_name"));
    }
}
