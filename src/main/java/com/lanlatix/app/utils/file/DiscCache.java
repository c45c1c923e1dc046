/*
 * Maps image URIs to files in a single cache directory chosen once by initialize, which must run
 * before get or clear because both read the stored path. Each URI becomes a file name by taking
 * the MD5 digest of its bytes and writing that number in base 36.
 */
package com.lanlatix.app.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiscCache {
    private static final String DISC_CACHE = "image_cache";
    private static final String HASH_ALGORITHM = "MD5";
    private static final int RADIX = 10 + 26; // 10 digits + 26 letters
    
    private static String mDirPath;
    
    public static void initialize(Context context) {
        File cacheDir = null;
        // MEDIA_MOUNTED means read-write external storage. Any other state falls back to the app's
        // internal cache.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = context.getExternalCacheDir();
        } else {
            cacheDir = context.getCacheDir();
        }
        File disCacheDir = new File(cacheDir, DISC_CACHE);
        if (!disCacheDir.exists()) {
            boolean bool = disCacheDir.mkdirs();
            // If the subdirectory cannot be made, the cache root itself is used, so clear then
            // deletes entries directly inside that root.
            if (!bool) {
                disCacheDir = cacheDir;
            }
        }
        mDirPath = disCacheDir.getAbsolutePath();
    }

    public static File get(String uri) {
        return new File(mDirPath, generateName(uri));
    }
    
    public static void clear() {
    	File[] files = new File(mDirPath).listFiles();
    	if (files != null) {
    		for (File f : files) {
    			f.delete();
    		}
    	}
    }

    private static String generateName(String key) {
    	byte[] md5 = getMD5(key.getBytes());
        // The digest bytes are read as a signed number, and abs keeps the name free of a minus
        // sign. Leading zero bytes vanish, so name lengths vary.
        BigInteger bi = new BigInteger(md5).abs();
        return bi.toString(RADIX);
    }

    private static byte[] getMD5(byte[] data) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(HASH_ALGORITHM);
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
        }
        return hash;
    }
}
