/*
 * Runs on Robolectric's fresh preferences, so the state key starts absent. Saving full names
 * stores their two-letter abbreviations, a later save overwrites an earlier one, and an unknown
 * name removes the key.
 */
package com.caldevo.avc.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import com.caldevo.avc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A state is stored by its abbreviation and read back by its full name.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilsTest {

    @Test
    public void stateIsStoredAsAbbreviationAndReadAsName() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferencesUtils.getSharedPreferences(app);
        String yourState = app.getString(R.string.multiple_company_your_state);
        // With no state stored, the reader falls back to the your-state string resource.
        assertEquals(yourState, PreferencesUtils.getStateNameFromPreferences(prefs, app.getResources()));

        PreferencesUtils.saveState(prefs, "District of Columbia");
        assertEquals("DC", prefs.getString("STATE_PREFERENCE_KEY", ""));
        // The second save replaces DC.
        PreferencesUtils.saveState(prefs, "Wyoming");
        assertEquals("WY", prefs.getString("STATE_PREFERENCE_KEY", ""));
        assertEquals("Wyoming", PreferencesUtils.getStateNameFromPreferences(prefs, app.getResources()));

        // A name that is no state clears the stored one.
        PreferencesUtils.saveState(prefs, "Atlantis");
        assertFalse(prefs.contains("STATE_PREFERENCE_KEY"));
        // Once the key is removed, the reader falls back to the placeholder again.
        assertEquals(yourState, PreferencesUtils.getStateNameFromPreferences(prefs, app.getResources()));
    }
}
