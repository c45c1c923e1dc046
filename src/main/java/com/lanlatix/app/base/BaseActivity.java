/*
 * Ties every MVP screen's presenter requests, view bindings and ActivityTaskManager entry to the
 * activity's lifetime. The hooks run after binding, so BindView fields are set when initData runs.
 * On destroy, the subclass's onDestroys comes first, then running requests are cancelled, bindings
 * released and the screen unregistered.
 */
package com.lanlatix.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.lanlatix.app.R;
import com.lanlatix.app.utils.ActivityTaskManager;
import com.lanlatix.app.utils.Constant;
import com.lanlatix.app.utils.TitleBuilder;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of the MVP screens. onCreate puts the screen's layout under the shared title bar, binds its
 * views, creates the presenter, sets the title, then calls initData and addListener in that order.
 * Clicks that reach onClick close the screen from the title's back area and are otherwise passed
 * to onClickDoubleListener, skipping a second tap within Constant.NO_CLICK ms.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Null for screens that request nothing, such as those whose createPresenter returns null.
     */
    protected P mPresenter;
    protected ImmersionBar immersionBar;
    private Unbinder unbinder;
    /**
     * Time of the last click that was passed on. It is shared by every view of the screen, so two
     * different buttons tapped close together also count as a double tap.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTaskManager.getActivityManager().addActivity(this);
        setContentView(R.layout.activity_base);
        // The screen's layout is inflated into base_content of the shared frame, so every subclass
        // must override getLayout: the default 0 is no layout.
        getLayoutInflater().inflate(getLayout(), (ViewGroup) findViewById(R.id.base_content));
        // Binding happens after the inflation so views inside base_content can be found.
        unbinder = ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        mPresenter = createPresenter();
        initBuilerTitle();
        initData(savedInstanceState);
        addListener();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_rel_left) {
            // The back area finishes before the debounce check, so it is never swallowed by it.
            finish();
            return;
        }
        long now = System.currentTimeMillis();
        // A dropped tap does not move lastClickTime, so the window always counts from the last
        // accepted tap.
        if (now - lastClickTime < Constant.NO_CLICK) {
            return;
        }
        lastClickTime = now;
        onClickDoubleListener(v);
    }

    @Override
    protected void onDestroy() {
        onDestroys();
        if (mPresenter instanceof BaseSubscription) {
            ((BaseSubscription<?>) mPresenter).onDestroy();
        }
        // Unbinding after onDestroys lets the subclass's cleanup still use its bound views.
        unbinder.unbind();
        ActivityTaskManager.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    public static void startActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    protected <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    protected int getLayout() throws RuntimeException {
        return 0;
    }

    protected abstract P createPresenter() throws RuntimeException;

    protected abstract TitleBuilder initBuilerTitle() throws RuntimeException;

    protected abstract void initData(Bundle savedInstanceState) throws RuntimeException;

    protected abstract void addListener() throws RuntimeException;

    protected abstract void onClickDoubleListener(View v) throws RuntimeException;

    protected abstract void onDestroys() throws RuntimeException;
}
