/*
 * Registers setChecked as the data-binding setter for android:checked on HDCheckedTextView, so
 * layouts can bind that attribute directly.
 */
package com.lanlatix.app.bindingAdapters;

import android.databinding.BindingMethod;
import android.databinding.BindingMethods;

import com.lanlatix.app.widget.HDCheckedTextView;

@BindingMethods({@BindingMethod(type = HDCheckedTextView.class, attribute = "android:checked", method = "setChecked")})
public class CheckedTextViewBindingAdapter {

}
