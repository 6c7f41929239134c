/*
 * Shows a one-time welcome screen that leads to the terms screen. A stored flag, true by default,
 * decides whether the screen shows at all. Tapping the button logs an event, clears the flag and
 * moves on, so later launches go straight to TermsAndConditionsActivity.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.OnClick;

import com.caldevo.avc.R;

import javax.inject.Inject;

public class GetStartedActivity extends AVCActivity {

    @Inject
    protected SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // The default of true means a fresh install with no stored flag shows the screen.
        if (!sharedPreferences.getBoolean("SHOW_GET_STARTED_PREFERENCE_KEY", true)) {
            goToNext();
        }
    }

    @OnClick(R.id.get_started_button)
    public void onGetStartedClicked() {
        analyticsManager.logEvent("get_started_action");
        // apply writes the flag in the background, but the in-memory value changes at once.
        sharedPreferences.edit().putBoolean("SHOW_GET_STARTED_PREFERENCE_KEY", false).apply();
        goToNext();
    }

    private void goToNext() {
        startActivity(new Intent(this, TermsAndConditionsActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_started;
    }
}
