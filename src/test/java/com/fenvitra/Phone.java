/*
 * Sets up a simulated device under Robolectric so MainActivity finds launchable apps, a last known
 * location, contacts and a local weather address, and gives the other tests helpers for the same
 * setup. installApp and uninstallApp add or drop a package whose launcher activity is pkg +
 * ".Main" in the shadow package manager, and installApps runs installApp over APPS. setLocation,
 * addContacts and startWeather fill the location, contacts and weather address, and the start test
 * calls all of them before it builds MainActivity. idleUntil and forgetStartedActivities drive the
 * main looper and clear recorded intents so that later checks see only new work.
 */
package com.fenvitra;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvitra.Entity.SelectedAppInfoNew;
import com.fenvitra.Utils.Utilities;
import com.fenvitra.stubs.ContactsProvider;
import com.fenvitra.stubs.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for the launcher under Robolectric: launchable apps, a location,
 * contacts and the weather service, all on this machine. Its test is the start (the README's
 * start command, not part of the test suite): it opens the home screen, prints what it shows and
 * writes a picture of it to target/home.png. The tests use its helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {
    // label and package of each app the start installs
    static final String[][] APPS = {
            {"Calculator", "com.google.android.calculator"}, {"Calendar", "com.google.android.calendar"},
            {"Camera", "com.android.camera2"}, {"Chrome", "com.android.chrome"},
            {"Clock", "com.google.android.deskclock"}, {"Contacts", "com.android.contacts"},
            {"Gmail", "com.google.android.gm"}, {"Maps", "com.google.android.apps.maps"},
            {"Messages", "com.google.android.apps.messaging"}, {"Phone", "com.google.android.dialer"},
            {"Play Store", "com.android.vending"}, {"Settings", "com.android.settings"},
            {"WhatsApp", "com.whatsapp"}, {"YouTube", "com.google.android.youtube"},
    };

    /**
     * Makes pkg an app that a MAIN/LAUNCHER query finds. For example, label "Clock" with package p
     * gives the component p/p.Main, labelled Clock.
     */
    static void installApp(String label, String pkg, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // loadLabel returns nonLocalizedLabel when it is set, so the app needs no string resource
        // for its label.
        info.applicationInfo.nonLocalizedLabel = label;
        // A true value for system marks the app FLAG_SYSTEM. Every call from installApps passes
        // false.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The package is installed first, and then its activity and launcher filter are attached.
        // addActivityIfNotPresent leaves an activity that is already there in place.
        packageManager.installPackage(info);
        packageManager.addActivityIfNotPresent(main);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Reverses installApp. It rebuilds the same pkg + ".Main" component, clears that component's
     * intent filters and then removes the package.
     */
    static void uninstallApp(String pkg) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.clearIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"));
        packageManager.removePackage(pkg);
    }

    /**
     * Installs all fourteen APPS entries as non-system apps, in array order.
     */
    static void installApps() {
        for (String[] app : APPS) {
            installApp(app[0], app[1], false);
        }
    }

    /**
     * Sets a last known location for the GPS provider on the shadow LocationManager. No updates
     * are started, so a getLastKnownLocation(GPS_PROVIDER) call gets this fixed point.
     */
    static void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    // Registers the contacts stand-in holding the given names, each with one phone number.
    static void addContacts(String... names) {
        // The provider is registered before any insert because each insert goes through the
        // content resolver to the provider that holds ContactsContract.AUTHORITY.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < names.length; i++) {
            ContentValues contact = new ContentValues();
            contact.put(ContactsContract.Contacts.DISPLAY_NAME, names[i]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
            ContentValues phone = new ContentValues();
            // CONTACT_ID i + 1 is the id the provider is expected to give the i-th contact,
            // counting from 1. The number is joined as a string, so index 2 gives 555-0102 and
            // index 10 gives 555-01010.
            phone.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, String.valueOf(i + 1));
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "555-010" + i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        }
        // The permission is granted last. A test that needs READ_CONTACTS denied, as SearchTest
        // does, must deny it after this call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    }

    /**
     * The caller owns the returned server and must stop it, as start and WeatherTest do.
     */
    static WeatherServer startWeather() throws Exception {
        WeatherServer server = new WeatherServer();
        Utilities.WEATHER_API = server.address();
        return server;
    }

    // Runs the main looper until done() holds; the timer and Volley hand work to it from their threads.
    static void idleUntil(Callable<Boolean> done) throws Exception {
        // done is checked before each round, so a condition that already holds returns without
        // idling. Otherwise the loop runs up to 100 rounds of 50 ms, about 5 s. It returns without
        // an error even if done never holds, which leaves the failure to the caller's assertions.
        for (int i = 0; i < 100 && !done.call(); i++) {
            // The sleep gives the other threads time to post their work before idle() runs it.
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    // Drops what the activity has started so far, e.g. the contacts permission request.
    static void forgetStartedActivities(Activity activity) {
        Intent started;
        do {
            // Each call removes one recorded intent, so the loop ends with the queue empty and the
            // next call sees only intents started afterwards.
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null);
    }

    @Test
    public void start() throws Exception {
        // All device state is set before the activity is built, so it is in place when
        // MainActivity starts.
        installApps();
        setLocation(30.0, 31.2);
        addContacts("Ada", "Alan", "Grace");
        WeatherServer server = startWeather();

        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView temperature = (TextView) home.findViewById(R.id.temp_text);
        // Text appearing in the temperature label marks the end of the weather step. If the 5 s
        // cap passes first, the temperature printed below is empty.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return temperature.getText().length() > 0;
            }
        });
        server.stop();

        GridView grid = (GridView) home.findViewById(R.id.home_gridView);
        StringBuilder labels = new StringBuilder();
        // Casting to SelectedAppInfoNew depends on the home grid's adapter holding items of that
        // type. The first label gets no leading separator.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.append(i == 0 ? "" : ", ").append(((SelectedAppInfoNew) grid.getAdapter().getItem(i)).appname);
        }
        System.out.println("Home grid:   " + labels);
        System.out.println("Dock:        " + Utilities.getFirstPkg(home) + ", " + Utilities.getSecondPkg(home) + ", "
                + Utilities.getFourthPkg(home) + ", " + Utilities.getThiredPkg(home) + ", " + Utilities.getFifthPkg(home));
        System.out.println("Date:        " + ((TextView) home.findViewById(R.id.date_time)).getText());
        System.out.println("Temperature: " + temperature.getText());

        View screen = home.getWindow().getDecorView();
        // The qualifiers give a 360x640 dp screen at xhdpi, which is density 2, or 720x1280 px.
        // NATIVE graphics mode makes draw() produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws. PNG is lossless, so the quality value 100 has no effect.
        FileOutputStream out = new FileOutputStream("target/home.png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture:     target/home.png");
    }
}
