/*
 * Rebuilds SlidingMenu.SavedState objects from a Parcel and makes arrays for them; the untyped
 * createFromParcel and newArray just delegate to the typed a overloads.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.os.Parcel;
import android.os.Parcelable;

class l implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return a(in);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

    public SlidingMenu.SavedState a(Parcel in) {
        return new SlidingMenu.SavedState(in);
    }

    public SlidingMenu.SavedState[] a(int size) {
        return new SlidingMenu.SavedState[size];
    }

}
