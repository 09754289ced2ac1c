/*
 * Shows contact avatars from a file cache under external storage and falls back to a network
 * fetch. loadImage acts only when the ImageView's tag equals the image URL. It first reads the
 * file named by that URL string from imageDir through loadLocalBitmap. On a miss it calls
 * downloadImage, whose ImageResponseListener displays the bitmap and writes it back into the same
 * directory under the same name, so a later call finds it locally. Rounded avatars shown from the
 * cache also record uid + "_photo" mapped to the URL in PhotoStore.
 */
package com.bririlin.ui.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.albefen.config.AppConfig;
import com.bririlin.api.ApiUrls;
import com.bririlin.http.image.BitmapProcessor;
import com.bririlin.jianzhidaren.ApplicationControl;

import java.io.File;
import java.io.IOException;

public class ContactImageLoader {

    /**
     * Both paths are computed once, when the class loads, from the external storage root; imageDir
     * is the folder every read and write in these files uses.
     */
    public static final String appDir = Environment.getExternalStorageDirectory() + "/jzdr";
    public static final String imageDir = Environment.getExternalStorageDirectory() + "/jzdr/image";

    /**
     * Returns the decoded bitmap, or null when storage is not mounted, the name is null or empty,
     * the resolved path leaves imageDir, the path is a directory, the file is absent, or decoding
     * fails.
     */
    public static Bitmap loadLocalBitmap(String imageName) {
        Bitmap bitmap = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            File dir = new File(imageDir);
            // A failed mkdirs is tolerated: the lookup below then finds no file and null is
            // returned.
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    Log.i("ContactImageLoader", "create image path success");
                }
            }
            if ( imageName != null && !"".equals(imageName)) {
                File f = new File(imageDir, imageName);
                // isInsideDir rejects names such as "../x" whose resolved path escapes imageDir.
                if (isInsideDir(dir, f) && !f.isDirectory() && f.exists()) {
                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                }
            }
        }
        return bitmap;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as .../imageX from passing as inside
            // .../image.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the caller skips the file.
            return false;
        }
    }

    public static void loadImage(String uid,boolean isRounded,String imgUrl ,ImageView mAvatar, RequestQueue mRequestQueue){
        // The tag holds the URL this view should show right now; with no tag nothing is loaded.
        String tag = (String) mAvatar.getTag();
        if(tag==null||"".equals(tag)){
            Log.e("tag", "555");
        }else {
            if (imgUrl != null && !"".equals(imgUrl)) {
// 仅当tag与图片地址一致时才加载
                if (tag.equals(imgUrl)) {
                    Log.e("tag", "111:::"+uid);
                    Bitmap bitmap = null;
                    // The cache file name is the URL string itself, the same name
                    // ImageResponseListener saves under.
                    bitmap = ContactImageLoader.loadLocalBitmap(imgUrl);
                    if (bitmap == null) {
                        Log.e("tag", "222");
                        // On a miss the download's listener shows the result, after checking the
                        // tag again.
                        ContactImageLoader.downloadImage(mRequestQueue, isRounded,uid,imgUrl, mAvatar, 1);
                    } else {
                        if(isRounded){
                            Log.e("tag", "333");
                            mAvatar.setImageBitmap(BitmapProcessor.toRoundBitmap(bitmap));
                            // In this method only the rounded branch records uid + "_photo" to the
                            // URL.
                            PhotoStore.getInstance(ApplicationControl.getInstance()).putString(uid+"_photo", imgUrl);
                        }else {
                            Log.e("tag", "444");
                            mAvatar.setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载图片
     *
     * @param url 图片名称
     * @param view imageview控件用于设置图片
     */
    public static void downloadImage(RequestQueue mRequestQueue,boolean isRounded,String uid,String url ,
                                     ImageView view, int maxRetry) {
        // A null url returns without queuing anything; an empty url is not filtered here.
        if (url == null){
            return;
        }
        // The request goes to ApiUrls.IMAGE_HOST + url, while the bare url stays the cache name;
        // the bitmap is decoded as ARGB_8888 within a 300 by 200 bound.
        ImageRequest request = new ImageRequest(ApiUrls.IMAGE_HOST + url,
                new ImageResponseListener(view,url, isRounded,uid), 300, 200, Bitmap.Config.ARGB_8888,new ImageErrorListener());
        mRequestQueue.add(request);
        // Timeout is AppConfig.timeoutSeconds in milliseconds, so 10 seconds gives 10000 ms, with
        // one retry and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(AppConfig.timeoutSeconds * 1000, 1,1));
    }

}
