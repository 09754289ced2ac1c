/*
 * When run, selects the section "上海" through Activity02's static sectionListener.
 */
package com.dorvivia.carson;

class ShanghaiSelectRunnable implements Runnable {
    final Activity02 activity;

    ShanghaiSelectRunnable(Activity02 activity1) {
        activity = activity1;
    }

    public void run() {
        Activity02.sectionListener.onSectionSelect("上海");
    }
}
