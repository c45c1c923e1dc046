/*
 * Binds a new phone number to a logged-in account through BindingPhoneViewModel. The test sends a
 * code, fails once with a wrong code, then binds with the right code and logs in by the new number
 * to get the same user id.
 */
package com.lanlatix.app.ui.account.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.Live;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BindingPhoneViewModelTest extends AppTestCase {

    @Test
    public void theCodeSentToThePhoneBindsItToTheAccount() throws IOException {
        Live live = new Live();
        String user = logIn("13822220001");
        BindingPhoneViewModel vm = live.model(BindingPhoneViewModel.class);
        vm.phoneNum.set("13822220002");
        assertTrue(live.after(vm.smsCodeLive, vm::sendSmsCode));
        // The wrong code is chosen so it always differs from the one sent: if the sent code is
        // 000000 the test uses 000001, otherwise it uses 000000.
        vm.code.set("000000".equals(server.smsCode("13822220002")) ? "000001" : "000000");
        live.refused(vm.bindPhoneLive, () -> vm.bindPhone(AccountHelper.getUserId(), AccountHelper.getToken(), "wx-openid-7", "1"));
        vm.code.set(server.smsCode("13822220002"));
        assertTrue(live.after(vm.bindPhoneLive, () -> vm.bindPhone(AccountHelper.getUserId(), AccountHelper.getToken(), "wx-openid-7", "1")));

        // After a successful bind, the server holds no code for the number.
        assertNull(server.smsCode("13822220002"));
        assertEquals("13822220002", server.account(user).get("mobile").getAsString());
        assertEquals(user, logIn("13822220002"));
    }
}
