/*
 * Lets the user pick a company from a grid of cached company configurations, and hands the rest of
 * the start to a DirectConnectFragment hosted in fragment_container. Choosing a grid item records
 * the company in apiService and allows the start button to proceed; pressing it before any choice
 * shows an error message instead. Call-reconnect responses come back through overrides. The
 * claim-number validity result and validation errors go to the fragment. A reconnected call opens
 * CallActivity, or PermissionActivity when permissions were not granted before.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldevo.avc.R;
import com.caldevo.avc.adapters.CompanyListAdapter;
import com.caldevo.avc.exception.ValidationException;
import com.caldevo.avc.fragments.DirectConnectFragment;
import com.caldevo.avc.manager.AVCCacheManager;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.ServiceEnums;
import com.caldevo.avc.utilities.AVCPermissionsUtility;

import java.util.ArrayList;

import javax.inject.Inject;

public class DirectConnectActivity extends AVCActivity {

    @BindView(R.id.company_grid_view)
    protected GridView companyGridView;
    @BindView(R.id.start_video_button_direct_connect)
    protected Button nextButton;

    @Inject
    protected AVCCacheManager avcCacheManager;
    @Inject
    protected AVCPermissionsUtility avcPermissionsUtility;

    private CompanyListAdapter companyItemAdapter;
    private DirectConnectFragment directConnectFragment;

    /**
     * Set only by a grid selection; onNextClicked reads it to choose between passing control to
     * the fragment and showing the error message.
     */
    private boolean companyHasBeenSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        // INVISIBLE rather than GONE keeps the message's space in the layout, so showing it later
        // does not shift the grid.
        findViewById(R.id.company_selection_error_message).setVisibility(View.INVISIBLE);

        // The adapter starts empty and receives the cached list just below; onItemSelected is
        // where a tap on a grid item lands.
        companyItemAdapter = new CompanyListAdapter(this, R.layout.company_grid_view_item, new ArrayList<>(), true) {
            @Override
            public void onItemSelected(CompanyConfiguration item) {
                setSelectedCompany(item);
                DirectConnectActivity.this.apiService.setSelectedCompany(item.getId());
                DirectConnectActivity.this.findViewById(R.id.company_selection_error_message).setVisibility(View.INVISIBLE);

                DirectConnectActivity.this.companyHasBeenSelected = true;
            }
        };

        companyItemAdapter.setItemList(avcCacheManager.getCompanyConfigurations());

        companyGridView.setAdapter(companyItemAdapter);

        // After recreation the fragment restored from saved state is kept; only a first start adds one.
        directConnectFragment = (DirectConnectFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (directConnectFragment == null) {
            directConnectFragment = DirectConnectFragment.newInstance();
            final Bundle args = new Bundle();
            // Tells the fragment not to show its claim-number hint on this screen.
            args.putBoolean("showClaimNumberHint", false);
            directConnectFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, directConnectFragment).commit();
        }

        enableUpButton();
    }

    @OnClick(R.id.status_back_button)
    protected void onBackButtonClicked() {
        onBackPressed();
    }

    @OnClick(R.id.start_video_button_direct_connect)
    public void onNextClicked() {
        if (companyHasBeenSelected) {
            // Control passes to the fragment only once a company has been chosen.
            directConnectFragment.onNextClicked();
        } else {
            findViewById(R.id.company_selection_error_message).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClaimNumberValidationResponse(boolean isValid, String claimNumber) {
        // A reconnect's answer comes here first, expired or not; the fragment hides its dialog.
        directConnectFragment.onClaimNumberValidityResponse(isValid, claimNumber);
    }

    @Override
    public void onCallReconnected(VideoCallInfo videoCallInfo) {
        // Skips the permission screen when permissions were granted before; the call info is
        // handed on under "videoCallInfoExtra" either way.
        final Class<?> activityToLaunch = avcPermissionsUtility.havePermissionsBeenGrantedPreviously(this)
                ? CallActivity.class
                : PermissionActivity.class;

        Intent intent = new Intent(this, activityToLaunch);
        intent.putExtra("videoCallInfoExtra", videoCallInfo);
        startActivity(intent);
    }

    @Override
    public void handleError(Throwable throwable, ServiceEnums.RequestType requestType) {
        // Only a ValidationException from a RECONNECT_CALL request goes to the fragment, and
        // runOnUiThread runs it at once on the UI thread or posts it there otherwise. Every other
        // error goes to the base handling.
        if (ServiceEnums.RequestType.RECONNECT_CALL.equals(requestType) && throwable instanceof ValidationException) {
            runOnUiThread(() -> {
                directConnectFragment.handleValidationError();
            });
        } else {
            super.handleError(throwable, requestType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_connect;
    }

    @Override
    protected boolean hasBasicOptionsMenu() {
        return true;
    }
}
