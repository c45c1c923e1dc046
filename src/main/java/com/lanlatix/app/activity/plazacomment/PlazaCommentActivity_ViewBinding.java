/*
 * Wires the comment screen's three layout views into its fields and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the root to search. Each
 * lookup finds the view by id and casts it to the field's type. The quoted field name is passed
 * along with each lookup.
 */
package com.lanlatix.app.activity.plazacomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatix.app.R;

public class PlazaCommentActivity_ViewBinding implements Unbinder {
    private PlazaCommentActivity target;

    @UiThread
    public PlazaCommentActivity_ViewBinding(PlazaCommentActivity target) {
        // Delegates to the two-argument constructor with the whole window as the view tree to
        // search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlazaCommentActivity_ViewBinding(PlazaCommentActivity target, View source) {
        this.target = target;

        // A required lookup: the field name in the string is passed to the lookup along with the
        // id and the expected type.
        target.activityPlazaCommentEdtContent = Utils.findRequiredViewAsType(source, R.id.activity_plaza_comment_edt_content, "field 'activityPlazaCommentEdtContent'", EditText.class);
        target.activityPlazaCommentTvNumber = Utils.findRequiredViewAsType(source, R.id.activity_plaza_comment_tv_number, "field 'activityPlazaCommentTvNumber'", TextView.class);
        target.activityPlazaCommentRel = Utils.findRequiredViewAsType(source, R.id.activity_plaza_comment_rel, "field 'activityPlazaCommentRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlazaCommentActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields keeps this binding from holding on to
        // the activity after unbind.
        this.target = null;

        target.activityPlazaCommentEdtContent = null;
        target.activityPlazaCommentTvNumber = null;
        target.activityPlazaCommentRel = null;
    }
}
