// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (no registry serves that SDK).
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
	private String city;
	private String address;
	private AMapLocException exception = new AMapLocException(0, "success");

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getCity() {
		return city;
	}

	void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	void setAddress(String address) {
		this.address = address;
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	void setAMapException(AMapLocException exception) {
		this.exception = exception;
	}
}
