/*
 * Opens the app's private shared preferences files and stores the user's state as an abbreviation,
 * converting between full names and abbreviations through two StringConstants lists that share
 * positions. saveState writes the key that getStateNameFromPreferences reads, and an unset key
 * reads back as a localized placeholder.
 */
package com.caldevo.avc.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.caldevo.avc.R;
import com.caldevo.avc.helper.StringConstants;

public final class PreferencesUtils {

	private PreferencesUtils() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	/**
	 * Package name plus "_preferences" matches the file name Android uses for its default shared
	 * preferences.
	 */
	private static String getDefaultSharedPreferencesName(Context context) {
		return context.getPackageName() + "_preferences";
	}

	public static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
	}

	public static SharedPreferences getCustomSharedPreferences(Context context, String suffix) {
		return context.getSharedPreferences(context.getPackageName() + suffix, Context.MODE_PRIVATE);
	}

	public static String getStateNameFromPreferences(SharedPreferences prefs, Resources resources) {
		// An absent key reads as the empty string, which selects the placeholder; otherwise the
		// abbreviation's position picks the full name at that same position.
		String stateAbbreviation = prefs.getString("STATE_PREFERENCE_KEY", "");

		if ("".equals(stateAbbreviation)) {
			return resources.getString(R.string.multiple_company_your_state);
		} else {
			int indexOfStateAbbreviation = StringConstants.STATE_ABBREVIATIONS_LIST.indexOf(stateAbbreviation);

			return StringConstants.STATES_LIST.get(indexOfStateAbbreviation);
		}
	}

	public static void saveState(SharedPreferences prefs, String state) {
		int indexOfState = StringConstants.STATES_LIST.indexOf(state);

		SharedPreferences.Editor editor = prefs.edit();

		// A name not in the list clears the key, so later reads fall back to the placeholder
		// instead of keeping an old state.
		if (indexOfState == -1) {
			editor.remove("STATE_PREFERENCE_KEY");
		} else {
			editor.putString("STATE_PREFERENCE_KEY",
					StringConstants.STATE_ABBREVIATIONS_LIST.get(indexOfState));
		}
		editor.apply();
	}
}
