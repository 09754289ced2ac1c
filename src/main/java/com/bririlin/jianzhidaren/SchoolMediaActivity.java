/*
 * Plays a fixed video file, test.mp4 in the ADImage folder of external storage, full screen in
 * landscape without a title bar. The SurfaceHolder callbacks drive the player. When the surface is
 * created, a new MediaPlayer is bound to it, prepared synchronously and started. When the surface
 * is destroyed, the player is released. When playback completes, the player is released and the
 * activity finishes.
 */
package com.bririlin.jianzhidaren;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.Window;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class SchoolMediaActivity extends Activity implements OnCompletionListener, Callback {

    private SurfaceView surfaceView;
    private MediaPlayer player;
    private SurfaceHolder holder;
    private Display display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise the window feature
        // cannot be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 显示模式为无标题
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏
        setContentView(R.layout.activity_video); // 指定使用的布局页面
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
        // Push-buffer surfaces are what older platform versions need for video; newer versions
        // ignore this deprecated setting, hence the class-level warning suppression.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        display = getWindowManager().getDefaultDisplay(); // 设置Display对象 得到默认的显示器显示对象
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        // The path is built from the external storage root, so playback depends on that file
        // existing there.
        String path = Environment.getExternalStorageDirectory().getPath() + "/ADImage/test.mp4";
        // The display is bound before prepare(), so the video frames go to this surface.
        player.setDisplay(holder);
        Uri uri = Uri.parse(path);
        // Each setup exception is printed and otherwise ignored.
        try {
            player.setDataSource(this, uri);
            player.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.start();
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.release();
            // Clearing the field keeps later null checks from touching a released player.
            player = null;
        }
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
    	if(player != null){
    		player.release(); 
    		// Finishing right after release closes the screen as soon as the video ends.
    		finish();
    	}
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    };
}
