package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import com.caldevo.avc.R;
import com.caldevo.avc.firebase.analytics.AnalyticsEventConstants;
import com.caldevo.avc.helper.StringExtras;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

/**
 * Shows the bundled terms and conditions until the user accepts this version of them; a user who
 * already has goes straight on. Next is the profile set-up, or in the deep-link flow (where the
 * caller profile answers the profile, service and company questions) the way to the call.
 */
public class TermsAndConditionsActivity extends AVCActivity {
    /** The version of assets/TermsAndConditions.html; raise it to have every user accept again. */
    static final int TERMS_VERSION = 1;

    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (avcStorageUtility.getAcceptedTermsVersion() >= TERMS_VERSION) {
            goToNext();
            return;
        }
        ((WebView) findViewById(R.id.terms_and_conditions_web_view)).loadUrl("file:///android_asset/TermsAndConditions.html");
        findViewById(R.id.terms_and_conditions_accept_button).setOnClickListener(v -> onTermsAccepted());
    }

    private void onTermsAccepted() {
        analyticsManager.logEvent(AnalyticsEventConstants.ACCEPT_TAC_ACTION);
        AVCStorageUtility.saveTermsVersion(preferences, TERMS_VERSION);
        goToNext();
    }

    private void goToNext() {
        Intent intent;
        if (isDeepLinkFlow()) {
            CallerProfile callerProfile = (CallerProfile) getIntent().getSerializableExtra(StringExtras.CALLER_PROFILE_EXTRA);
            intent = new Intent(this, OnboardingActivity.class);
            intent.putExtra(StringExtras.REFERENCE_NUMBER_EXTRA, callerProfile.getReferenceNumber());
        } else {
            intent = new Intent(this, ProfileActivity.class);
            intent.putExtra(StringExtras.IS_SETTING_UP_FLOW_EXTRA, true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_and_conditions;
    }
}
