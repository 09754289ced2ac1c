/*
 * Serializable wrapper for a list of IntroItem. The getter returns the same list object it holds,
 * so callers who change it change this holder.
 */
package com.bririlin.model2;

import java.io.Serializable;
import java.util.ArrayList;

public class IntroListInfo implements Serializable{

	private static final long serialVersionUID = -6614766611759604737L;
	private ArrayList<IntroItem> introList;

	public ArrayList<IntroItem> getIntroList() {
		return introList;
	}

	public void setIntroList(ArrayList<IntroItem> introList) {
		this.introList = introList;
	}
}
