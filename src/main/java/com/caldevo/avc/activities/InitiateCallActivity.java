/*
 * Lets the user start a call for the company that apiService has selected, using two fragments
 * that share one container and are switched by a TabLayout. onCreate adds both fragments, or
 * recovers them after a recreation, then sets the tab text and wires the listeners. onPostCreate
 * calls showFragment for the selected tab, which sets shownFragment before the next button or a
 * claim validation answer can use it. Server answers come back through the overrides: a claim
 * validation result goes to the shown fragment, and a reconnected call opens CallActivity or
 * PermissionActivity. Errors for the two request types go to the matching fragment, and any other
 * error goes to the base handling.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.caldevo.avc.R;
import com.caldevo.avc.exception.ValidationException;
import com.caldevo.avc.fragments.ClaimNumberFragment;
import com.caldevo.avc.fragments.DirectConnectFragment;
import com.caldevo.avc.fragments.InitiateCallFragmentInterface;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.ServiceEnums;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;

import javax.inject.Inject;

/**
 * Starts a call with the selected company: the claim number tab (ClaimNumberFragment, which the
 * server checks for companies that validate claims) or the direct-connect code tab
 * (DirectConnectFragment, which reconnects to a call a representative set up). One of the two is
 * shown at a time; the next button acts for the shown one, and the API answers go to it.
 */
public class InitiateCallActivity extends AVCActivity {
    /**
     * The tags let the fragment manager hand back the same fragment instances after the activity
     * is recreated, so they must match between the add and the lookups.
     */
    private static final String CLAIM_NUMBER_TAG = "ClaimNumberFragment";
    private static final String DIRECT_CONNECT_TAG = "DirectConnectFragment";
    /**
     * Tab index of the direct-connect code tab; tab 0 is the claim number tab, whose text is set
     * below.
     */
    private static final int DIRECT_CONNECT_TAB = 1;

    @Inject
    SharedPreferences preferences;
    @Inject
    AVCPermissionsUtility avcPermissionsUtility;
    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    BuildConfigUtility buildConfigUtility;

    private ClaimNumberFragment claimNumberFragment;
    private DirectConnectFragment directConnectFragment;
    /**
     * Set only by showFragment, so it stays null until onPostCreate runs; the next button and
     * onClaimNumberValidationResponse both dereference it.
     */
    private InitiateCallFragmentInterface shownFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that every injected field, including the ones
        // the base class declares, is set before the base code runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        CompanyConfiguration selectedCompany = apiService.getSelectedCompany();
        // Returns before any fragment is set up when checkSelectedCompanyExists reports no company
        // or none is selected; both fragment fields then stay null, which onPostCreate tests.
        if (checkSelectedCompanyExists() || selectedCompany == null) {
            return;
        }

        enableUpButton();
        setTitle(R.string.initiate_call_title);
        ((TextView) findViewById(R.id.initiate_call_header_text))
                .setText(getString(R.string.initiate_call_header, selectedCompany.getCompanyName()));

        // Both fragments stay added (restored ones after a recreation are reused); onPostCreate
        // shows the one of the selected tab, once their views exist.
        if (savedInstanceState == null) {
            claimNumberFragment = ClaimNumberFragment.newInstance(selectedCompany.getCompanyName());
            directConnectFragment = DirectConnectFragment.newInstance();
            Bundle args = new Bundle();
            args.putBoolean("showClaimNumberHint", true);
            // The arguments are attached before the commit below, because a fragment's arguments
            // cannot be replaced once it has been added and its state saved.
            directConnectFragment.setArguments(args);
            // The commit is asynchronous, so the fragments' views do not exist yet; that is why
            // showing one waits for onPostCreate.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, claimNumberFragment, CLAIM_NUMBER_TAG)
                    .add(R.id.fragment_container, directConnectFragment, DIRECT_CONNECT_TAG)
                    .commit();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The casts rely on each tag always being added with the fragment class it names.
            claimNumberFragment = (ClaimNumberFragment) fragmentManager.findFragmentByTag(CLAIM_NUMBER_TAG);
            directConnectFragment = (DirectConnectFragment) fragmentManager.findFragmentByTag(DIRECT_CONNECT_TAG);
        }

