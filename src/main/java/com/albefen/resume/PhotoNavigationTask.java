/*
 * Runnable that closes the first and second resume steps and the current third step, then opens
 * the photo upload screen from the third step's activity.
 */
package com.albefen.resume;

import android.content.Intent;

class PhotoNavigationTask implements Runnable {

    final ResumeSubmitListener listener;

    PhotoNavigationTask(ResumeSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // 结束前两个简历页面
        if (MyResumeWriteOneActivity.instance != null)
            MyResumeWriteOneActivity.instance.finish();

        if (MyResumeWriteTwoActivity.instance != null)
            MyResumeWriteTwoActivity.instance.finish();

        // 销毁第三个界面
        listener.activity.finish();

        // 进入上传照片界面
        listener.activity.startActivity(new Intent(listener.activity, MyResumeWritePhotoActivity.class));
    }
}
