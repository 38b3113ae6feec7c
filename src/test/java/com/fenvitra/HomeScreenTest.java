package com.fenvitra;

import android.widget.GridView;

import com.fenvitra.Entity.SelectedAppInfoNew;
import com.fenvitra.Utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startFillsTheHomeGridWithTheFirstTwelveSortedAppsAndTheDockWithTheDetectedOnes() {
        Phone.installApps();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        List<String> expected = new ArrayList<String>();
        for (String[] app : Phone.APPS) {
            expected.add(app[0]);
        }
        expected.add(home.getString(R.string.app_name));
        Collections.sort(expected);
        List<String> shown = new ArrayList<String>();
        GridView grid = (GridView) home.findViewById(R.id.home_gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.add(((SelectedAppInfoNew) grid.getAdapter().getItem(i)).appname);
        }
        assertEquals(expected.subList(0, 12), shown);

        assertEquals("com.google.android.dialer", Utilities.getFirstPkg(home));
        assertEquals("com.google.android.apps.messaging", Utilities.getSecondPkg(home));
        assertEquals("com.android.chrome", Utilities.getThiredPkg(home));
        assertEquals("com.android.camera2", Utilities.getFourthPkg(home));
        assertEquals("com.google.android.gm", Utilities.getFifthPkg(home));
    }
}
