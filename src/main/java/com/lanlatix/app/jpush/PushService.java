/*
 * Subclasses JPush's JCommonService with no overrides, keeping all inherited behavior.
 */
package com.lanlatix.app.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
