// Stand-in for Android-PickerView OnItemSelectedListener (not served by any registry).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
