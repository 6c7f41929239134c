/*
 * Collects the answers needed before a video call for the selected company: call type, the
 * network-participant (GHRN) answer and, when shown, the CAT question. Each answer is picked in a
 * child activity started for a result and written back into its edit text in onActivityResult.
 * onCreate loads the company, its call types and the previously stored CompanyInformation.
 * onNextClicked validates the fields, maps the chosen call type name to an id, saves only when
 * something differs from the stored snapshot, then replaces this screen with InitiateCallActivity.
 * Going back during the set-up flow, when the intent has no "editExtra", clears the selected
 * company.
 */
package com.caldevo.avc.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.fragments.EstimateShareDialog;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.CompanyInformation;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyInformationActivity extends AVCActivity implements EstimateShareDialog.EstimateShareListener {

    public static final String CALL_TYPE_EXTRA = "CALL_TYPE_EXTRA";
    public static final String ESTIMATION_PLATFORM_EXTRA = "ESTIMATION_PLATFORM_EXTRA";
    /**
     * These request codes let onActivityResult tell the three picker results apart, so each must
     * stay distinct.
     */
    private static final int CALL_TYPE_REQUEST_CODE = 18;
    private static final int GHRN_REQUEST_CODE = 19;
    private static final int CAT_QUESTION_REQUEST_CODE = 24;
    @BindView(R.id.alert_banner)
    protected TextView alertBanner;
    @BindView(R.id.company_information_call_type_layout)
    protected TextInputLayout callTypeLayout;
    @BindView(R.id.company_information_call_type_edit_text)
    protected TextInputEditText callTypeEditText;
    @BindView(R.id.company_information_header_text)
    protected TextView headerText;
    @BindView(R.id.company_information_ghrn_layout)
    protected TextInputLayout ghrnLayout;
    @BindView(R.id.company_information_ghrn_edit_text)
    protected TextInputEditText ghrnEditText;
    @BindView(R.id.company_information_cat_question_layout)
    protected TextInputLayout catQuestionLayout;
    @BindView(R.id.company_information_cat_question_edit_text)
    protected TextInputEditText catQuestionEditText;
    @BindView(R.id.company_information_cat_question_hint)
    protected TextView catQuestionHintText;
    @Inject
    protected AVCStorageUtility avcStorageUtility;
    @Inject
    protected RemoteConfigWrapper remoteConfigWrapper;
    @Inject
    protected AVCPermissionsUtility avcPermissionsUtility;
    /**
     * Filled once in onCreate from apiService and used only to turn the chosen call type name into
     * its id.
     */
    private final List<CallType> callTypes = new ArrayList<>();
    public static final String GHRN_EXTRA = "GHRN_EXTRA";
    public static final String CAT_QUESTION_EXTRA = "CAT_QUESTION_EXTRA";
    /**
     * validateCompanyInformation reads this to decide whether the GHRN field or the CAT question
     * field must be filled; hideCATQuestionFields sets it to true.
     */
    private boolean ghrnVisible = true;
    /**
     * Snapshot of what was stored for this company when the screen opened;
     * saveCompanyInformationIfChanged compares the new answers against it.
     */
    private CompanyInformation oldCompanyInformation;
    private CompanyConfiguration selectedCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        selectedCompany = apiService.getSelectedCompany();

        // Stops before any view setup when checkSelectedCompanyExists() reports true or no company
        // is selected, so the lines below can use selectedCompany freely.
        if (checkSelectedCompanyExists() || selectedCompany == null) {
            return;
        }

        callTypes.addAll(apiService.getCallTypes());
        oldCompanyInformation = avcStorageUtility.getCompanyInformation(this.selectedCompany.getId());

        enableUpButton();

        String companyName = selectedCompany.getCompanyName();
        setTitle(getString(R.string.company_information_title, companyName));

        headerText.setText(getString(R.string.company_information_header_text, companyName));

        hideCATQuestionFields();

        ghrnLayout.setHint(getAlternateGHRNLabelName(selectedCompany));

        TextView inquiryBannerNumber = findViewById(R.id.inquiry_banner_number);
        // ACTION_DIAL opens the dialer with the banner's number filled in rather than placing the
        // call, so no call permission is needed.
        inquiryBannerNumber.setOnClickListener(v -> {
            analyticsManager.logEvent("inquiry_banner_company_info_call_action");
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + inquiryBannerNumber.getText()));
            CompanyInformationActivity.this.startActivity(callIntent);
        });

        showAlertBanner(alertBanner);
    }

    private String getAlternateGHRNLabelName(CompanyConfiguration selectedCompany) {
        return selectedCompany.getAlternateGHRNLabelName();
    }

    @OnClick(R.id.company_information_cat_question_edit_text)
    public void onCATQuestionClicked() {
        // The current answer goes to the picker, and the reply comes back under the same extra
        // key.
        Intent intent = new Intent(this, CATQuestionActivity.class)
                .putExtra(CAT_QUESTION_EXTRA, getCatQuestionAnswer());
        startActivityForResult(intent, CAT_QUESTION_REQUEST_CODE);
    }

    @OnClick(R.id.company_information_ghrn_edit_text)
    public void onGHRNClicked() {
        // HINT_EXTRA carries the company's own label for this field, so the picker shows the same
        // hint as this screen.
        Intent intent = new Intent(this, NetworkParticipantActivity.class)
                .putExtra(GHRN_EXTRA, getGHRNAnswer())
                .putExtra("HINT_EXTRA", getAlternateGHRNLabelName(selectedCompany));
        startActivityForResult(intent, GHRN_REQUEST_CODE);
    }

    @OnClick(R.id.company_information_call_type_edit_text)
    public void onCallTypeClicked() {
        Intent intent = new Intent(this, CallTypeListActivity.class).putExtra(CALL_TYPE_EXTRA, getCallTypeName());
        startActivityForResult(intent, CALL_TYPE_REQUEST_CODE);
    }

    @OnClick(R.id.company_information_next_button)
    public void onNextClicked() {
        // validateCompanyInformation returns true when something is missing; the empty fields
        // already show their error, so nothing is saved or started.
        if (validateCompanyInformation()) {
            return;
        }
        // The answers are compared with the localized yes strings, so any other text, including an
        // empty field, counts as false.
        boolean isNetworkParticipant = getString(R.string.network_participant_yes).equals(getGHRNAnswer());

        boolean isCatastropheCall = getString(R.string.cat_question_yes).equals(getCatQuestionAnswer());

        String callTypeName = getCallTypeName();
        // Yields -1 when the name matches none of the loaded call types, and that -1 is then
        // passed on to be saved.
        long callTypeId = getCallTypeId(callTypeName, callTypes);

        //Only save when a company is selected.
        if (apiService.getSelectedCompany() != null) {
            saveCompanyInformationIfChanged(isNetworkParticipant, isCatastropheCall, callTypeName, callTypeId);
        }

        // finish() in goToInitiateCall removes this screen, so going back from the call screen
        // does not return here.
        goToInitiateCall();
    }

    @Override
    public void onContinueWithVAClick(DialogFragment dialogFragment) {
        goToInitiateCall();
    }

    @Override
    public void onCCCEstimateShareClick(DialogFragment dialogFragment) {
        // The estimate-share URL comes from remote config and is opened by whichever app handles
        // ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfigWrapper.getEstimateShareUrl()));
        startActivity(browserIntent);
    }

    private boolean isAutoServiceType() {
        return "Auto claims".equalsIgnoreCase(avcStorageUtility.getCommonProfile().getServiceTypeName(apiService));
    }

    /**
     * Logs which of the three answers differ from the stored snapshot, then writes all of them
     * only if at least one differs.
     */
    void saveCompanyInformationIfChanged(boolean isNetworkParticipant, boolean isCatastropheCall, String callTypeName, long callTypeId) {
        Boolean oldNetworkParticipant = oldCompanyInformation.getNetworkParticipant();
        Boolean oldCatastropheCall = oldCompanyInformation.getCatastropheCall();

        // Boxing callTypeId lets equals compare by value; a stored null never equals it, so it
        // counts as changed.
        boolean callTypeChanged = !Long.valueOf(callTypeId).equals(oldCompanyInformation.getCallTypeId());
        // The null check comes first because != between a Boolean and a boolean unboxes the
        // Boolean; a missing stored value counts as changed. Example: stored TRUE and new true
        // give false.
        boolean networkParticipantChanged = oldNetworkParticipant == null || oldNetworkParticipant != isNetworkParticipant;
        boolean catastropheCallChanged = oldCatastropheCall == null || oldCatastropheCall != isCatastropheCall;

        Bundle bundle = new Bundle(3);
        bundle.putBoolean("call_type_changed", callTypeChanged);
        bundle.putBoolean("network_participant_changed", networkParticipantChanged);
        bundle.putBoolean("catastrophe_call_changed", catastropheCallChanged);

        analyticsManager.logEvent("save_company_information_action", bundle);

        if (callTypeChanged || networkParticipantChanged || catastropheCallChanged) {
            avcStorageUtility.saveCompanyInformation(this.selectedCompany.getId(), isCatastropheCall, isNetworkParticipant, callTypeId, callTypeName);
        }
    }

    /**
     * Returns true when the field is empty and sets the shared error text; otherwise it clears the
     * error.
     */
    private boolean validateField(TextInputLayout layout, TextInputEditText editText) {
        if (editText.getText().toString().isEmpty()) {
            layout.setError(getString(R.string.generic_selection_error));
            return true;
        }
        layout.setError(null);
        return false;
    }

    /**
     * Returns true when the form is invalid. validateField sits on the left of every && and ||, so
     * all three fields are checked and each shows or clears its error every time. With ghrnVisible
     * true, catQuestionFormInvalid is always false, and the result is true only if the call type
     * or GHRN field is empty. With it false, the CAT question field takes the GHRN field's place.
     */
    private boolean validateCompanyInformation() {
        boolean catQuestionFormInvalid = validateField(catQuestionLayout, catQuestionEditText) && !ghrnVisible;
        boolean ghrnInFormInvalid = validateField(ghrnLayout, ghrnEditText) && ghrnVisible || catQuestionFormInvalid;
        return validateField(callTypeLayout, callTypeEditText) || ghrnInFormInvalid;
    }

    private String getCallTypeName() {
        return callTypeEditText.getText().toString();
    }

    String getGHRNAnswer() {
        return ghrnEditText.getText().toString();
    }

    private String getCatQuestionAnswer() {
        return catQuestionEditText.getText().toString();
    }

    @Override
    protected void goBack(boolean physical) {
        // The company choice is undone on back only in the set-up flow; when the screen was opened
        // for editing, the choice is kept.
        if (isSetUpFlow()) {
            clearSelectedCompany();
        }
        super.goBack(physical);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each picker's answer is copied into its field only on RESULT_OK, so a cancelled picker
        // leaves the previous value; setErrorEnabled(false) also drops the space the error text
        // held.
        if (requestCode == CAT_QUESTION_REQUEST_CODE && resultCode == RESULT_OK) {
            String catQuestionAnswer = data.getStringExtra(CAT_QUESTION_EXTRA);
            catQuestionEditText.setText(catQuestionAnswer);
            catQuestionLayout.setError(null);
            catQuestionLayout.setErrorEnabled(false);
        }
        if (requestCode == GHRN_REQUEST_CODE && resultCode == RESULT_OK) {
            String ghrnAnswer = data.getStringExtra(GHRN_EXTRA);
            ghrnEditText.setText(ghrnAnswer);
            ghrnLayout.setError(null);
            ghrnLayout.setErrorEnabled(false);
        }
        if (requestCode == CALL_TYPE_REQUEST_CODE && resultCode == RESULT_OK) {
            String callTypeName = data.getStringExtra(CALL_TYPE_EXTRA);
            callTypeEditText.setText(callTypeName);
            callTypeLayout.setError(null);
            callTypeLayout.setErrorEnabled(false);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void hideCATQuestionFields() {
        ghrnVisible = true;

        catQuestionEditText.setVisibility(View.GONE);
        catQuestionLayout.setVisibility(View.GONE);
        catQuestionHintText.setVisibility(View.GONE);
    }

    /**
     * The first call type whose name equals callTypeName wins, and TextUtils.equals treats two
     * nulls as equal. Example: for types [(3, "Repair")], the name "Repair" gives 3 and "Other"
     * gives -1.
     */
    private static long getCallTypeId(String callTypeName, List<CallType> callTypes) {
        for (CallType callType : callTypes) {
            if (TextUtils.equals(callType.getName(), callTypeName)) {
                return callType.getId();
            }
        }
        return -1;
    }

    @Override
    protected void goToProfile() {
        // Opens the profile with "editExtra", the same key that isSetUpFlow checks on this
        // screen's own intent.
        startActivity(new Intent(this, ProfileActivity.class)
                .putExtra("editExtra", true)
        );
    }

    private void goToInitiateCall() {
        startActivity(new Intent(this, InitiateCallActivity.class));
        finish();
    }

    private boolean isSetUpFlow() {
        // An intent without "editExtra" marks the first-time set-up path.
        return !getIntent().hasExtra("editExtra");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_information;
    }

    @Override
    protected boolean hasBasicOptionsMenu() {
        return true;
    }

}
