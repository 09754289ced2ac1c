/*
 * Holds one activity entry in snake_case fields such as company_name, activity_id and group_id,
 * with accessors that keep the underscores, so the property names match those spellings exactly.
 */
package com.bririlin.model;

import java.io.Serializable;

/**
 * 活动
 *
 */
public class ActivityItem2 implements Serializable {

    private static final long serialVersionUID = 539460761968295933L;
    private String company_name;
    private String title;
    private int activity_id;
    /**
     * An int stored unchecked; it is 0 when never set.
     */
    private int beixuan;
    /**
     * A String, unlike the int activity_id, so it is returned exactly as set and may be null.
     */
    private String group_id;

    public int getBeixuan() {
        return beixuan;
    }

    public void setBeixuan(int beixuan) {
        this.beixuan = beixuan;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
