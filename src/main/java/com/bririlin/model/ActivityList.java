/*
 * Wraps a list of ActivityItem2 entries under the property name list; the same List reference is
 * stored and returned, and it is null until set.
 */
package com.bririlin.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动
 *
 */
public class ActivityList implements Serializable {

    private static final long serialVersionUID = -598519549687841425L;

    private List<ActivityItem2> list;

    public List<ActivityItem2> getList() {
        return list;
    }

    public void setList(List<ActivityItem2> list) {
        this.list = list;
    }
}
