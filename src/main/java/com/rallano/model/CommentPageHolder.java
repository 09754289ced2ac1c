/*
 * Serializable wrapper holding one CommentList reference, stored and returned as given without
 * copying.
 */
package com.rallano.model;

import java.io.Serializable;

public class CommentPageHolder implements Serializable {
    private static final long serialVersionUID = 2700489431655916805L;
    private CommentList commentPage;

    public CommentList getCommentPage() {
        return commentPage;
    }

    public void setCommentPage(CommentList commentPage) {
        this.commentPage = commentPage;
    }
}
