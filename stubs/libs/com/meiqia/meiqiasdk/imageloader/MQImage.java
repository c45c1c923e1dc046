// Stand-in for Meiqia SDK MQImage (not served by any registry): holds the app's image loader.
package com.meiqia.meiqiasdk.imageloader;

public final class MQImage {

    private static MQImageLoader imageLoader;

    private MQImage() {
    }

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }

    /** The loader set by the app, or null; read by the chat screen. */
    public static MQImageLoader getImageLoader() {
        return imageLoader;
    }
}
