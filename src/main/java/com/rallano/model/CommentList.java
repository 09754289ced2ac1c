package com.rallano.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments about the user.
 */
public class CommentList implements Serializable {

	private static final long serialVersionUID = 977550849618778421L;
	/**
	 * It may be null rather than empty when nothing was filled in.
	 */
	private List<Comment> list;

	public List<Comment> getList() {
		return list;
	}
}
