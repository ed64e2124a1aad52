/*
 * Tests the result screen that the room screen opens, using a Calc started with the extras
 * RoomScreen.calcIntent captured. Each check either reads the prefilled fields or types lumens, UF
 * and MF, clicks Calculate and reads the title and message of the dialog Robolectric recorded. The
 * calculate helper counts shown dialogs before each click, so a test can press Calculate many
 * times and still pick out the one dialog its latest press opened.
 */
package com.weldedex.lightingcalculatorfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Calc is started with the intent that the room screen starts for a 10 x 4 x 3 General Office. */
@RunWith(RobolectricTestRunner.class)
public class CalcTest {

	/**
	 * JUnit makes a new CalcTest for every test method, so each test gets its own created, started
	 * and resumed Calc with the room screen's extras.
	 */
	private final Calc calc = Robolectric.buildActivity(Calc.class, RoomScreen.calcIntent("General Office")).setup().get();

	private String text(int id) {
		return ((EditText) calc.findViewById(id)).getText().toString();
	}

	/** Types lumens, UF and MF, presses Calculate and returns the one dialog that the press showed. */
	private AlertDialog calculate(String lumens, String uf, String mf) {
		((EditText) calc.findViewById(R.id.LumenText)).setText(lumens);
		((EditText) calc.findViewById(R.id.UfText)).setText(uf);
		((EditText) calc.findViewById(R.id.MfText)).setText(mf);
		// Shown dialogs stay listed in the order shown, so the new one lands at index before; a
		// press that shows no dialog, or two, fails the size check.
		int before = ShadowDialog.getShownDialogs().size();
		calc.findViewById(R.id.button_calc).performClick();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		assertEquals(before + 1, shown.size());
		return (AlertDialog) shown.get(before);
	}

	private static String title(AlertDialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void showsWhatItWasHanded() {
		// The room index of 1.3 and the 500.0 required illuminance come from the intent extras,
		// while lumens, UF and MF start at "0".
		assertEquals("1.3", text(R.id.IndexText));
		assertEquals("500.0", text(R.id.FluxText));
		assertEquals("0", text(R.id.LumenText));
		assertEquals("0", text(R.id.UfText));
		assertEquals("0", text(R.id.MfText));
	}

	@Test
	public void numberOfFittingsIsRoundedUp() {
		AlertDialog result = calculate("3000", "0.6", "0.8");
		assertEquals("LIGHTING RESULTS", title(result));
		// The expected 14.0 matches 500 × 40 / (3000 × 0.6 × 0.8) = 20000 / 1440 = 13.89, rounded
		// up to a whole fitting.
		assertEquals("Light Fittings Required\nFor General Office\nSize 40.0 M2\n\n14.0", message(result));
	}

	@Test
	public void badInputsShowTheirErrorAndNoResult() {
		String lumens = "Please Enter Value for Lumens(Flux) Per Light Fitting!";
		String uf = "Value For UF must be Between 0 & 1";
		String mf = "Value for MF Must Be Between 0 & 1";
		// Each row holds lumens, UF, MF and the start of the expected message: lumens of zero or
		// below, UF of 0 or above 1, and MF of 0, above 1 or empty are each refused.
		String[][] cases = {
				{"0", "0.6", "0.8", lumens}, {"-3000", "0.6", "0.8", lumens}, {"3000", "0", "0.8", uf}, {"3000", "1.01", "0.8", uf},
				{"3000", "0.6", "0", mf}, {"3000", "0.6", "1.5", mf}, {"3000", "0.6", "", mf}};
		for (String[] c : cases) {
			AlertDialog error = calculate(c[0], c[1], c[2]);
			assertEquals("ERROR!", title(error));
			assertTrue(message(error).startsWith(c[3]));
		}
		// The last case typed an empty MF, so this checks that the error path wrote "0" back into
		// the MF field.
		assertEquals("0", text(R.id.MfText));
		// UF and MF of exactly 1 are accepted, and 500 × 40 / 3000 = 6.67 rounds up to 7.0.
		AlertDialog result = calculate("3000", "1", "1");
		assertEquals("LIGHTING RESULTS", title(result));
		assertTrue(message(result).endsWith("\n\n7.0"));
	}

	@Test
	public void helpExplainsUfAndMf() {
		calc.findViewById(R.id.button_help).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HELP ?", title(dialog));
		assertTrue(message(dialog).contains("Utilisation Factor (UF)"));
		assertTrue(message(dialog).contains("Maintenance factor"));
	}
}
