/*
 * Checks how BaseRequestResult routes a server envelope. request parses the JSON into
 * BaseResult<String>, passes it through the default schedulers, and records either the data or the
 * error's code and message in seen. A 401 must reach both the subscriber and the TOKEN bus topic.
 * A stale token used by a real screen must reach the bus once per request that carried it. Other
 * error codes reach only the subscriber.
 */
package com.lanlatix.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.callezo.framework.account.AccountHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.R;
import com.lanlatix.app.activity.wallet.WalletActivity;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestResultTest extends AppTestCase {

    /**
     * Both the subscriber callbacks and the bus listeners write here, so the entries and their
     * counts show which path each result took.
     */
    private final List<String> seen = new ArrayList<>();

    private void request(String envelope) {
        // The anonymous TypeToken keeps the generic type for Gson, so the data field is read as a
        // String.
        BaseResult<String> result = new Gson().fromJson(envelope, new TypeToken<BaseResult<String>>() { }.getType());
        Observable.just(result).compose(BaseTransformerManager.<String>defaultSchedulers())
                .subscribe(new BaseRequestResult<String>() {
                    @Override
                    protected void onNextListener(String s) {
                        seen.add("data " + s);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
                        // Errors are recorded as code, space, message; code 401 with its info
                        // gives the string checked below.
                        seen.add(e.getCode() + " " + e.getErrorMessage());
                    }

                    @Override
                    protected void onCompletedListener() {
                    }
                });
    }

    @Test
    public void aTokenFailureReachesTheScreenAndTheBus() {
        RxBus.get().register(Constant.User.TOKEN, event -> seen.add("logout"));
        request("{\"code\":401,\"message\":{\"info\":\"登录已过期\"}}");
        // Two entries are expected, one from the subscriber and one from the bus. Their order is
        // not assumed, hence contains.
        waitFor(() -> seen.size() == 2);
        assertTrue(seen.contains("401 登录已过期"));
        assertTrue(seen.contains("logout"));
    }

    @Test
    public void aTokenFromBeforeTheLatestLoginFailsOnAScreen() {
        RxBus.get().register(Constant.User.TOKEN, event -> seen.add("logout"));
        logIn("13800138109");
        // The first login's token is kept. After the second login, it is put back on the device
        // together with the rest of the current account.
        String stale = AccountHelper.getToken();
        // The same phone logs in again elsewhere; this device still holds the first token.
        logIn("13800138109");
        // Only the token differs from the current account; every other field is copied from
        // AccountHelper.
        AccountHelper.login(stale, AccountHelper.getUserId(), AccountHelper.getGender(), AccountHelper.getAvatar(),
                AccountHelper.getNickname(), AccountHelper.getPhone(), AccountHelper.getIsPayPwd());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.startActivity(host, WalletActivity.class);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Each of the screen's requests fails so, and each reaches the bus.
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()) && Collections.frequency(seen, "logout")
                == server.requests().stream().filter(r -> stale.equals(r.fields.get("mobile_token"))).count());
        // The balance stays empty because the wallet's loads were refused.
        assertEquals(0, ((TextView) wallet.findViewById(R.id.activity_wallet_tv_money)).length());
    }

    @Test
    public void otherFailuresOnlyReachTheScreen() {
        RxBus.get().register(Constant.User.TOKEN, event -> seen.add("logout"));
        request("{\"code\":400,\"message\":{\"info\":\"参数错误\"}}");
        request("{\"code\":200,\"message\":{\"info\":\"成功\",\"data\":\"ok\"}}");
        // The 400 envelope yields its error and the 200 envelope yields "data ok".
        waitFor(() -> seen.size() == 2);
        waitFor(() -> true);
        // After the extra wait the size is still 2, so the 400 produced no logout on the bus.
        assertEquals(2, seen.size());
        assertTrue(seen.contains("400 参数错误"));
        assertTrue(seen.contains("data ok"));
    }
}
