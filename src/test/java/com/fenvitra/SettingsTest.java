/*
 * Checks how stored settings and launch counters shape MainActivity: the switches on the settings
 * screen, the wallpaper that follows tilt, the demo and wallpaper on first start, the ad threshold
 * and the package broadcast relay. setUp resets the static ad counters and installs the apps
 * before each test, and turnQuickSearchOff clears the static quick-search flag after each one.
 * Several tests take the same activity through pause, stop, restart and resume to see how it
 * applies changed settings without being recreated.
 */
package com.fenvitra;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import com.fenvitra.Utils.Utilities;
import com.nvanbenschoten.motion.ParallaxImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from a count of 0 and a threshold of 2, and the interstitial test's
        // expected values depend on these.
        MainActivity.ads_counter = 0;
        Utilities.ads_counter_total = 2;
        Phone.installApps();
    }

    // Quick search lives for the whole run, beyond one test's application.
    @After
    public void turnQuickSearchOff() {
        MainActivity.fast_key = false;
    }

    @Test
    public void theSettingsSwitchesShowAndStoreTheValuesThatTheHomeScreenAppliesOnStart() {
        // The settings button is expected to start MoreOption. The recorded intent is then used to
        // build that screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.micro_setting).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreOption.class.getName(), settings.getComponent().getClassName());

        MoreOption moreOption = Robolectric.buildActivity(MoreOption.class, settings).setup().get();
        Switch gesture = (Switch) moreOption.findViewById(R.id.gesture_switch);
        Switch quickSearch = (Switch) moreOption.findViewById(R.id.quick_search_switch);
        // The defaults are gesture on and quick search off. getgesture reads false right after the
        // switch flips, before any restart, so the switch stores its value at once.
        assertTrue(gesture.isChecked());
        assertFalse(quickSearch.isChecked());
        gesture.setChecked(false);
        quickSearch.setChecked(true);
        assertFalse(Utilities.getgesture(app));

        // The restart reapplies the stored values. The test expects gestures hidden, the search
        // layout open with the box focused and the drag view gone.
        controller.pause().stop().restart().resume();
        assertFalse(((GestureOverlayView) home.findViewById(R.id.gestures)).isGestureVisible());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_search).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.dragView).getVisibility());
        assertTrue(home.findViewById(R.id.search_app).hasFocus());
    }

    @Test
    public void theThreeDWallpaperFollowsTheTiltWhileItsSettingIsOn() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer has to exist before setup() because the wallpaper registers as its
        // listener when the activity starts.
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ParallaxImageView wallpaper = (ParallaxImageView) controller.get().findViewById(R.id.main_bg);
        assertTrue(shadowOf(sensors).hasListener(wallpaper));

        // The 400x800 bitmap gives the image a size for the matrix to move. A copy of the matrix
        // taken before any event serves as the fixed reference for both comparisons below.
        wallpaper.setImageDrawable(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
        Matrix level = new Matrix(wallpaper.getImageMatrix());
        // This reading of x 4.9, y 0 and z 8.5 is expected to move the image away from the
        // reference matrix.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{4.9f, 0, 8.5f}).build());
        assertNotEquals(level, wallpaper.getImageMatrix());

        // With the setting off, the restart is expected to unregister the wallpaper and return its
        // matrix to the reference.
        Utilities.set3Dwallpaper(app, false);
        controller.pause().stop().restart().resume();
        assertFalse(shadowOf(sensors).hasListener(wallpaper));
        assertEquals(level, wallpaper.getImageMatrix());
    }

    @Test
    public void theDemoOpensASecondAfterTheFirstStartOnlyAndTheWallpaperIsSetOnce() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // The first start is expected to set the bundled all_main_bg as the wallpaper.
        assertTrue(wallpapers.hasResourceWallpaper(R.raw.all_main_bg));
        // Intents started during setup are cleared, so the next one recorded is whatever one
        // second of main-looper time starts, which is expected to be the demo.
        Phone.forgetStartedActivities(home);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent demo = shadowOf(home).getNextStartedActivity();
        assertEquals(Demo.class.getName(), demo.getComponent().getClassName());

        Demo demoScreen = Robolectric.buildActivity(Demo.class, demo).setup().get();
        demoScreen.findViewById(R.id.demo_done).performClick();
        assertTrue(demoScreen.isFinishing());

        // Setting a different wallpaper first lets the last assertion tell whether the second
        // start set all_main_bg again. The second start is expected to set no wallpaper and open
        // no demo.
        wallpapers.setResource(R.drawable.blue_search);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.forgetStartedActivities(home);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertFalse(wallpapers.hasResourceWallpaper(R.raw.all_main_bg));
    }

    @Test
    public void onResumeShowsTheInterstitialOnlyAfterMoreLaunchesThanTheThreshold() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A count of 2 against a threshold of 2 changes nothing. A count of 3 is over the
        // threshold, so resume sets the count to 0 and raises the threshold from 2 to 5.
        MainActivity.ads_counter = 2;
        controller.pause().resume();
        assertEquals(2, MainActivity.ads_counter);

        MainActivity.ads_counter = 3;
        controller.pause().resume();
        assertEquals(0, MainActivity.ads_counter);
        assertEquals(5, Utilities.ads_counter_total);
    }

    @Test
    public void packageBroadcastsArePassedOnAsTheLaunchersInstallAndUninstallBroadcasts() {
        android.app.Application application = (android.app.Application) app;
        for (String action : new String[]{Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED}) {
            Intent intent = new Intent(action, Uri.parse("package:com.example.app"));
            // Exactly one receiver must match each action. Calling onReceive directly, ADDED and
            // then REMOVED, is expected to send APP_INTSTALL and then APP_UNINTSTALL as the first
            // two broadcasts.
            List<BroadcastReceiver> receivers = shadowOf(application).getReceiversForIntent(intent);
            assertEquals(1, receivers.size());
            receivers.get(0).onReceive(app, intent);
        }

        List<Intent> sent = shadowOf(application).getBroadcastIntents();
        assertEquals(Utilities.APP_INTSTALL, sent.get(0).getAction());
        assertEquals(Utilities.APP_UNINTSTALL, sent.get(1).getAction());
    }
}
