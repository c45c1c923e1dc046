/*
 * Gives CountDownButton a two-way bindable countTime attribute. The setter writes the total
 * seconds into the button and the inverse getter reads them back. A text watcher fires the binding
 * listener so the generated code knows when to call the getter. The watcher is installed at most
 * once per view and is tracked in a view tag.
 */
package com.lanlatix.app.bindingAdapters;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextWatcher;

import com.lanlatix.app.R;
import com.nevermore.oceans.widget.CountDownButton;

public class CountDownButtonBindingAdapter {
    public static void setCountTime(CountDownButton countDownButton) {

    }

    /**
     * Called by generated binding code after countTimeChange fires, to copy the button's total
     * seconds back into the bound field.
     */
    @InverseBindingAdapter(attribute = "countTime", event = "countTimeChange")
    public static int getCountTime(CountDownButton countDownButton) {
        return countDownButton.getTotalSecond();
    }

    @BindingAdapter(value = {"countTime"}, requireAll = false)
    public static void setCountTime(CountDownButton view, int viewCountTime) {
        view.setTotalSecond(viewCountTime);
    }

    @BindingAdapter(value = "countTimeChange", requireAll = false)
    public static void setCountTimeWatcher(CountDownButton newTextView, final InverseBindingListener textAttrChanged) {
        // Only attach the watcher once per view
        if (newTextView.getTag(R.id.dataBinding) == null) {
            TextWatcher newTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // Any text change on the button tells binding to re-read countTime through
                    // getCountTime.
                    textAttrChanged.onChange();
                }
            };
            newTextView.addTextChangedListener(newTextWatcher);
            // Storing the watcher under R.id.dataBinding marks the view, so a later call with a
            // new listener adds no second watcher and the first listener stays attached.
            newTextView.setTag(R.id.dataBinding, newTextWatcher);
        }
    }
}
