/*
 * Serializable wrapper around one list of TagModel, handed in and out as the same list object
 * without copying.
 */
package com.rallano.model;

import java.io.Serializable;
import java.util.List;

public class TagList implements Serializable {
    private static final long serialVersionUID = 2835963221451505033L;
    private List<TagModel> tagList;

    public List<TagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagModel> tagList) {
        this.tagList = tagList;
    }
}
