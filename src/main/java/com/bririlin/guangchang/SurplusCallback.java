/*
 * Callback for the account's remaining count before sending a resume. It hides the wait indicator,
 * then the surplus value decides between opening the send-resume dialog and asking the user to
 * meet a requirement through showRequirementDialog. Other statuses show the server message, and a
 * network error shows a toast.
 */
package com.bririlin.guangchang;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bririlin.callback.RequestCallback;
import com.bririlin.model2.AccountBalance;
import com.bririlin.model2.SurplusResponse;

/**
 * 账户剩余次数的请求回调接口
 */
class SurplusCallback implements RequestCallback {
    final ActivityDetailActivity2 activity;
    /**
     * Passed on to showSendResumeDialog when the surplus is positive; a surplus of -1 always
     * passes true instead.
     */
    private final boolean showNow;

    SurplusCallback(ActivityDetailActivity2 activity, boolean showNow) {
        this.activity = activity;
        this.showNow = showNow;
    }

    @Override
    public void requestSuccess(String response) {
        activity.showWait(false);
        try {
            SurplusResponse surplusResponse = new Gson().fromJson(response, SurplusResponse.class);
            if (surplusResponse.getStatus() == 1) {
                AccountBalance balance = surplusResponse.getData();
                if (balance != null) {
                    int surplus = balance.getSurplus();
                    // Example: surplus 3 opens the dialog with "3" and showNow, 0 picks a
                    // requirement, and -1 opens it with "-1" and true. Values below -1 do nothing.
                    if (surplus > 0) {
                        activity.showSendResumeDialog(String.valueOf(surplusResponse.getData().getSurplus()), showNow);
                    } else if (surplus == 0) {
                        // With nothing left, a first-time user gets requirement 0. Otherwise
                        // certification other than 2 gets 1, and then no earnest money gets 2. A
                        // user meeting both, or no loaded user, sees nothing.
                        if (activity.currentUser != null) {
                            if(activity.currentUser.getIs_first()==1){
                                activity.showRequirementDialog(0);
                            }else{
                                if (activity.currentUser.getCertification() != 2) {
                                    activity.showRequirementDialog(1);
                                } else if (activity.currentUser.getEarnest_money() == 0) {
                                    activity.showRequirementDialog(2);
                                }
                            }
                        }
                    } else if (surplus == -1) {
                        activity.showSendResumeDialog(String.valueOf(surplusResponse.getData().getSurplus()), true);
                    }
                }
            } else {
                activity.showToast(surplusResponse.getMsg());
            }
        } catch (Exception e) {
            // An empty or malformed answer is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void requestError(VolleyError e) {
        activity.showToast("");
        e.printStackTrace();
        activity.showWait(false);
    }
}
