/*
 * onCreate builds an empty company grid and shows the direct-connect button only when remote
 * config's flag allows it. It also wires the edit button to ServiceQuestionsActivity, then calls
 * requestCompanies. Answers arrive through onCompaniesDataReady, onCallTypesResponse and
 * handleError, and each of these moves to the UI thread and dismisses the single loading dialog.
 * pickedCompany carries the tapped company from onCompanyPicked to onContinueToVideoCallClick.
 * Returning from the edit screen reloads the list for the possibly changed state and service type.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.R;
import com.caldevo.avc.adapters.CompanyListAdapter;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.fragments.InquiryBannerDialog;
import com.caldevo.avc.fragments.InquiryBannerDialog_MembersInjector;
import com.caldevo.avc.fragments.LoadingCompanyDialog;
import com.caldevo.avc.helper.RequestCodes;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.ServiceEnums;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the companies that serve the saved state and service type. A picked company first shows
 * the inquiry banner; continuing selects it on apiService, which loads its call types, and the
 * company's information screen opens once they arrive.
 */
public class MultiCompanyActivity extends AVCActivity implements InquiryBannerDialog.InquiryBannerListener {
    /**
     * The dialog tags name the fragments in the fragment manager when they are shown.
     */
    private static final String LOADING_DIALOG_TAG = "LOADING_COMPANY_DIALOG";
    private static final String INQUIRY_BANNER_TAG = "INQUIRY_BANNER_DIALOG";

    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    APIService apiService;
    @Inject
    SharedPreferences preferences;
    @Inject
    RemoteConfigWrapper remoteConfigWrapper;

    private TextView headerText;
    private CompanyListAdapter companyListAdapter;
    /**
     * The company picked while the inquiry banner is up; it is selected only on continue.
     */
    private CompanyConfiguration pickedCompany;
    /**
     * Non-null exactly while a loading dialog is up; showLoadingDialog and dismissLoadingDialog
     * keep it in step, so at most one loading dialog shows at a time.
     */
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate so that the base class's fields are ready when its own
        // onCreate runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        headerText = findViewById(R.id.multiple_company_header_text);

        // The adapter starts with an empty list, which onCompaniesDataReady replaces; the
        // anonymous subclass routes each tapped item to onCompanyPicked.
        companyListAdapter = new CompanyListAdapter(this, R.layout.company_grid_view_item, new ArrayList<>()) {
            @Override
            public void onItemSelected(CompanyConfiguration companyConfiguration) {
                onCompanyPicked(companyConfiguration);
            }
        };
        GridView companyGridView = findViewById(R.id.company_grid_view);
        companyGridView.setAdapter(companyListAdapter);

        View directConnectButton = findViewById(R.id.multiple_company_direct_connect_button);
        // Only when the flag is on does this make the button visible and give it a click action;
        // otherwise the button keeps the layout's visibility and has no listener.
        if (remoteConfigWrapper.getDirectConnectFeatureFlag()) {
            directConnectButton.setVisibility(View.VISIBLE);
            directConnectButton.setOnClickListener(v -> {
                analyticsManager.logEvent("i_have_a_direct_connect_code_action");
                startActivity(new Intent(this, DirectConnectActivity.class));
            });
        }

        findViewById(R.id.multiple_company_edit_button).setOnClickListener(v -> {
            analyticsManager.logEvent("edit_state_and_service_type_action");
            // The request code is what lets onActivityResult recognise the return from this edit
            // and reload the companies.
            startActivityForResult(new Intent(this, ServiceQuestionsActivity.class).putExtra("editExtra", true),
                    RequestCodes.SET_SERVICE_QUESTIONS_REQUEST_CODE);
        });

