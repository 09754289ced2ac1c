package com.rallano.model;

import java.io.Serializable;

public class CommentPageHolder implements Serializable {
    private static final long serialVersionUID = 2700489431655916805L;
    /**
     * Null until set. CommentPage must be Serializable for this holder to serialize.
     */
    private CommentPage commentPage;

    public CommentPage getCommentPage() {
        return commentPage;
    }

    public void setCommentPage(CommentPage commentPage) {
        this.commentPage = commentPage;
    }
}
