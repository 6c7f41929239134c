/*
 * Base for the app's screens. On create it sets the layout and binds views; while started it is
 * the API listener; on each resume it reports the screen name to analytics; and it turns API
 * errors into an ErrorActivity screen. Subclasses must inject dependencies in onCreate, since
 * onStart and later callbacks use the injected fields. Every intent started from a screen carries
 * forward the deep-link URI and caller profile, so a flow begun from a deep link stays one on
 * every screen it opens.
 */
package com.caldevo.avc.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.dagger.AVCApplicationComponent;
import com.caldevo.avc.enums.ErrorType;
import com.caldevo.avc.exception.ConnectionException;
import com.caldevo.avc.exception.LinkExpiredException;
import com.caldevo.avc.exception.MaintenanceException;
import com.caldevo.avc.exception.ServiceUnavailableException;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.helper.RequestCodes;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.ServiceType;
import com.caldevo.avc.models.UpgradeDecisionModel;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.APIServiceListener;
import com.caldevo.avc.services.AVCServiceNotifier;
import com.caldevo.avc.services.ServiceEnums;
import com.caldevo.avc.utilities.AVCLogger;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.ViewUtility;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Abstract class implemented for base common UI related logic across all activities in the app.
 */
public abstract class AVCActivity extends AppCompatActivity implements APIServiceListener {
    protected static final String DEEP_LINK_URI_KEY = "DEEP_LINK_URI_KEY";
    /**
     * Runtime simple class name of the concrete subclass, used as the log tag and in error text.
     */
    final protected String tag = this.getClass().getSimpleName();
    private final String screenName;

    private AtomicBoolean isRunningTest;

    @Inject
    protected AVCServiceNotifier avcServiceNotifier;
    @Inject
    protected APIService apiService;
    @Inject
    protected NetworkManager networkManager;
    @Inject
    protected RemoteConfigWrapper remoteConfigWrapper;
    @Inject
    protected AnalyticsManager analyticsManager;

    public AVCActivity() {
        // Fixed at construction; for example, ProfileActivity yields "ProfileScreen". A subclass
        // override of getScreenName runs here before that subclass's own fields are initialized.
        screenName = getScreenName();
    }

    protected String getScreenName() {
        // Replaces every occurrence of "Activity" in the name, not only a trailing one.
        return getClass().getSimpleName().replace("Activity", "Screen");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logInfo("onCreate started");
        // A layout id of 0 skips setContentView. Views are bound afterwards so ButterKnife can
        // find those the layout created.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        bindViews();
    }

    /**
     * @return true if selected company is null and we are not in the deep link flow.
     * Otherwise returns false, and does nothing
     */
    protected boolean checkSelectedCompanyExists() {
        // Returns true only after redirecting: it logs, opens SplashActivity and finishes every
        // activity in the affinity, so the caller should stop setting up the screen. Deep-link
        // flows skip the check entirely.
        if (isDeepLinkFlow() || apiService.getSelectedCompany() != null) {
            return false;
        }
        Exception e = new NullPointerException("Attempted to show " + tag + " page when Company was not selected.");
        logException(e);
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finishAffinity();
        return true;
    }

