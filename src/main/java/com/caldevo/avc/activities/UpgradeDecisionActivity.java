/*
 * Shows the upgrade screen and decides where the user goes next. onCreate injects dependencies,
 * then reads the upgrade decision from APIService into a field that display, back handling and
 * analytics all share. A required upgrade swaps in required-upgrade text and hides the skip link,
 * a suggested one keeps the layout as is, and no upgrade forwards at once. Skipping, backing out
 * of a suggested upgrade, and the no-upgrade case go through goToNext, except that skipping in the
 * deep-link flow goes straight to TermsAndConditions. Opening the store saves the incoming deep
 * link in shared preferences, and a cancelled return from the store removes it.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldevo.avc.R;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

public class UpgradeDecisionActivity extends AVCActivity {
    @BindView(R.id.heading)
    protected TextView heading;
    @BindView(R.id.content)
    protected TextView content;
    @BindView(R.id.skip_link)
    protected TextView skipLink;
    @BindView(R.id.update_button)
    protected Button updateButton;

    @Inject
    protected AVCStorageUtility avcStorageUtility;
    @Inject
    protected SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede displayVersionInfo, which reads apiService and may call goToNext, which
        // needs sharedPreferences and avcStorageUtility.
        getComponent().inject(this);
        displayVersionInfo();
    }

    @OnClick(R.id.skip_link)
    protected void onUpgradeSkipped() {
        analyticsManager.logEvent("upgrade_optional_skipped_action");
        logInfo("Skipping Application upgrade.");

        // The deep-link flow bypasses the post-upgrade and get-started checks in
        // getNextActivityClass.
        if (isDeepLinkFlow()) {
            startActivity(new Intent(this, TermsAndConditionsActivity.class));
            finish();
        } else {
            goToNext();
        }
    }

    protected void goToNext() {
        startActivity(new Intent(this, getNextActivityClass(sharedPreferences, avcStorageUtility)));
        finish();
    }

    /**
     * Checks in order, so post-upgrade wins over get-started; the get-started flag defaults to
     * true when never stored, so with no post-upgrade due and no saved flag the result is
     * GetStartedActivity.
     */
    static Class getNextActivityClass(SharedPreferences sharedPreferences, AVCStorageUtility avcStorageUtility) {
        if (PostUpgradeActivity.shouldShowPostUpgrade(sharedPreferences, avcStorageUtility))
            return PostUpgradeActivity.class;
        else if (sharedPreferences.getBoolean("SHOW_GET_STARTED_PREFERENCE_KEY", true))
            return GetStartedActivity.class;
        else
            return TermsAndConditionsActivity.class;
    }

    private UpgradeDecisionModel.UpgradeDecisionType upgradeDecisionType;

    protected void displayVersionInfo() {
        upgradeDecisionType = apiService.getUpgradeDecisionType();
        // Without a decision the screen finishes before touching any view; the field stays null,
        // so back uses default handling and a store tap logs the optional event.
        if (upgradeDecisionType == null) {
            logException(new NullPointerException("Attempt to display Upgrade Screen when there is no Upgrade Decision available. Going back."));
            this.finish();
            return;
        }

        switch (upgradeDecisionType) {
            case UpgradeRequired:
                heading.setText(getResources().getText(R.string.upgrade_decision_heading_required));
                content.setText(getResources().getText(R.string.upgrade_decision_content_required));
                skipLink.setVisibility(View.INVISIBLE);
                break;
            // Leaves the layout's default text and the visible skip link in place.
            case UpgradeSuggested:
                break;
            case NoUpgradeNeeded:
                // Forwards and finishes immediately, so this screen is never left open.
                goToNext();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back on a suggested upgrade acts like a skip but logs no skip event and ignores the
        // deep-link branch; required and missing decisions fall through to the default back
        // behaviour.
        if (UpgradeDecisionModel.UpgradeDecisionType.UpgradeSuggested.equals(upgradeDecisionType))
            goToNext();
        else
            super.onBackPressed();
    }

    @OnClick(R.id.update_button)
    protected void goToAppStore() {
        // Any decision other than UpgradeRequired, including null, is reported as the optional
        // event.
        analyticsManager.logEvent(UpgradeDecisionModel.UpgradeDecisionType.UpgradeRequired.equals(upgradeDecisionType) ?
                "upgrade_required_go_to_store_action" : "upgrade_optional_go_to_store_action");

        logInfo("Update link clicked");

        if (isDeepLinkFlow()) {
            // Saved before leaving so the deep link can still be used after the user returns from
            // updating.
            sharedPreferences.edit().putString("PRESERVED_DEEP_LINK_KEY", getIntent().getStringExtra("DEEP_LINK_URI_KEY")).apply();
        }

        startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName())), APP_STORE_REQUEST_CODE);
    }

    /**
     * Tags the store launch so onActivityResult can tell its result apart from others.
     */
    private static final int APP_STORE_REQUEST_CODE = 16;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled store visit drops the saved deep link; any other result code keeps it,
        // and the superclass still sees every result.
        if (requestCode == APP_STORE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            sharedPreferences.edit().remove("PRESERVED_DEEP_LINK_KEY").apply();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_decision;
    }

    @Override
    protected String getScreenName() {
        return "UpgradeScreen";
    }
}
