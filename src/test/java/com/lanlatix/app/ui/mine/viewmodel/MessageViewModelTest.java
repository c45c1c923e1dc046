/*
 * Checks MessageViewModel for a logged-in user. Type "1" messages total 12, split 10 and 2 over
 * two pages. Fetching the first type "2" notice by its id marks it read, so a fresh fetch of that
 * page shows is_read 1, and an unknown id is refused.
 */
package com.lanlatix.app.ui.mine.viewmodel;

import static org.junit.Assert.assertEquals;

import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.Live;
import com.lanlatix.app.ui.mine.bean.MyNoticeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MessageViewModelTest extends AppTestCase {

    private static MyNoticeBean page(Live live, MessageViewModel vm, String type, int page) {
        vm.setMsg_type(type);
        return live.after(vm.getOtherMessageData, () -> vm.onRequest(page, 20)).getData();
    }

    @Test
    public void messagesComeByTypeAndPageAndAnOpenedNoticeIsRead() throws IOException {
        Live live = new Live();
        logIn("13833330001");
        MessageViewModel vm = live.model(MessageViewModel.class);
        MyNoticeBean first = page(live, vm, "1", 1);
        assertEquals(12, first.getTotal());
        assertEquals(10, first.getData().size());
        assertEquals(2, page(live, vm, "1", 2).getData().size());

        MyNoticeBean.DataBean order = page(live, vm, "2", 1).getData().get(0);
        assertEquals(0, order.getIs_read());
        MyNoticeBean.DataBean notice = live.after(vm.getMessageNoticeData, () -> vm.getMessageNotice(order.getId())).getData();
        assertEquals("押金已退还", notice.getTitle());
        // Refetching page 1 of type "2" shows that the read flag was stored, not only returned in
        // the notice response.
        assertEquals(1, page(live, vm, "2", 1).getData().get(0).getIs_read());
        // An id that matches no notice must make getMessageNoticeData report a refusal rather than
        // data.
        live.refused(vm.getMessageNoticeData, () -> vm.getMessageNotice("no-such-notice"));
    }
}
