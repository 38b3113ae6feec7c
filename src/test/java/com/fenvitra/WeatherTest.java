/*
 * Checks the home screen's weather and date block against a local WeatherServer, the cached
 * weather values, a missing location and the refresh timer. The weather and date arrive on other
 * threads and reach the views through the main looper, so each test builds MainActivity and waits
 * with Phone.idleUntil. startHomeAndWaitForTemperature wraps that wait for the temperature label.
 * weatherIcon reports which drawable resource the icon's background was loaded from, so the icon
 * checks compare resource ids, not pixels.
 */
package com.fenvitra;

import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvitra.Utils.Utilities;
import com.fenvitra.stubs.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private MainActivity startHomeAndWaitForTemperature() throws Exception {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) home.findViewById(R.id.temp_text)).getText().length() > 0;
            }
        });
        return home;
    }

    private int weatherIcon(MainActivity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.weather_icon)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theWeatherWhereThePhoneIsShowsInCelsiusWithItsIconAndIsCached() throws Exception {
        Phone.setLocation(29.9, 31.1);
        WeatherServer server = Phone.startWeather();
        // Stopping the server in finally keeps a failed assertion from leaving it running into the
        // next test.
        try {
            MainActivity home = startHomeAndWaitForTemperature();

            assertEquals("27°C", ((TextView) home.findViewById(R.id.temp_text)).getText().toString());
            assertEquals(R.drawable.weather_icon_sunny, weatherIcon(home));
            // Besides showing the values, the activity is expected to write them to the cache that
            // getweathertemp and getweathericon read.
            assertEquals("27°C", Utilities.getweathertemp(home));
            assertEquals("01d", Utilities.getweathericon(home));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheCachedWeatherComesBack() throws Exception {
        Phone.setLocation(59.9, 10.7);
        // The server is started and then stopped, which leaves an address with nothing listening.
        // The request fails, and the test expects the cached -4°C and icon code 13n, which the
        // activity shows with the heavy snow drawable.
        Phone.startWeather().stop();
        Utilities.setweathertemp(RuntimeEnvironment.getApplication(), "-4°C");
        Utilities.setweathericon(RuntimeEnvironment.getApplication(), "13n");

        MainActivity home = startHomeAndWaitForTemperature();

        assertEquals("-4°C", ((TextView) home.findViewById(R.id.temp_text)).getText().toString());
        assertEquals(R.drawable.weather_icon_heavy_snow, weatherIcon(home));
    }

    @Test
    public void withoutALocationTheLocationSettingsAreOffered() throws Exception {
        // This test sets no location, so the wait is for an alert dialog instead of a temperature.
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });

        // Intents recorded earlier are cleared so that the intent checked comes from the positive
        // button. idle() runs the click's posted work first.
        Phone.forgetStartedActivities(home);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /**
     * java.util.Timer names its thread "Timer-" followed by a number by default, which is what
     * this prefix matches.
     */
    private static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<Thread>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void theDateLineReadsWeekdayMonthDayAndATapOnTheWeatherSearchesTheWeb() throws Exception {
        // Timer threads that exist before the activity are recorded so that only a thread the
        // activity starts is counted.
        Set<Thread> before = timers();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity home = controller.get();
        final TextView date = (TextView) home.findViewById(R.id.date_time);
        Phone.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return date.getText().length() > 0;
            }
        });
        // "Monday, March 5" matches this pattern. The first argument puts the actual text in the
        // failure message.
        assertTrue(date.getText().toString(), date.getText().toString().matches("[A-Z][a-z]+day, [A-Z][a-z]+ \\d{1,2}"));

        Phone.forgetStartedActivities(home);
        home.findViewById(R.id.weather_layout).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("weather", search.getStringExtra(SearchManager.QUERY));

        // The refresh timer ends with the screen.
        Set<Thread> timer = timers();
        // Exactly one new Timer- thread must exist. join waits up to 2 s and returns even if the
        // thread is still running, so isAlive is what decides the check.
        timer.removeAll(before);
        assertEquals(1, timer.size());
        controller.destroy();
        Thread thread = timer.iterator().next();
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
