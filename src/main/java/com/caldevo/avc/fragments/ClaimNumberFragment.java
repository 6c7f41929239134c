/*
 * Collects a claim or reference number, checks it locally, and then either opens
 * OnboardingActivity with it directly or, for one specific company name, sends it to APIService
 * and waits for onClaimNumberValidityResponse or handleRequestFailure to report back. A loading
 * dialog is shown at the start of onNextClicked and must be dismissed on every exit path, so the
 * dialogFragment field links the show and hide calls. Dagger fills the injected fields in
 * onAttach, ButterKnife binds the views in onCreateView, and onViewCreated then uses both to build
 * the input hint.
 */
package com.caldevo.avc.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.activities.OnboardingActivity;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.helper.NumberConstants;
import com.caldevo.avc.models.ClaimNumberValidityRequest;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.BuildConfigUtility;

import javax.inject.Inject;

public class ClaimNumberFragment extends Fragment implements InitiateCallFragmentInterface {

    /**
     * Bundle key written only by newInstance and read back in onCreateView.
     */
    public static final String COMPANY_NAME_EXTRA = "COMPANY_NAME_EXTRA";

    @BindView(R.id.claim_number_layout)
    protected TextInputLayout claimLayout;
    @BindView(R.id.claim_number_edit_text)
    protected TextInputEditText claimEditText;
    @BindView(R.id.layout_call_allstate_upon_claim_no_error)
    protected LinearLayout claimNumberErrorMessageLayout;

    /**
     * Empty when the argument key is absent; left unset when the fragment has no arguments bundle
     * at all.
     */
    private String companyName;

    /**
     * Holds the dialog from the most recent showLoadingIndicator so hideLoadingIndicator can
     * dismiss that same instance.
     */
    private DialogFragment dialogFragment;

    @Inject
    protected BuildConfigUtility buildConfigUtility;
    @Inject
    protected APIService apiService;
    @Inject
    protected AnalyticsManager analyticsManager;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_number, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            // With the "" default, a missing key gives an empty name, which takes the
            // direct-navigation branch in onNextClicked.
            companyName = getArguments().getString(COMPANY_NAME_EXTRA, "");
        }
        return view;
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs here, before onCreateView and onViewCreated, so buildConfigUtility is
        // ready when the hint is built.
        super.onAttach(context);

        // Inject Dagger dependencies.
        ((AVCApplication) context.getApplicationContext()).getAvcApplicationComponent().inject(this);
    }

    /**
     * Keeps the company name in the arguments bundle so it survives the framework recreating the
     * fragment.
     */
    public static ClaimNumberFragment newInstance(final String companyName) {
        Bundle args = new Bundle(1);
        args.putString(COMPANY_NAME_EXTRA, companyName);
        ClaimNumberFragment fragment = new ClaimNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The hint text embeds the reference-number label supplied by buildConfigUtility, the same
        // label used in the missing-number error.
        claimLayout.setHint(getString(R.string.initiate_call_claim_number_hint, buildConfigUtility.getReferenceNumberString(getResources())));

        claimLayout.setError(null);
    }

    @Override
    public void onNextClicked() {
        // The dialog is shown before validation, so each branch must dismiss it: the invalid
        // branch does so at once, the direct branch in gotoStartCallActivity, and the remote
        // branch later in onClaimNumberValidityResponse or handleRequestFailure.
        showLoadingIndicator();

        // Trimming turns "  AB12 " into "AB12"; input made only of spaces becomes empty and fails
        // the missing-number check.
        final String claimNumber = claimEditText.getText().toString().trim();

        // Every attempt is logged, including ones that then fail validation.
        analyticsManager.logEventWithStringParam("initiate_queued_call_action", "claim_number", claimNumber);

        if (!isClaimNumberValid(claimNumber)) {
            analyticsManager.logEvent("claim_number_validation_failure");
            hideLoadingIndicator();
        } else if (companyName.equalsIgnoreCase("allstate")) {
            ClaimNumberValidityRequest claimNumberValidityRequest = new ClaimNumberValidityRequest();
            claimNumberValidityRequest.setClaimNumber(claimNumber);
            // Nothing is returned here, so the loading dialog stays up until the response or
            // failure callback arrives.
            apiService.validateClaimNumber(claimNumberValidityRequest);
        } else {
            gotoStartCallActivity(claimNumber);
        }
    }

    /**
     * Dismisses the loading dialog, then opens OnboardingActivity with the number under the
     * "referenceNumberExtra" key.
     */
    private void gotoStartCallActivity(String claimNumber) {
        hideLoadingIndicator();
        final Intent intent = new Intent(getActivity(), OnboardingActivity.class);
        intent.putExtra("referenceNumberExtra", claimNumber);
        getActivity().startActivity(intent);
    }

    /**
     * Clears any earlier error, then checks emptiness before length; the first failing rule sets
     * the error and returns false. A number exactly NumberConstants.MAX_CLAIM_NUMBER_CHARS long
     * passes, and one character more fails.
     */
    private boolean isClaimNumberValid(final String claimNumberString) {
        claimLayout.setError(null);

        final String referenceNumberString = buildConfigUtility.getReferenceNumberString(getResources());

        if (claimNumberString.isEmpty()){
            claimLayout.setError(getResources().getString(R.string.claim_number_missing, referenceNumberString));
            return false;
        }

        if (claimNumberString.length() > NumberConstants.MAX_CLAIM_NUMBER_CHARS){
            claimLayout.setError(getResources().getString(R.string.claim_number_invalid_maximum_chars));
            return false;
        }

        return true;
    }

    /**
     * Part of InitiateCallFragmentInterface; empties the input box.
     */
    @Override
    public void clearText() {
        claimEditText.setText("");
    }

    /**
     * Receives the remote verdict: a valid number navigates on and hides the error panel, while an
     * invalid one sets an error and shows the panel with its dial link.
     */
    @Override
    public void onClaimNumberValidityResponse(boolean isValid, String claimNumber) {
        if (isValid) {
            claimLayout.setError(null);
            gotoStartCallActivity(claimNumber);
            hideClaimNumberErrorLayout();
        } else {
            claimLayout.setError(getResources().getString(R.string.enter_valid_claim_number));
            showClaimNumberErrorLayout();
        }
        hideLoadingIndicator();
    }

    private void hideClaimNumberErrorLayout() {
        claimNumberErrorMessageLayout.setVisibility(View.GONE);
    }

    private void showClaimNumberErrorLayout() {
        claimNumberErrorMessageLayout.setVisibility(View.VISIBLE);
    }

    private void showLoadingIndicator() {
        // Each call replaces the field, so only the most recent dialog can be dismissed through
        // it.
        dialogFragment = LoadingCompanyDialog.newInstance(false);
        dialogFragment.show(getChildFragmentManager(), "");
    }

    private void hideLoadingIndicator() {
        dialogFragment.dismiss();
    }

    /**
     * Used when the validation request fails; it only dismisses the loading dialog and leaves the
     * input and any error unchanged.
     */
    public void handleRequestFailure() {
        hideLoadingIndicator();
    }

    /**
     * ButterKnife wires this to the dial link inside the error panel; ACTION_DIAL opens the dialer
     * with the number filled in but does not place the call.
     */
    @OnClick(R.id.claim_no_error_call_us_number)
    public void callAllstate() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:15555550100"));
        startActivity(intent);
    }
}
