package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.caldevo.avc.R;
import com.caldevo.avc.firebase.analytics.AnalyticsEventConstants;
import com.caldevo.avc.helper.SharedPreferencesKeys;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

/**
 * The one-time "what's new" screen for a user who had a profile before this upgrade. The button
 * records the acknowledgement and goes on to the get-started or terms screen.
 */
public class PostUpgradeActivity extends BaseInfoActivity {
    /**
     * The post-upgrade notice this version shows. SHOW_POST_UPGRADE_PREFERENCE_KEY holds the last
     * one acknowledged (SplashActivity stores it for a deep link, which skips the notice).
     */
    static final int POST_UPGRADE_VERSION = 1;

    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        image.setImageResource(R.mipmap.ic_finished_checkmark);
        header.setText(R.string.post_upgrade_header);
        description.setText(R.string.post_upgrade_description);
        button.setText(R.string.post_upgrade_button);
        footer.setVisibility(View.GONE);
    }

    @Override
    protected void goToNext() {
        analyticsManager.logEvent(AnalyticsEventConstants.RELEVANT_UPGRADE_ACKNOWLEDGED_ACTION);
        acknowledge(preferences);
        // As UpgradeDecisionActivity.getNextActivityClass, now that the notice is acknowledged.
        startActivity(new Intent(this, preferences.getBoolean(SharedPreferencesKeys.SHOW_GET_STARTED_PREFERENCE_KEY, true)
                ? GetStartedActivity.class : TermsAndConditionsActivity.class));
        finish();
    }

    /**
     * True for a user with a saved profile who hasn't acknowledged this notice. A user without a
     * profile has nothing the upgrade changed, so the notice is marked as seen for good.
     */
    public static boolean shouldShowPostUpgrade(SharedPreferences preferences, AVCStorageUtility avcStorageUtility) {
        if (preferences.getInt(SharedPreferencesKeys.SHOW_POST_UPGRADE_PREFERENCE_KEY, 0) >= POST_UPGRADE_VERSION) {
            return false;
        }
        if (!avcStorageUtility.getCommonProfile().isProfileSet()) {
            acknowledge(preferences);
            return false;
        }
        return true;
    }

    private static void acknowledge(SharedPreferences preferences) {
        preferences.edit().putInt(SharedPreferencesKeys.SHOW_POST_UPGRADE_PREFERENCE_KEY, POST_UPGRADE_VERSION).apply();
    }
}
