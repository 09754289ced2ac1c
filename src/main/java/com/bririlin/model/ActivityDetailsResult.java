/*
 * Wraps a single ActivityDetails under the property name activityDetails; the getter returns null
 * until the setter has been called.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * 活动详情
 *
 */
public class ActivityDetailsResult implements Serializable {

    private static final long serialVersionUID = -8511959369835319768L;
    private ActivityDetails activityDetails;

    public ActivityDetails getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(ActivityDetails activityDetails) {
        this.activityDetails = activityDetails;
    }

}
