package com.fenvitra.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The device's last known location, from the GPS provider or else the network provider. There
 * is no location when both are off, neither has a fix yet, or the location permission is refused.
 */
public class GPSTracker {
    private final Context mContext;
    private Location location;

    public GPSTracker(Context context) {
        mContext = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried first; the network provider is read only when GPS gave nothing.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    // This is the last fix the provider holds, possibly old. No updates are
                    // requested, so the value is fixed once the object is built.
                    location = locationManager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // With the permission refused, there is no location rather than an exception.
            location = null;
        }
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // 0 stands in when there is no location, but 0,0 is a real place, so check canGetLocation
        // first.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * Asks the user to turn location on, opening the location settings screen on "Settings".
     */
    public void showSettingsAlert() {
        // mContext must be an activity: a dialog needs its window, and startActivity without
        // FLAG_ACTIVITY_NEW_TASK needs an activity context.
        new AlertDialog.Builder(mContext)
                .setTitle("Location is off")
                .setMessage("Turn on location to see the weather where you are.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
