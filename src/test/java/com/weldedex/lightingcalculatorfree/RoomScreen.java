/*
 * Test helper that drives MainActivity as a user would and records what it started. A new instance
 * builds a fresh activity; calculate then types the four fields, picks the area by its shown
 * label, lets the main looper run and clicks Calculate. The tests call started once afterwards,
 * and calcIntent chains these steps to hand Calc's start intent to other tests.
 */
package com.weldedex.lightingcalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;

/** Drives the room screen as a user does: fields typed, an area type chosen, Calculate pressed. */
final class RoomScreen {

	final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Types the four dimensions, chooses the area type and presses Calculate. */
	RoomScreen calculate(String length, String width, String height, String workHeight, String area) {
		type(R.id.LengthText, length);
		type(R.id.WidthText, width);
		type(R.id.HeightText, height);
		type(R.id.WhText, workHeight);
		Spinner spinner = activity.findViewById(R.id.spinner_Area);
		int pos = 0;
		while (!spinner.getItemAtPosition(pos).toString().equals(area)) pos++;
		spinner.setSelection(pos);
		// Spinner selection callbacks are posted to the main looper, so idling first lets the
		// activity see the new area before Calculate is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.button_calc).performClick();
		return this;
	}

	void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/** The intent the screen started, or null. */
	Intent started() {
		// Robolectric removes the intent it returns, so a second call gives null unless another
		// activity was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The intent that opens Calc after a room index of 1.3 for the given area type. */
	static Intent calcIntent(String area) {
		// These dimensions give a room index of 1.3 and a floor of 40 m2, whatever the area.
		Intent intent = new RoomScreen().calculate("10", "4", "3", "0.8", area).started();
		assertEquals(Calc.class.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
