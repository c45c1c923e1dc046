/*
 * Connects EducationFragment's two view fields to the inflated layout and clears them again. The
 * constructor looks up each id and checks its type, failing with the field named in the message if
 * a view is missing. unbind may run only once and leaves both fields null, which is why the
 * fragment checks them for null.
 */
package com.lanlatix.app.fragment.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EducationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were cleared.
     */
    private EducationFragment target;

    @UiThread
    public EducationFragment_ViewBinding(EducationFragment target, View source) {
        this.target = target;

        target.fragmentEducationRv = Utils.findRequiredViewAsType(source, R.id.fragment_education_rv, "field 'fragmentEducationRv'", RecyclerView.class);
        target.fragmentEducationSmart = Utils.findRequiredViewAsType(source, R.id.fragment_education_smart, "field 'fragmentEducationSmart'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EducationFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.fragmentEducationRv = null;
        target.fragmentEducationSmart = null;
    }
}
