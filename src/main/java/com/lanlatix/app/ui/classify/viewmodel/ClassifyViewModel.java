/*
 * Holds one observable int index that bound views can read and update as the current selection.
 */
package com.lanlatix.app.ui.classify.viewmodel;

import android.databinding.ObservableInt;

import com.callezo.framework.base.BaseViewModel;

public class ClassifyViewModel extends BaseViewModel {

    public final ObservableInt selectedIndex = new ObservableInt();
}
