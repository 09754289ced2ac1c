/*
 * Plain value pairing a city name with a letter string; CityComparator orders cities by that
 * letter's first character.
 */
package com.dorvivia.carson;

public class City {

	public String name;
	public String letter;

	public City(String name, String letter) {
		this.name = name;
		this.letter = letter;
	}
	
	public City() {}

	public String getName() {
		return name;
	}

	public String getLetter() {
		return letter;
	}
}
