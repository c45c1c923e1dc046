// Stand-in for Meiqia SDK MQConversationActivity (not served by any registry): a plain screen, since the chat service cannot be had.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shows the client info it was started with, one "key: value" line each (sorted by key), and the
 * "avatar" entry through the image loader set with MQImage, if both are there.
 */
public class MQConversationActivity extends Activity {

    public static final String EXTRA_CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        Map<String, String> info = new TreeMap<>();
        Serializable extra = getIntent().getSerializableExtra(EXTRA_CLIENT_INFO);
        if (extra instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) extra).entrySet()) {
                info.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }

        MQImageLoader loader = MQImage.getImageLoader();
        String avatar = info.get("avatar");
        if (loader != null && avatar != null && !avatar.isEmpty()) {
            int size = pad * 4;
            ImageView avatarView = new ImageView(this);
            root.addView(avatarView, new LinearLayout.LayoutParams(size, size));
            loader.displayImage(this, avatarView, avatar, 0, 0, size, size, null);
        }

        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : info.entrySet()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(e.getKey()).append(": ").append(e.getValue());
        }
        TextView infoView = new TextView(this);
        infoView.setText(text);
        root.addView(infoView);
        setContentView(root);
    }
}
