/*
 * Writes a new image URL into the activity's picture list at a 1-based position and refreshes the
 * adapter. If that slot had no URL yet and the list has fewer than six entries, an empty
 * ResumeImage is appended first, so a fresh slot follows the filled one, up to six.
 */
package com.albefen.resume;

import com.rallano.model.ResumeImage;

/**
 * 功能：更新简历图像
 */
class ResumeUrlUpdater implements Runnable {

    final MyResumeWriteActivity2 activity;
    private final int position;
    private final String url;

    ResumeUrlUpdater(MyResumeWriteActivity2 activity, int position, String url) {
        this.activity = activity;
        this.position = position;
        this.url = url;
    }

    @Override
    public void run() {
        // Position must be from 1 to the list size, or get throws.
        ResumeImage resumeImage = activity.pictures.get(position-1);
        String originUrl = resumeImage.getUrl();
        if (originUrl == null || originUrl.equals("")) {
            if (activity.pictures.size()<6) {
                activity.pictures.add(new ResumeImage());
            }
        }
        resumeImage = activity.pictures.get(position-1);
        if (resumeImage != null) {
            resumeImage.setUrl(url);
        }
        activity.imageAdapter.notifyDataSetChanged();
    }
}
