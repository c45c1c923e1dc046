// Stand-in for the Zhima (Alipay) certification SDK ZMCertificationListener (no Maven coordinate).
package com.zmxy;

public interface ZMCertificationListener {
    void onFinish(boolean cancelled, boolean passed, int code);
}