        // Loads the first list; the same method runs again after each edit.
        requestCompanies();
    }

    /**
     * Shows the state the list is for and asks for the companies of the saved service type and
     * state; the answer comes back in onCompaniesDataReady.
     */
    private void requestCompanies() {
        // The header's state name is read from preferences, while the request below takes the
        // state from the stored common profile.
        headerText.setText(getString(R.string.multiple_company_header,
                PreferencesUtils.getStateNameFromPreferences(preferences, getResources())));
        // The dialog is shown before the request so that the answer callback has a dialog to
        // dismiss; if one is already up, it is reused.
        showLoadingDialog();
        CommonProfile profile = avcStorageUtility.getCommonProfile();
        apiService.requestCompanies(profile.getServiceType(), profile.getState());
    }

    @Override
    public void onCompaniesDataReady(boolean success, List<CompanyConfiguration> companies) {
        // Sorting a copy leaves the caller's list unchanged; companies must not be null, or the
        // copy constructor throws.
        List<CompanyConfiguration> sortedCompanies = new ArrayList<>(companies);
        // The grid shows the companies in the order defined by CompanyConfigurationComparator.
        Collections.sort(sortedCompanies, new CompanyConfiguration.CompanyConfigurationComparator());
        // Answers may come in on another thread, as DirectConnectActivity notes, so the views are
        // changed on the UI thread.
        runOnUiThread(() -> {
            dismissLoadingDialog();
            companyListAdapter.setItemList(sortedCompanies);
        });
    }

    private void onCompanyPicked(CompanyConfiguration companyConfiguration) {
        analyticsManager.logEventWithStringParam("select_company_action", "company_name", companyConfiguration.getCompanyName());
        // Kept until the user continues, because the company is only selected in
        // onContinueToVideoCallClick.
        pickedCompany = companyConfiguration;
        InquiryBannerDialog inquiryBannerDialog = new InquiryBannerDialog();
        // The dialog is created with new rather than through the component, so its
        // analyticsManager is set by hand with its generated injector.
        InquiryBannerDialog_MembersInjector.injectAnalyticsManager(inquiryBannerDialog, analyticsManager);
        inquiryBannerDialog.show(getSupportFragmentManager(), INQUIRY_BANNER_TAG);
    }

    @Override
    public void onContinueToVideoCallClick(DialogFragment dialog) {
        // The banner is dismissed before the loading dialog appears, so the two are never shown
        // together.
        dialog.dismiss();
        showLoadingDialog();
        // Clearing first drops an earlier company's call types, so this loads the picked company's
        // for the saved service type; onCallTypesResponse goes on from here.
        clearSelectedCompany();
        apiService.setSelectedCompany(pickedCompany.getId());
    }

    @Override
    public void onBackClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCallNumberClick(DialogFragment dialog) {
        analyticsManager.logEvent("inquiry_banner_phone_call_action");
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        callIntent.setData(Uri.parse("tel:" + getString(R.string.inquiry_banner_phone_number)));
        startActivity(callIntent);
    }

    @Override
    public void onCallTypesResponse(List<CallType> callTypes, boolean success) {
        // UI changes happen on the UI thread because this answer may arrive on another thread.
        runOnUiThread(() -> {
            dismissLoadingDialog();
            CompanyConfiguration selectedCompany = apiService.getSelectedCompany();
            // With no company selected, the loading dialog is gone and the user stays on the list.
            if (selectedCompany == null) {
                return;
            }
            // AllstateInformationActivity and ClaimNumberFragment hold this company's questions.
            Class<?> informationActivity = "Allstate".equalsIgnoreCase(selectedCompany.getCompanyName())
                    ? AllstateInformationActivity.class
                    : CompanyInformationActivity.class;
            startActivity(new Intent(this, informationActivity));
        });
    }

    @Override
    public void handleError(Throwable error, ServiceEnums.RequestType requestType) {
        // The dialog is dismissed before the base error handling runs, both on the UI thread.
        runOnUiThread(() -> {
            dismissLoadingDialog();
            super.handleError(error, requestType);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ServiceQuestionsActivity finishes without a result when editing, so any return reloads.
        if (requestCode == RequestCodes.SET_SERVICE_QUESTIONS_REQUEST_CODE) {
            requestCompanies();
        }
        // super runs after the reload for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showLoadingDialog() {
        // For example, if requestCompanies runs while a dialog from an earlier request is still
        // up, no second dialog is stacked on top.
        if (loadingDialog == null) {
            loadingDialog = LoadingCompanyDialog.newInstance(isRunningTest());
            loadingDialog.show(getSupportFragmentManager(), LOADING_DIALOG_TAG);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss also works after the activity's state has been saved, for
            // example when an answer arrives while it is in the background; plain dismiss would
            // throw there.
            loadingDialog.dismissAllowingStateLoss();
            // Clearing the field lets the next showLoadingDialog create a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_company;
    }

    @Override
    protected boolean hasBasicOptionsMenu() {
        return true;
    }
}
