/*
 * Shrinks an image file in two decode passes and writes it as a new JPEG at quality 30 in the
 * public Downloads directory. The first pass reads only the image bounds. bitmapOptions then picks
 * a sample size that fits roughly 480 by 800 and turns full decoding back on, and the second pass
 * decodes the pixels. The decoded bitmap is kept in a static field shared by all callers until
 * isRecyled releases it, so call that after each getImagePath once the bitmap is no longer needed.
 */
package com.lanlatix.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapOptionsUtils {

    /**
     * Last bitmap decoded by getImagePath; it is replaced on each call and cleared only by
     * isRecyled.
     */
    private static Bitmap bitmap;


    public static File getImagePath(File out) {
        //二次采样
        try {
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            opts2.inJustDecodeBounds = true; //只加载图片的边框数据
            // With inJustDecodeBounds set, this fills outWidth and outHeight without allocating
            // pixels; calculateInSampleSize needs those values.
            BitmapFactory.decodeFile(out.getPath(), opts2);

            //设置解码位图的尺寸信息
            bitmap = BitmapFactory.decodeFile(out.getPath(),bitmapOptions(opts2));
            if (bitmap == null) {
                return null;
            }

            // The millisecond timestamp keeps names distinct, except for two calls in the same
            // millisecond.
            String name = "lushang_shequn" + System.currentTimeMillis()+".jpg" ;
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File file = new File(path,name);

            //輸出流
            FileOutputStream outStream = null;
            outStream = new FileOutputStream(file);
            //壓縮輸出
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outStream);
            outStream.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also null when the file does not decode as an image; callers must handle null.
        return null;
    }

    /**
     * Mutates and returns the same options object, so it must receive options already filled by a
     * bounds-only decode.
     */
    public static  BitmapFactory.Options bitmapOptions(BitmapFactory.Options opts2 ){
        opts2.inSampleSize= calculateInSampleSize(opts2,480,800);    //计算获取新的采样率
        opts2.inJustDecodeBounds = false;   //当为false的时候图片解码到内存中
        opts2.inInputShareable = true;      //内存不足时，图片可回收
        opts2.inPurgeable = true;
        return opts2;
    }
    /**
     * Example with reqWidth 480 and reqHeight 800: a 1920 by 1080 image gives heightRadio
     * round(1.35) = 1 and widthRadio round(4.0) = 4, so the sample size is 4. An image within both
     * limits keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //获取图片的原始宽高
        int height = options.outHeight;
        int width = options.outWidth;
        int inSmapleSize = 1;//默认缩放比例为1
        //当图片宽高值任何一个大于所需要的宽高值，则调整缩放比例
        if (height > reqHeight || width > reqWidth){
            int heightRadio = Math.round((float) height / (float) reqHeight);
            int widthRadio = Math.round((float) width / (float) reqWidth);
            inSmapleSize = heightRadio >= widthRadio ? heightRadio : widthRadio;//选择宽和高中较大的比例作为图片缩放比例
        }
        return inSmapleSize;
    }


    /**
     * 判断当前图片是否回收
     */
    public static void isRecyled() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    //获取文件大小
    public static int getFileSize(File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            // available() reports how many bytes can be read without blocking; the result is an
            // int. Any IOException, including a missing file, yields 0.
            int available = fis.available();
            return available;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


}
