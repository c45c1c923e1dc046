// Stand-in for Android-PickerView IPickerViewData (not served by any registry).
package com.contrarywind.interfaces;

/** An item that gives its own wheel text. */
public interface IPickerViewData {
    String getPickerViewText();
}
