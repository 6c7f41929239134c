/*
 * onCreate checks remote config's two flags in order, so when both are active the support-ended
 * notice wins over the early notice. A notice reuses BaseInfoActivity's header and description
 * views, with the image and footer hidden. With no notice, onCreate calls goToNext directly.
 * goToNext picks the upgrade screen or the screen UpgradeDecisionActivity.getNextActivityClass
 * chooses, and finishes this one so back does not return to it.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.caldevo.avc.R;
import com.caldevo.avc.firebase.analytics.AnalyticsEventConstants;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

/**
 * First screen after the splash. When remote config says this device's Android version is no
 * longer supported, or soon won't be, it shows that notice until the button is tapped; otherwise it
 * goes straight on, to the upgrade prompt when an upgrade is suggested or required.
 */
public class OSSupportNoticeActivity extends BaseInfoActivity {
    @Inject
    RemoteConfigWrapper remoteConfigWrapper;
    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so that the base class's fields are set when its onCreate
        // runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        if (remoteConfigWrapper.isSupportEndedActive()) {
            analyticsManager.logEvent(AnalyticsEventConstants.OS_VERSION_NOT_SUPPORTED_ACTION);
            showNotice(R.string.os_support_ended_header, R.string.os_support_ended_description);
        } else if (remoteConfigWrapper.isEarlyNoticeActive()) {
            analyticsManager.logEvent(AnalyticsEventConstants.OS_VERSION_NOT_SUPPORTED_SOON_ACTION);
            showNotice(R.string.os_support_soon_header, R.string.os_support_soon_description);
        } else {
            goToNext();
        }
    }

    private void showNotice(int headerId, int descriptionId) {
        // image, footer, header and description are views the base class holds.
        image.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
        header.setText(headerId);
        // The description string receives two format arguments in this order: the end-of-support
        // date string, then the advised version.
        description.setText(getString(descriptionId, remoteConfigWrapper.getEndSupportDateString(),
                remoteConfigWrapper.getSupportAdvisedVersion()));
    }

    @Override
    protected void goToNext() {
        UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType = apiService.getUpgradeDecisionType();
        Class nextActivityClass;
        // equals is called on the constants, so a null decision type safely goes to the else
        // branch.
        if (UpgradeDecisionModel.UpgradeDecisionType.UpgradeSuggested.equals(upgradeDecisionType)
                || UpgradeDecisionModel.UpgradeDecisionType.UpgradeRequired.equals(upgradeDecisionType)) {
            nextActivityClass = UpgradeDecisionActivity.class;
        } else {
            nextActivityClass = UpgradeDecisionActivity.getNextActivityClass(sharedPreferences, avcStorageUtility);
        }
        startActivity(new Intent(this, nextActivityClass));
        // Finishing removes this screen from the back stack.
        finish();
    }
}
