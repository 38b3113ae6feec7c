package com.fenvitra.Entity;

/**
 * One launchable app, a built-in icon for a known package, or a contact found by search. For a
 * contact, PhoneNo holds the display name and Id the contact id, and pname stays null.
 */
public class AppInfo {
    public String appname;
    public String pname;
    public String name;
    public String versionName;
    public int versionCode;
    public int icon;
    public int color;
    /**
     * For a contact this holds the display name, not a number.
     */
    public String PhoneNo;
    public String Id;
    // Drawable resource id of the built-in icon, 0 when there is none.
    public int mDrawable;

    public AppInfo() {
    }

    /**
     * For a built-in icon entry: package, drawable resource and label. The other fields keep their
     * defaults.
     */
    public AppInfo(String pname, int mDrawable, String appname) {
        this.pname = pname;
        this.mDrawable = mDrawable;
        this.appname = appname;
    }

    public String getAppname() {
        return appname;
    }

    public String getPname() {
        return pname;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public String getId() {
        return Id;
    }

    public int getmDrawable() {
        return mDrawable;
    }
}
