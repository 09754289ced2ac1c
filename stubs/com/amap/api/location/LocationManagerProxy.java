// Stand-in for the AMap location SDK's com.amap.api.location.LocationManagerProxy (no registry serves
// that SDK). The device's position comes from a setting: the system property "amap.location" as
// "latitude,longitude,city,address" (default: People's Square, Shanghai). Requests get it on the
// main looper at once and again every minTime ms until removed; a malformed setting reports error 33.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
	static final String DEFAULT_LOCATION = "31.2304,121.4737,上海市,上海市黄浦区人民大道";
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, Runnable> requests = new HashMap<AMapLocationListener, Runnable>();
	private boolean gpsEnable = true;

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	public void requestLocationData(final String provider, final long minTime, float minDistance,
			final AMapLocationListener listener) {
		removeUpdates(listener);
		Runnable report = new Runnable() {
			@Override
			public void run() {
				listener.onLocationChanged(current(gpsEnable ? "gps" : provider));
				if (requests.get(listener) == this && minTime > 0) {
					handler.postDelayed(this, minTime);
				}
			}
		};
		requests.put(listener, report);
		handler.post(report);
	}

	public void removeUpdates(AMapLocationListener listener) {
		Runnable r = requests.remove(listener);
		if (r != null) {
			handler.removeCallbacks(r);
		}
	}

	public void destroy() {
		for (Runnable r : requests.values()) {
			handler.removeCallbacks(r);
		}
		requests.clear();
	}

	static AMapLocation current(String provider) {
		AMapLocation loc = new AMapLocation(provider);
		String[] parts = System.getProperty("amap.location", DEFAULT_LOCATION).split(",", 4);
		try {
			if (parts.length < 4) {
				throw new NumberFormatException("four fields expected");
			}
			loc.setLatitude(Double.parseDouble(parts[0].trim()));
			loc.setLongitude(Double.parseDouble(parts[1].trim()));
			loc.setCity(parts[2].trim());
			loc.setAddress(parts[3].trim());
			loc.setTime(System.currentTimeMillis());
		} catch (NumberFormatException e) {
			loc.setAMapException(new AMapLocException(33, "bad amap.location setting: " + e.getMessage()));
		}
		return loc;
	}
}
