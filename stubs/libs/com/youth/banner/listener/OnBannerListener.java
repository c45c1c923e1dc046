// Stand-in for youth5201314 Banner 1.x OnBannerListener (not served for the support library).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
