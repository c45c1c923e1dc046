// Stand-in for hongyangAndroid flowlayout TagAdapter (not served by any registry): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies one tag view per item to a {@link TagFlowLayout}, plus the initially selected tags. */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private final Set<Integer> preChecked = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag starts selected when the layout is (re)built. */
    public boolean setSelected(int position, T t) {
        return false;
    }

    /** Selects exactly these positions and rebuilds the layout's tags. */
    public void setSelectedList(int... positions) {
        preChecked.clear();
        if (positions != null) {
            for (int position : positions) {
                preChecked.add(position);
            }
        }
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
