// Stand-in for CustomTabLayout (a TabLayout copy from a module missing here, not in design 28.0.0): only the members this app calls.
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain horizontal tab strip: one cell per tab (a TextView, or the tab's custom view whose
 * android.R.id.text1 TextView takes the text) with a bar under the selected one. Cells share the
 * width when they fit and scroll otherwise. The first tab added becomes selected; tapping a tab
 * selects it (or reports a reselect); listeners hear of each change. setupWithViewPager builds tabs from
 * the page titles and keeps tabs and pages in step both ways.
 */
public class CustomTabLayout extends HorizontalScrollView {

    /**
     * Text and indicator colours are fixed here and no tab attributes are read from XML, unlike
     * the design library's TabLayout, which takes them from tabTextColors, tabSelectedTextColor
     * and tabIndicatorColor.
     */
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<BaseOnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selectedTab;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private BaseOnTabSelectedListener pagerTabListener;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (tabs.size() == 1) {
            selectTab(tab, true);
        } else {
            tab.updateView();
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void addOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Scrolls so the tab at the position (plus a fraction of the next) is in view; with
     * updateSelectedText the cells show that tab as the selected one.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        View cell = tabs.get(position).cell;
        int x = cell.getLeft() + (int) (cell.getWidth() * positionOffset);
        smoothScrollTo(Math.max(0, x - (getWidth() - cell.getWidth()) / 2), 0);
        if (updateSelectedText) {
            for (Tab tab : tabs) {
                tab.showSelected(tab.position == position);
            }
        }
    }

    /** Replaces the tabs with one per page (titled by the adapter) and links tab and page selection. */
    public void setupWithViewPager(final ViewPager pager) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerTabListener != null) {
            listeners.remove(pagerTabListener);
        }
        viewPager = pager;
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // Tabs are built once from the adapter and not rebuilt when its data or the pager's
        // adapter changes, unlike TabLayout, which watches the adapter and repopulates its tabs.
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            Tab current = getTabAt(pager.getCurrentItem());
            if (current != null && current != selectedTab) {
                selectTab(current, true);
            }
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    selectTab(tab, true);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        pagerTabListener = new BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (pager.getCurrentItem() != tab.getPosition()) {
                    pager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        listeners.add(pagerTabListener);
    }

    private void selectTab(Tab tab, boolean notify) {
        Tab previous = selectedTab;
        if (previous == tab) {
            if (notify) {
                for (BaseOnTabSelectedListener l : new ArrayList<>(listeners)) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.showSelected(t == tab);
        }
        // The bar is drawn inside each cell and only switches cells, where TabLayout slides one
        // indicator between tabs as the page scrolls.
        setScrollPosition(tab.position, 0f, false);
        if (notify) {
            for (BaseOnTabSelectedListener l : new ArrayList<>(listeners)) {
                if (previous != null) {
                    l.onTabUnselected(previous);
                }
                l.onTabSelected(tab);
            }
        }
    }

    public interface BaseOnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its text, optional custom view, and its cell in the strip. */
    public static class Tab {
        private final CustomTabLayout parent;
        private final LinearLayout cell;
        private final TextView textView;
        private final View indicator;
        private View customView;
        private CharSequence text;
        private int position = -1;

        Tab(CustomTabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (12 * density);
            textView.setPadding(pad, 0, pad, 0);
            cell.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
            indicator = new View(context);
            indicator.setBackgroundColor(COLOR_SELECTED);
            cell.addView(indicator, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (2 * density)));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Tab.this.position >= 0) {
                        Tab.this.parent.selectTab(Tab.this, true);
                    }
                }
            });
            showSelected(false);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            updateView();
            return this;
        }

        /** Inflates the layout as this tab's view; its android.R.id.text1 TextView shows the text. */
        public Tab setCustomView(int layoutResId) {
            if (customView != null) {
                cell.removeView(customView);
            }
            customView = LayoutInflater.from(cell.getContext()).inflate(layoutResId, cell, false);
            cell.addView(customView, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
            textView.setVisibility(GONE);
            updateView();
            return this;
        }

        public int getPosition() {
            return position;
        }

        void updateView() {
            if (customView == null) {
                textView.setText(text);
                return;
            }
            View target = customView instanceof TextView ? customView : customView.findViewById(android.R.id.text1);
            if (target instanceof TextView) {
                ((TextView) target).setText(text);
            }
        }

        void showSelected(boolean selected) {
            cell.setSelected(selected);
            textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }
}