    protected void bindViews() {
        ButterKnife.bind(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // From here until onDestroy, this screen receives the notifier's API callbacks. onStart
        // runs again each time the screen returns to the foreground.
        avcServiceNotifier.setListener(this);
    }

    @Override
    protected void onResume() {
        logInfo("onResume");
        super.onResume();
        setScreenName();
    }

    private void setScreenName() {
        analyticsManager.setScreenName(this, screenName);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so no callback reaches a screen that is being torn down.
        avcServiceNotifier.removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow is logged as "back_arrow" and the device back key as
                // "physical"; both simply finish this activity.
                goBack(false);
                return true;
            case R.id.action_profile:
                goToProfile();
                return true;
            case R.id.action_terms:
                goToTermsOfUse();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void goToProfile() {
        analyticsManager.logEvent("show_profile_action");
        startActivity(new Intent(this, ProfileActivity.class));
    }

    protected void goToTermsOfUse() {
        analyticsManager.logEvent("show_terms_action");
        startActivity(new Intent(this, TermsOfUseActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (hasBasicOptionsMenu()) {
            getMenuInflater().inflate(R.menu.basic_options_menu, menu);
            return true;
        } else {
            // Returning false means no options menu is shown.
            return false;
        }
    }

    protected void goBack(boolean physical) {
        analyticsManager.logEventWithStringParam("back_action",
                "type", getBackActionTriggerString(physical));
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack(true);
    }

    protected void setHideKeyboardListener() {
        // Subclasses must override getViewId before calling this; with the default 0, no parent
        // layout is found.
        View parentLayout = findViewById(getViewId());
        parentLayout.setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            // When a view holds focus, the touch is consumed to hide the keyboard. Otherwise it is
            // passed on as a click, so accessibility click handling still runs.
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            }
            return v.performClick();
        });
    }

    protected boolean checkAndHandleNoNetworkAvailable() {
        // Returns false after opening ErrorActivity with NO_CONNECTION_ISSUE when there is no
        // network, and true when the caller may go on.
        if (!networkManager.isNetworkAvailable()) {
            Intent intent = new Intent(this, ErrorActivity.class);
            intent.putExtra("errorTypeExtra", ErrorType.NO_CONNECTION_ISSUE);
            startActivity(intent);
            return false;
        }
        return true;
    }

    protected String getAppNameAndVersionInfo() {
        return ((AVCApplication) getApplication()).getAppNameVersionString();
    }

    protected abstract int getLayoutId();

    protected int getViewId() {
        return 0;
    }

    protected boolean hasBasicOptionsMenu() {
        return false;
    }

    protected void enableUpButton() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public synchronized boolean isRunningTest() {
        // The class lookup happens once and its result is cached. The method is synchronized, so
        // concurrent first calls cannot race on the field.
        if (isRunningTest == null) {
            boolean running = false;
            try {
                Class.forName("com.caldevo.avc.activities.CallActivityTest");
                running = true;
            } catch (ClassNotFoundException e) {
                // when we're here we're not in a unit test.
            }
            isRunningTest = new AtomicBoolean(running);
        }
        return isRunningTest.get();
    }

    protected void startSpinning(final Context context, final ImageView spinner) {
        ViewUtility.startSpinning(context, spinner, isRunningTest());
    }

    public void stopSpinning(ImageView spinner) {
        ViewUtility.stopSpinning(spinner, isRunningTest());
    }

    /**
     * Clear last saved selected company.
     */
    protected void clearSelectedCompany() {
        apiService.setSelectedCompany(-1L);
    }

    protected void logInfo(String message) {
        // Messages are prefixed with ": " and logged under the subclass tag.
        AVCLogger.logInfo(tag, ": " + message);
    }

    protected void logException(Exception e) {
        AVCLogger.logException(tag, e);
    }

    /**
     * Empty defaults, so subclasses override only the callbacks they consume.
     */
    @Override
    public void onCompaniesDataReady(boolean success, List<CompanyConfiguration> companies) {

    }

    @Override
    public void onServiceTypesReady(boolean success, List<ServiceType> serviceTypeList) {

    }

    @Override
    public void handleError(Throwable error, ServiceEnums.RequestType requestType) {
        // Each known exception type sets an errorTypeExtra; any other throwable opens
        // ErrorActivity with no error type. The result returns to onActivityResult with request
        // code 17.
        Intent intent = new Intent(this, ErrorActivity.class);
        if (error instanceof MaintenanceException) {
            intent.putExtra("errorTypeExtra", ErrorType.MAINTENANCE);
        } else if (error instanceof ServiceUnavailableException) {
            intent.putExtra("errorTypeExtra", ErrorType.SERVICE_UNAVAILABLE);
            CompanyConfiguration configuration = apiService.getSelectedCompany();
            // The company name is added only when a company is currently selected.
            if (configuration != null) {
                intent.putExtra("companyNameExtra", configuration.getCompanyName());
            }
        } else if (error instanceof ConnectionException) {
            intent.putExtra("errorTypeExtra", ErrorType.CONNECTION_ISSUE);
        } else if (error instanceof LinkExpiredException) {
            intent.putExtra("errorTypeExtra", ErrorType.LINK_EXPIRED);
        }
        startActivityForResult(intent, RequestCodes.ERROR_TYPE_REQUEST_CODE);
    }

    @Override
    public void handleCallResponse(VideoCallInfo videoCallInfo) {

    }

    @Override
    public void onCallReconnected(VideoCallInfo videoCallInfo) {

    }

    @Override
    public void onUpgradeDecisionResponse(UpgradeDecisionModel.UpgradeDecisionType decision) {

    }

    @Override
    public void onClaimNumberValidationResponse(boolean isValid, String claimNumber) {

    }

    @Override
    public void onCallerProfileResponse(CallerProfile callerProfile) {

    }

    @Override
    public void onCallTypesResponse(List<CallType> callTypes, boolean success) {

    }

    /**
     * Whether this activity was started in the deep link flow. If so, the deep link uri
     * (and caller profile, when present) is copied onto each intent started from here.
     */
    public boolean isDeepLinkFlow() {
        // Reads the current intent. It stays true on every screen opened from here, because the
        // start overrides copy the extra forward.
        return getIntent().hasExtra(DEEP_LINK_URI_KEY);
    }

    @Override
    public void startActivity(Intent intent) {
        // Both start overloads copy the deep-link extras first, so ErrorActivity from handleError
        // and every other screen inherit them.
        copyDeepLinkExtraIfPresent(intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        copyDeepLinkExtraIfPresent(intent);
        super.startActivityForResult(intent, requestCode);
    }

    private void copyDeepLinkExtraIfPresent(Intent intent) {
        Intent existingIntent = getIntent();
        if (existingIntent.hasExtra(DEEP_LINK_URI_KEY)) {
            intent.putExtra(DEEP_LINK_URI_KEY, existingIntent.getStringExtra(DEEP_LINK_URI_KEY));
        }
        // The caller profile is copied on its own check, so it is forwarded even without a
        // deep-link URI.
        if (existingIntent.hasExtra("callerProfileExtra")) {
            intent.putExtra("callerProfileExtra", existingIntent.getSerializableExtra("callerProfileExtra"));
        }
    }

    protected AVCApplicationComponent getComponent() {
        // Returns null if called before AVCApplication.onCreate has built the component.
        return ((AVCApplication)getApplicationContext()).getAvcApplicationComponent();
    }

    protected String getServiceTypeName(AVCStorageUtility avcStorageUtility) {
        if (isDeepLinkFlow()) {
            // In a deep-link flow the caller profile extra must be present, because its call type
            // is read without a null check.
            CallerProfile callerProfile = (CallerProfile) getIntent()
                    .getSerializableExtra("callerProfileExtra");
            return callerProfile.getCallType().getName();
        } else {
            // Outside a deep link, the name comes from the stored common profile, resolved through
            // apiService.
            return avcStorageUtility.getCommonProfile().getServiceTypeName(apiService);
        }
    }

    protected void showAlertBanner(TextView alertBanner){
        boolean isShowing = remoteConfigWrapper.showAlertBanner();
        String alertMsg = remoteConfigWrapper.getAlertBannerMessage();
        // The banner is only ever shown here, never hidden. It keeps its layout visibility unless
        // remote config enables it with a non-empty message.
        if (isShowing && alertMsg != null && !alertMsg.isEmpty()) {
            alertBanner.setText(alertMsg);
            alertBanner.setVisibility(View.VISIBLE);
        }
    }

    private String getBackActionTriggerString(boolean physical) {
        return physical
                ? "physical"
                : "back_arrow";
    }

}
