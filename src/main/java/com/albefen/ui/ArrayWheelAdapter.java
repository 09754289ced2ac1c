package com.albefen.ui;

/**
 * The items of a WheelView taken from an array; each is shown by its toString().
 */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		// Out-of-range indexes and null items give null. WheelView skips a null instead of drawing
		// it.
		if (index < 0 || index >= items.length || items[index] == null) {
			return null;
		}
		return items[index].toString();
	}
}
