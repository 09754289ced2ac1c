/*
 * Background thread that sleeps two seconds, then sends message 2 to the nearby screen's handler,
 * which shows the address and loads data. An interrupt skips the message.
 */
package com.bririlin.guangchang;

class SplashDelayThread extends Thread {
	final GuangChangNearActivity activity;
	SplashDelayThread(GuangChangNearActivity activity) {
		this.activity = activity;
	}
    public void run(){
        try {   
            // 等待2秒后通知界面显示定位结果并加载数据
            Thread.sleep(2000);
            activity.handler.sendEmptyMessage(2);
        } catch (InterruptedException e) {  
            e.printStackTrace();   
        }  
    }
}
