/*
 * Orders City objects by only the first character of their letter field, comparing the two
 * one-character strings with String.compareTo.
 */
package com.dorvivia.carson;

import java.util.Comparator;

class CityComparator implements Comparator {

    final CitySelectActivity activity;

    CityComparator(CitySelectActivity citySelectActivity) {
        activity = citySelectActivity;
    }

    public int compare(Object obj, Object obj2) {
        return compareCities((City) obj, (City) obj2);
    }

    public int compareCities(City city, City city2) {
        // An empty letter makes substring throw; for example "B" against "S" gives a negative
        // result, so B sorts first.
        String s  = city.getLetter().substring(0, 1);
        String s2 = city2.getLetter().substring(0, 1);
        int i     = s.compareTo(s2);
        
        if (i == 0) {
            return s.compareTo(s2);
        } else {
            return i;
        }
    }
}
