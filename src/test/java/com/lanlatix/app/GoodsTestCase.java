package com.lanlatix.app;

import com.callezo.framework.account.AccountHelper;
import com.lanlatix.app.api.LoginSingleApi;
import com.lanlatix.app.model.AccountModel;

import java.util.ArrayList;
import java.util.List;

/** Tests of the goods screens: they log in through the app's own SMS code login. */
public abstract class GoodsTestCase extends AppTestCase {

    protected void signIn(String mobile) {
        List<Object> answers = new ArrayList<>();
        LoginSingleApi.getInstance().getMobileCode(mobile).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 1);
        LoginSingleApi.getInstance().login(mobile, server.smsCode(mobile), 1).subscribe(answers::add, answers::add);
        waitFor(() -> answers.size() == 2);
        AccountModel model = (AccountModel) answers.get(1);
        AccountHelper.login(model.getMobile_token(), model.getId(), model.getGender() + "", model.getAvatar(),
                model.getNickname(), model.getMobile(), model.getPay_password());
    }
}
