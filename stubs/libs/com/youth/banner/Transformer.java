// Stand-in for youth5201314 Banner 1.x Transformer (not served for the support library): only Default, which the app uses.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** Plain side-by-side paging: leaves pages as the ViewPager places them. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
