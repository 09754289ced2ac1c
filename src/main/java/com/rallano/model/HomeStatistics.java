/*
 * Serializable holder of four int counts (collection, to be hired, to be confirmed and confirmed)
 * plus one ActivityPage reference, each read and written through a plain getter and setter with no
 * checks.
 */
package com.rallano.model;

import java.io.Serializable;

public class HomeStatistics implements Serializable {

    /**
     * Keeping this value fixed lets instances serialized earlier still be read while the fields
     * stay compatible; changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = -4630565977660377190L;
    /**
     * Counts that are never set read as 0, and the activity page reads as null.
     */
    private int collection_count;
    private int to_be_hired_count;
    private int to_be_confirmed_count;
    private ActivityPage activityPage;
    private int confirmed_count;

    public int getConfirmed_count() {
        return confirmed_count;
    }

    public void setConfirmed_count(int confirmed_count) {
        this.confirmed_count = confirmed_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public int getTo_be_hired_count() {
        return to_be_hired_count;
    }

    public void setTo_be_hired_count(int to_be_hired_count) {
        this.to_be_hired_count = to_be_hired_count;
    }

    public int getTo_be_confirmed_count() {
        return to_be_confirmed_count;
    }

    public void setTo_be_confirmed_count(int to_be_confirmed_count) {
        this.to_be_confirmed_count = to_be_confirmed_count;
    }

    public ActivityPage getActivityPage() {
        return activityPage;
    }

    public void setActivityPage(ActivityPage activityPage) {
        this.activityPage = activityPage;
    }
}
