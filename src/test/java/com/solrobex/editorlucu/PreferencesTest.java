/*
 * Checks each default of Preferences, then that every value set through one instance is read back
 * by a second instance on the same application, so values are stored outside the object.
 */
package com.solrobex.editorlucu;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	@Test
	public void defaults() {
		Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
		assertEquals(2, preferences.getNoOfMirror());
		assertEquals(49, preferences.getBlur_value());
		assertEquals(40, preferences.getJpegCompression_value());
		// The save path defaults to the public Pictures folder of external storage.
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString(), preferences.getSavePath());
		assertEquals(0, preferences.getSaveFormet());
		assertTrue(preferences.getaddEnable());
		// Counters start at zero before any launch, which the first-run help in
		// MainMenuActivityTest depends on.
		assertEquals(0, preferences.getAppCount());
		assertEquals(0, preferences.getRateThisAppCount());
		assertFalse(preferences.getRateThisAppPref());
	}

	@Test
	public void valuesKeptAcrossInstances() {
		Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
		preferences.setNoOfMirror(4);
		preferences.setBlur_value(10);
		preferences.setJpegCompression_value(90);
		preferences.setSavePath("/sdcard/memes");
		preferences.setSaveFormet(1);
		preferences.setadEnable(false);
		// setAppCount takes no value and adds one, hence 1 below.
		preferences.setAppCount();
		// The rate count, unlike the launch count, is set to a given value.
		preferences.setRateAppCount(5);
		preferences.setRateThisAppPref(true);
		Preferences other = new Preferences(RuntimeEnvironment.getApplication());
		assertEquals(4, other.getNoOfMirror());
		assertEquals(10, other.getBlur_value());
		assertEquals(90, other.getJpegCompression_value());
		assertEquals("/sdcard/memes", other.getSavePath());
		assertEquals(1, other.getSaveFormet());
		assertFalse(other.getaddEnable());
		assertEquals(1, other.getAppCount());
		assertEquals(5, other.getRateThisAppCount());
		assertTrue(other.getRateThisAppPref());
	}
}
