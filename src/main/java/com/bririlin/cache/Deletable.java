/*
 * DeleteClickListener calls this single method after it has dismissed its dialog.
 */
package com.bririlin.cache;

public interface Deletable {

	public void delete();
	
}
