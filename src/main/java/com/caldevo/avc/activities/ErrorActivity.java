/*
 * Shows one of several error screens chosen by an ErrorType passed in the launching intent, and
 * decides where its button leads. onCreate injects dependencies, then updateLayout reads the
 * extras and logs an analytics event with the lowercased type name. It then fills the shared
 * image, header, description and button views through one show method per case. The errorType
 * field stays null except when the link-expired view sets it, and goToNext reads that field to
 * choose whether to open MultiCompanyActivity before closing.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;

import com.caldevo.avc.R;
import com.caldevo.avc.enums.ErrorType;

import java.util.Locale;

public class ErrorActivity extends BaseInfoActivity {

    ErrorType errorType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set while the
        // base class's onCreate runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
        updateLayout();
    }

    void updateLayout() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing type are logged and the screen closes, so no view is filled
        // with partial data.
        if (extras == null) {
            logException(new NullPointerException("Error Screen popped with a null extras"));
            finish();
            return;
        }

        // This local variable shadows the field of the same name, and the field is not assigned
        // here.
        ErrorType errorType = (ErrorType) extras.get("errorTypeExtra");
        if (errorType == null) {
            logException(new NullPointerException("Error Screen popped with a null ErrorType"));
            finish();
            return;
        }

        // Locale.ROOT keeps the lowercase result the same on every device locale, so LINK_EXPIRED
        // is always logged as link_expired.
        analyticsManager.logEventWithStringParam("error_event", "error_type", errorType.name().toLowerCase(Locale.ROOT));
        showCorrectViewForErrorReason(errorType);
    }

    private void showCorrectViewForErrorReason(ErrorType errorType) {
        logInfo("Showing error screen, reason: " + errorType.name());
        switch (errorType) {
            case CONNECTION_ISSUE:
                showConnectionIssueView();
                break;
            case NO_CONNECTION_ISSUE:
                showNoConnectionIssueView();
                break;
            case MAINTENANCE:
                showMaintenanceView();
                break;
            case APP_CRASHED:
                showAppCrashedView();
                break;
            case LINK_EXPIRED:
                showLinkExpiredView();
                break;
            // Any type without its own case above falls back to the service-unavailable view.
            default:
                showServiceUnavailableView();
                break;
        }
    }

    @Override
    protected void goToNext() {
        // Only showLinkExpiredView sets the field, so LINK_EXPIRED leads to MultiCompanyActivity
        // and every other type only closes the screen.
        if (errorType == null) {
            finish();
        } else if (errorType.equals(ErrorType.LINK_EXPIRED)) {
            startActivity(new Intent(this, MultiCompanyActivity.class));
        }
        finish();
    }

    private void showServiceUnavailableView() {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        String companyName = getCompanyNameExtra();
        // The company name fills a placeholder in the string resource, using the fallback from
        // getCompanyNameExtra when the extra is absent.
        description.setText(getString(R.string.call_ended_activity_service_unavailable, companyName));
        header.setText(getString(R.string.call_ended_activity_service_unavailable_header));
    }

    private void showLinkExpiredView() {
        errorType = ErrorType.LINK_EXPIRED;
        image.setImageResource(R.mipmap.ic_dropped_ex);
        description.setText("");
        header.setText(getString(R.string.call_ended_activity_link_expired_header));
        button.setText(getString(R.string.call_ended_activity_link_button_text));
    }

    private void showMaintenanceView() {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(R.string.call_ended_activity_call_ended_maintenance);
        description.setText(R.string.call_ended_activity_call_ended_maintenance_description);
    }

    private void showConnectionIssueView() {
        // A reported connection issue is checked again against the current network state, and the
        // no-connection view is shown instead when offline.
        if (showNoConnectionScreenIfNetworkUnavailable()) {
            return;
        }
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(getString(R.string.connection_issue));
        description.setText(getString(R.string.connection_issue_description));
    }

    private void showNoConnectionIssueView() {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(getString(R.string.call_ended_activity_status_no_connection));
        description.setText(getString(R.string.call_ended_activity_content_no_connection));
    }

    private void showAppCrashedView() {
        image.setImageResource(R.mipmap.ic_dropped_ex);
        header.setText(getString(R.string.call_ended_activity_app_crashed_header));
        description.setText(getString(R.string.call_ended_activity_app_crashed_description));
    }

    String getCompanyNameExtra() {
        String companyName = getIntent().getStringExtra("companyNameExtra");
        // Only a null extra falls back to the default string resource; an empty string is kept as
        // given.
        return companyName == null ? getString(R.string.error_activity_company_default_value) : companyName;
    }

    private boolean showNoConnectionScreenIfNetworkUnavailable() {
        boolean networkIsUnavailable = !networkManager.isNetworkAvailable();
        if (networkIsUnavailable) {
            showNoConnectionIssueView();
            return true;
        }
        return false;
    }

}
