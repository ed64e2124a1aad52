/*
 * Tests the room screen through the RoomScreen helper. It covers how an area type sets the
 * required illuminance, the room index toast, the extras handed to Calc, refused dimensions and
 * the help dialog. Each RoomScreen builds its own MainActivity, so the cases in a loop do not
 * share field contents.
 */
package com.weldedex.lightingcalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void areaTypeSetsRequiredIlluminance() {
		// Each row pairs an area label with the illuminance, as text, that the LUMENS extra must
		// carry.
		String[][] cases = {{"Kitchen", "500.0"}, {"Minute Item Assembly", "2000.0"}, {"Corridor", "100.0"}};
		for (String[] c : cases) {
			Intent intent = RoomScreen.calcIntent(c[0]);
			assertEquals(c[0], intent.getStringExtra("AREATYPE"));
			assertEquals(c[1], intent.getStringExtra("LUMENS"));
		}
	}

	@Test
	public void roomIndexShowsToastAndStartsCalc() {
		// 1.3 matches 10 × 4 / ((3 − 0.8) × (10 + 4)) = 40 / 30.8 = 1.299, and 40.0 is the floor
		// area, 10 × 4.
		Intent intent = new RoomScreen().calculate("10", "4", "3", "0.8", "General Office").started();
		assertEquals("Room Index (K) = 1.3", ShadowToast.getTextOfLatestToast());
		assertEquals(Calc.class.getName(), intent.getComponent().getClassName());
		assertEquals("1.3", intent.getStringExtra("ROOMINDEX"));
		assertEquals("40.0", intent.getStringExtra("ROOMSIZE"));
		assertEquals("General Office", intent.getStringExtra("AREATYPE"));
		assertEquals("500.0", intent.getStringExtra("LUMENS"));
	}

	@Test
	public void badDimensionsShowErrorAndStartNothing() {
		// Zero, negative or empty dimensions, a negative work height and a work height equal to
		// the room height all give the same error.
		String[][] cases = {
				{"0", "4", "3", "0.8"}, {"10", "0", "3", "0.8"}, {"10", "4", "0", "0.8"},
				{"10", "4", "3", "-0.5"}, {"", "4", "3", "0.8"}, {"-10", "4", "3", "0.8"},
				{"10", "4", "3", "3"}};
		for (String[] c : cases) {
			RoomScreen screen = new RoomScreen().calculate(c[0], c[1], c[2], c[3], "Library");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("ERROR!", shadowOf(dialog).getTitle().toString());
			assertEquals("Please Enter Room Dimensions, And Work Height in Meters.!",
					shadowOf(dialog).getMessage().toString());
			assertNull(screen.started());
			// The typed length stays in its field, except that an empty length comes back as "0".
			assertEquals(c[0].isEmpty() ? "0" : c[0], screen.text(R.id.LengthText));
			// Dismissing matters: if a later case showed no dialog, the latest one would be this
			// dismissed one and the isShowing check would fail.
			dialog.dismiss();
		}
	}

	@Test
	public void helpExplainsRoomIndex() {
		new RoomScreen().activity.findViewById(R.id.button_help).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HELP ?", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This Section Will Calculate Room Index"));
	}
}
