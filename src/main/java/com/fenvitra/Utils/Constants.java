package com.fenvitra.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.fenvitra.Entity.AppInfo;
import com.fenvitra.Entity.SelectedAppInfoNew;

import java.util.List;

/**
 * Screen, package and home grid helpers shared by the launcher's screens.
 */
public class Constants {

    /**
     * True when the device draws a navigation bar, i.e. the display's real size is larger than
     * the part apps may use. The context is not read: MainActivity calls this before it has one.
     */
    public static boolean hasSoftKeys(WindowManager windowManager, Context c) {
        // getRealMetrics includes the system bars, while getMetrics leaves out what they take.
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics usableMetrics = new DisplayMetrics();
        display.getMetrics(usableMetrics);

        // Either dimension counts, so a bar at the side in landscape is found too.
        return realMetrics.widthPixels > usableMetrics.widthPixels
                || realMetrics.heightPixels > usableMetrics.heightPixels;
    }

    // Large and extra large screens count as tablets.
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits; LARGE and XLARGE have the highest values, so >=
        // matches both.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Flags 0: this checks only that the package is installed, not that it can be launched.
     */
    public static boolean isPackageExisted(String targetPackage, Context context) {
        try {
            context.getPackageManager().getPackageInfo(targetPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Puts the installed app targetPackage into home slot pos, over the app that is there. When
     * the grid has fewer slots than pos, the app is added at its end. Nothing changes when the
     * package is not in the scanned app list.
     */
    public static void addtoHome(int pos, String targetPackage, Context context) {
        AppInfo app = null;
        for (AppInfo installed : Utilities.apps) {
            if (installed.getPname().equals(targetPackage)) {
                app = installed;
                break;
            }
        }
        if (app == null) {
            return;
        }

        List<SelectedAppInfoNew> home = SelectedAppInfoNew.getAll();
        // pos counts slots in getAll order. With 12 slots, pos 2 overwrites the third slot and
        // keeps its id, and pos 12 adds a thirteenth.
        SelectedAppInfoNew slot = pos < home.size() ? home.get(pos) : new SelectedAppInfoNew();
        // Every field is copied over, so nothing of the old app remains in the slot.
        slot.appname = app.getAppname();
        slot.Idd = app.getId();
        slot.PhoneNo = app.getPhoneNo();
        slot.pname = app.getPname();
        slot.name = app.getName();
        slot.versionName = app.getVersionName();
        slot.versionCode = app.getVersionCode();
        slot.icon = app.getIcon();
        slot.color = app.getColor();
        slot.save();
    }

    public static boolean isSystemPackage(ResolveInfo resolveInfo) {
        return (resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    // Turns dp into pixels for the screen's density.
    public static int getPixelFromDp(Context context, int dp) {
        // applyDimension returns a float and the cast truncates, e.g. 3 dp at density 1.5 gives
        // 4.5, so 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
