/*
 * Checks the app's entry point: the manifest's launch intent must name MainActivity, and that
 * activity, started with the intent, must open with all four dimension fields at "0", an area list
 * of 18 entries led by Corridor, and an AdView in the ad slot.
 */
package com.weldedex.lightingcalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a phone's launcher does and checks that the room screen opened. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensRoomScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// The package manager resolves this intent from the launcher activity declared in the
		// manifest.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		for (int id : new int[] {R.id.LengthText, R.id.WidthText, R.id.HeightText, R.id.WhText}) {
			assertEquals("0", ((EditText) activity.findViewById(id)).getText().toString());
		}
		Spinner spinner = activity.findViewById(R.id.spinner_Area);
		// The area list must keep 18 entries with Corridor first.
		assertEquals(18, spinner.getCount());
		assertEquals("Corridor", spinner.getItemAtPosition(0).toString());
		// The layout's ad slot must inflate as an AdView, not just any View.
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}
}
