/*
 * Parses the resume response for the photo screen and fills the activity's shared picture state.
 * On status 1 it maps userInfo to a MyResume. For each of the six picture fields that is set, it
 * prefixes the image host, stores the URL in both the matching pictureUrlN field and pictureUrls
 * slot, and increments loadedCount. It then asks the activity to refresh. Any other status shows a
 * toast, and malformed JSON is only logged.
 */
package com.albefen.resume;

import android.util.Log;

import com.android.volley.Response;
import com.bririlin.api.ApiUrls;
import com.bririlin.model.MyResume;
import com.bririlin.util.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：简历照片监听
 */
class ResumePhotoListener implements Response.Listener {

    final MyResumeWritePhotoActivity activity;

    ResumePhotoListener(MyResumeWritePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        parseResume(response);
    }

    public void parseResume(String response) {
        Log.e("response", response);
        // The wait indicator is hidden before parsing, so it goes away even when the JSON is
        // malformed.
        activity.showWait(false);
        JSONObject data;
        try {
            data = new JSONObject(response);
            if (data.getInt("status") == 1) {
                data = data.getJSONObject("userInfo");
                activity.resume = (MyResume) JsonMapper.parse(data, MyResume.class);
                // Slots stay positional. If only picture 3 is set, pictureUrls[2] is filled,
                // indices 0 and 1 keep their earlier values, and loadedCount rises by one.
                if (activity.resume.getPicture_1()!=null && !"".equals(activity.resume.getPicture_1())){
                    activity.pictureUrl1 = ApiUrls.IMAGE_HOST + activity.resume.getPicture_1();
                    activity.pictureUrls[0] = activity.pictureUrl1;
                    activity.loadedCount++;
                }
                if (activity.resume.getPicture_2()!=null && !"".equals(activity.resume.getPicture_2())){
                    activity.pictureUrl2 = ApiUrls.IMAGE_HOST + activity.resume.getPicture_2();
                    activity.pictureUrls[1] = activity.pictureUrl2;
                    activity.loadedCount++;
                }
                if (activity.resume.getPicture_3()!=null && !"".equals(activity.resume.getPicture_3())){
                    activity.pictureUrl3 = ApiUrls.IMAGE_HOST + activity.resume.getPicture_3();
                    activity.pictureUrls[2] = activity.pictureUrl3;
                    activity.loadedCount++;
                }
                if (activity.resume.getPicture_4()!=null && !"".equals(activity.resume.getPicture_4())){
                    activity.pictureUrl4 = ApiUrls.IMAGE_HOST + activity.resume.getPicture_4();
                    activity.pictureUrls[3] = activity.pictureUrl4;
                    activity.loadedCount++;
                }
                if (activity.resume.getPicture_5()!=null && !"".equals(activity.resume.getPicture_5())){
                    activity.pictureUrl5 = ApiUrls.IMAGE_HOST + activity.resume.getPicture_5();
                    activity.pictureUrls[4] = activity.pictureUrl5;
                    activity.loadedCount++;
                }
                if (activity.resume.getPicture_6()!=null && !"".equals(activity.resume.getPicture_6())){
                    activity.pictureUrl6 = ApiUrls.IMAGE_HOST + activity.resume.getPicture_6();
                    activity.pictureUrls[5] = activity.pictureUrl6;
                    activity.loadedCount++;
                }
                // Runs after all six fields are checked, so the refresh sees the final loadedCount
                // and URL array.
                activity.refreshPictures();
            }else{
                activity.showToast("网络异常，请稍候。");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
