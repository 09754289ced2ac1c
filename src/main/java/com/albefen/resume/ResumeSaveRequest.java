/*
 * Volley string POST whose form fields are read from MyResumeWriteThreeActivity at the moment
 * Volley asks for the body, so they reflect the latest summary.
 */
package com.albefen.resume;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ResumeSaveRequest extends StringRequest {

    final MyResumeWriteThreeActivity activity;

    ResumeSaveRequest(MyResumeWriteThreeActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Server keys differ from the field names: school goes as "graduate", degree as
        // "education" and birthday as "birthdate".
        map.put("user_id", activity.userId);
        map.put("birthdate", activity.birthday);
        map.put("height", activity.height);
        map.put("graduate", activity.school);
        map.put("education", activity.degree);
        map.put("bbh", activity.bbh);
        // Sent as text; for example, the default -1 becomes "-1".
        map.put("health_record", String.valueOf(activity.healthRecord));
        map.put("language", activity.language);
        map.put("summary", activity.summary);
        return map;
    }
}
