/*
 * Finds an address for the device from the newest last-known location among the enabled providers,
 * and maps country names to ISO codes. The first time getLocation runs, it registers a no-op
 * listener on each enabled provider and remembers the manager. cancelLocating unregisters that
 * listener and clears the field, so the next lookup registers again. Both methods are synchronized
 * on the class, which keeps the field and the registration in step.
 */
package com.hs.smart.util.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the address of the device for the country list: the newest known location of the network
 * or GPS provider, turned into an address by the system Geocoder. While locating, the providers
 * are kept updating until cancelLocating.
 */
public class LongSeLocationUtil {

    /**
     * Non-null exactly while the listener is registered, so it also serves as the "already
     * requesting" flag.
     */
    private static LocationManager sLocationManager;
    /**
     * Ignores every fix; registering it only keeps the providers updating.
     */
    private static final LocationListener sListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
        }
    };

    /**
     * @return the address, or null without location permission, without a known location or when
     * the Geocoder finds none
     */
    public static Address getAddress(Context context) {
        Location location = getLocation(context);
        // Geocoder.isPresent is false when the device has no geocoding backend, so no lookup is
        // tried.
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Asks for at most one result and returns the first.
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static synchronized Location getLocation(Context context) {
        // Either coarse or fine permission is enough; with neither, no location is read.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            if (sLocationManager == null) {
                // Requests a fix every 1000 ms with no minimum distance, delivered on the main
                // looper.
                manager.requestLocationUpdates(provider, 1000, 0, sListener, Looper.getMainLooper());
            }
            Location location = manager.getLastKnownLocation(provider);
            // Keeps the fix with the latest timestamp, e.g. a network fix from 10 s ago beats a
            // GPS fix from 5 min ago.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // Marks the listener as registered, so later calls skip requestLocationUpdates.
        sLocationManager = manager;
        return best;
    }

    public static synchronized void cancelLocating() {
        if (sLocationManager != null) {
            sLocationManager.removeUpdates(sListener);
            sLocationManager = null;
        }
    }

    /**
     * The ISO code of a country given by its name in English or in the device language, e.g.
     * "China" gives "CN"; "" when no country has that name.
     */
    public static String getCountryCodeMap(String countryName) {
        if (countryName == null) {
            return "";
        }
        for (String code : Locale.getISOCountries()) {
            Locale locale = new Locale("", code);
            // Compares case-insensitively with the English name and with the name in the default
            // locale, e.g. "china" matches code CN.
            if (countryName.equalsIgnoreCase(locale.getDisplayCountry(Locale.ENGLISH))
                    || countryName.equalsIgnoreCase(locale.getDisplayCountry())) {
                return code;
            }
        }
        return "";
    }
}
