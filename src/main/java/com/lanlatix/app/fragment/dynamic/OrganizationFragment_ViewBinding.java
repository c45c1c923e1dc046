/*
 * Connects OrganizationFragment's two view fields to the inflated layout and clears them again.
 * The constructor looks up each id and checks its type, failing with the field named in the
 * message if a view is missing. unbind may run only once and leaves both fields null, so fragment
 * code that runs later must handle null views.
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

public class OrganizationFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null means the bindings were cleared.
     */
    private OrganizationFragment target;

    @UiThread
    public OrganizationFragment_ViewBinding(OrganizationFragment target, View source) {
        this.target = target;

        target.fragmentOrganizationRv = Utils.findRequiredViewAsType(source, R.id.fragment_organization_rv, "field 'fragmentOrganizationRv'", RecyclerView.class);
        target.fragmentOrganizationSmart = Utils.findRequiredViewAsType(source, R.id.fragment_organization_smart, "field 'fragmentOrganizationSmart'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrganizationFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the check above.
        this.target = null;

        target.fragmentOrganizationRv = null;
        target.fragmentOrganizationSmart = null;
    }
}
