// Stand-in for the WeChat open SDK (the billing service cannot be had): only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
