package com.lanlatix.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatix.app.AppTestCase;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestResultTest extends AppTestCase {

    private final List<String> seen = new ArrayList<>();

    private void request(String envelope) {
        BaseResult<String> result = new Gson().fromJson(envelope, new TypeToken<BaseResult<String>>() { }.getType());
        Observable.just(result).compose(BaseTransformerManager.<String>defaultSchedulers())
                .subscribe(new BaseRequestResult<String>() {
                    @Override
                    protected void onNextListener(String s) {
                        seen.add("data " + s);
                    }

                    @Override
                    protected void onErrorListener(BaseExceptionManager.ApiException e) {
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
        waitFor(() -> seen.size() == 2);
        assertTrue(seen.contains("401 登录已过期"));
        assertTrue(seen.contains("logout"));
    }

    @Test
    public void otherFailuresOnlyReachTheScreen() {
        RxBus.get().register(Constant.User.TOKEN, event -> seen.add("logout"));
        request("{\"code\":400,\"message\":{\"info\":\"参数错误\"}}");
        request("{\"code\":200,\"message\":{\"info\":\"成功\",\"data\":\"ok\"}}");
        waitFor(() -> seen.size() == 2);
        waitFor(() -> true);
        assertEquals(2, seen.size());
        assertTrue(seen.contains("400 参数错误"));
        assertTrue(seen.contains("data ok"));
    }
}