        TabLayout tabLayout = findViewById(R.id.initiate_call_tabs);
        // Tab 0's title is a format string filled with the reference number wording from
        // buildConfigUtility.
        tabLayout.getTabAt(0).setText(getString(R.string.initiate_call_claim_number_tab,
                buildConfigUtility.getReferenceNumberString(getResources())));
        // Hold-the-line on the call ended screen sends the user here to enter the code they get.
        if (getIntent().getBooleanExtra("goToPasscode", false)) {
            // This selection happens before the listener is added, so it logs nothing and does not
            // call showFragment; onPostCreate reads the selected position instead.
            tabLayout.getTabAt(DIRECT_CONNECT_TAB).select();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == DIRECT_CONNECT_TAB) {
                    analyticsManager.logEvent("direct_connect_code_tab_action");
                }
                // Any position other than 1 (that is, 0) shows the claim number fragment.
                showFragment(tab.getPosition() == DIRECT_CONNECT_TAB);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The click is delegated to whichever fragment is currently shown.
        findViewById(R.id.initiate_call_next_button).setOnClickListener(v -> shownFragment.onNextClicked());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Nothing to show when onCreate left for the splash screen.
        if (claimNumberFragment != null) {
            TabLayout tabLayout = findViewById(R.id.initiate_call_tabs);
            // For example, when goToPasscode selected tab 1, the result is true and the
            // direct-connect fragment is shown.
            showFragment(tabLayout.getSelectedTabPosition() == DIRECT_CONNECT_TAB);
        }
    }

    private void showFragment(boolean directConnect) {
        Fragment shown = directConnect ? directConnectFragment : claimNumberFragment;
        Fragment hidden = directConnect ? claimNumberFragment : directConnectFragment;
        // commitNow applies the show and the hide synchronously, so the visibility has changed by
        // the time shownFragment is updated and this method returns; both fragment fields must be
        // non-null.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
        // The cast requires both fragment classes to implement InitiateCallFragmentInterface.
        shownFragment = (InitiateCallFragmentInterface) shown;
    }

    @Override
    public void onClaimNumberValidationResponse(boolean isValid, String claimNumber) {
        // The answer goes to whichever fragment is shown when it arrives, not necessarily the
        // claim number fragment.
        shownFragment.onClaimNumberValidityResponse(isValid, claimNumber);
    }

    @Override
    public void onCallReconnected(VideoCallInfo videoCallInfo) {
        // Goes straight to the call only when permissions were granted earlier. Otherwise it asks
        // for them first.
        final Class<?> activityToLaunch = avcPermissionsUtility.havePermissionsBeenGrantedPreviously(this)
                ? CallActivity.class
                : PermissionActivity.class;

        Intent intent = new Intent(this, activityToLaunch);
        // PermissionActivity copies all of its intent extras into the CallActivity intent, so the
        // call info reaches the call on either path.
        intent.putExtra("videoCallInfoExtra", videoCallInfo);
        startActivity(intent);
    }

    @Override
    public void handleError(Throwable throwable, ServiceEnums.RequestType requestType) {
        // A failed claim validity request reaches the claim fragment whatever the throwable is. A
        // reconnect failure reaches the direct-connect fragment only when it is a
        // ValidationException; any other reconnect error, such as a network error, falls through
        // to super.
        if (ServiceEnums.RequestType.CLAIM_NUMBER_VALIDITY.equals(requestType)) {
            claimNumberFragment.handleRequestFailure();
        } else if (ServiceEnums.RequestType.RECONNECT_CALL.equals(requestType) && throwable instanceof ValidationException) {
            directConnectFragment.handleValidationError();
        } else {
            super.handleError(throwable, requestType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_initiate_call;
    }

    @Override
    protected boolean hasBasicOptionsMenu() {
        return true;
    }
}
