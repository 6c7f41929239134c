/*
 * Collects per-company answers before a call: whether it is a catastrophe call, the vehicle type,
 * the caller type and, for repair facilities, the estimation platform. Each answer field opens its
 * own picker activity through startActivityForResult with a distinct request code, and
 * onActivityResult writes the returned text back into the field and clears its error. On Next the
 * fields are validated and the answers are compared with the company information loaded when the
 * screen opened; they are saved only if something differs. The flow then either shows an estimate
 * share dialog or moves on to InitiateCallActivity. The edit texts hold the current answers, so
 * every decision reads their text rather than separate state.
 */
package com.caldevo.avc.activities;

import android.app.Activity;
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
import com.caldevo.avc.helper.RequestCodes;
import com.caldevo.avc.models.CallType;
import com.caldevo.avc.models.CompanyConfiguration;
import com.caldevo.avc.models.CompanyInformation;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements EstimateShareListener so the dialog opened from onNextClicked can report which of its
 * two choices the user picked.
 */
public class AllstateInformationActivity extends AVCActivity implements EstimateShareDialog.EstimateShareListener {
    /**
     * Extra keys used both to pass the current answer to a picker and to read the answer it
     * returns, so a picker must reply under the same key.
     */
    public static final String CAT_QUESTION_EXTRA = "CAT_QUESTION_EXTRA";
    public static final String CALLER_TYPE_EXTRA = "CALLER_TYPE_EXTRA";
    public static final String ESTIMATION_PLATFORM_EXTRA = "ESTIMATION_PLATFORM_EXTRA";
    public static final String CALL_TYPE_EXTRA = "CALL_TYPE_EXTRA";

    @BindView(R.id.allstate_information_header_text)
    protected TextView headerText;

    @BindView(R.id.alert_banner)
    protected TextView alertBanner;

    @BindView(R.id.allstate_information_caller_type_question_layout)
    protected TextInputLayout callerTypeQuestionLayout;

    @BindView(R.id.allstate_information_caller_type_question_edit_text)
    protected TextInputEditText callerTypeQuestionEditText;

    @BindView(R.id.allstate_information_caller_type_question_hint)
    protected TextView callerTypeQuestionHint;

    @BindView(R.id.allstate_estimation_platform_question_layout)
    protected TextInputLayout estimationPlatformQuestionLayout;

    @BindView(R.id.allstate_estimation_platform_question_edit_text)
    protected TextInputEditText estimationPlatformQuestionEditText;

    @BindView(R.id.allstate_estimation_platform_question_hint)
    protected TextView estimationPlatformQuestionHint;

    @BindView(R.id.allstate_information_cat_question_layout)
    protected TextInputLayout catQuestionLayout;

    @BindView(R.id.allstate_information_cat_question_edit_text)
    protected TextInputEditText catQuestionEditText;

    @BindView(R.id.allstate_information_cat_question_hint)
    protected TextView catQuestionHintText;

    @BindView(R.id.allstate_information_vehicle_type_layout)
    protected TextInputLayout allstateVehicleTypeLayout;

    @BindView(R.id.allstate_information_vehicle_type_edit_text)
    protected TextInputEditText allstateVehicleTypeEditText;

    @BindView(R.id.allstate_information_vehicle_type_hint)
    protected TextView allstateVehicleTypeHintText;

    @Inject
    protected AVCStorageUtility avcStorageUtility;

    /**
     * Declared here as well as on AVCActivity, so this field hides the inherited one, and code in
     * this class reads this one.
     */
    @Inject
    protected RemoteConfigWrapper remoteConfigWrapper;

    @Inject
    protected AVCPermissionsUtility avcPermissionsUtility;

    /**
     * Read by shouldDisplayEstimateShareModal and saveCompanyInformationIfChanged, both of which
     * expect it to be non-null.
     */
    private CompanyConfiguration selectedCompany;
    /**
     * Company information loaded in onCreate and not reassigned anywhere else, so it stays the
     * baseline for change detection for the whole life of the activity.
     */
    private CompanyInformation oldCompanyInformation;
    /**
     * Call types from apiService, filled once in onCreate and searched by name to turn the chosen
     * vehicle type into an id.
     */
    private final List<CallType> vehicleTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        selectedCompany = apiService.getSelectedCompany();

        // When checkSelectedCompanyExists returns true, onCreate ends here and none of the views
        // below are set up.
        if (checkSelectedCompanyExists()) {
            return;
        }

        if (selectedCompany != null) {
            vehicleTypes.addAll(apiService.getCallTypes());
            oldCompanyInformation = avcStorageUtility.getCompanyInformation(selectedCompany.getId());
            enableUpButton();
            setTitle(getString(R.string.company_information_title, selectedCompany.getCompanyName()));
            headerText.setText(getString(R.string.company_information_header_text, selectedCompany.getCompanyName()));

            // The estimation platform question starts hidden and appears only after the caller
            // type picker returns the repair facility answer.
            hideEstimationPlatformFields();

            TextView bannerNumberView = findViewById(R.id.inquiry_banner_number);
            // Reads the banner's text at click time and opens the dialer with it as a tel: number;
            // ACTION_DIAL leaves the call to the user rather than placing it.
            bannerNumberView.setOnClickListener(v -> {
                analyticsManager.logEvent("inquiry_banner_company_info_call_action");
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + bannerNumberView.getText()));
                startActivity(callIntent);
            });

            showAlertBanner(alertBanner);
        }
    }

    /**
     * Each picker receives the field's current text so it can show the existing choice; each has
     * its own request code, and onActivityResult matches on these.
     */
    @OnClick(R.id.allstate_information_vehicle_type_edit_text)
    public void onVehicleTypeClicked() {
        Intent vehicleTypeActivity = new Intent(this, CallTypeListActivity.class)
                .putExtra(CALL_TYPE_EXTRA, getVehicleTypeName());
        startActivityForResult(vehicleTypeActivity, RequestCodes.SELECT_VEHICLE_TYPE_REQUEST_CODE);
    }

    @OnClick(R.id.allstate_information_cat_question_edit_text)
    public void onCATQuestionClicked() {
        Intent catQuestionActivity = new Intent(this, CATQuestionActivity.class)
                .putExtra(CAT_QUESTION_EXTRA, getCatQuestionAnswer());
        startActivityForResult(catQuestionActivity, RequestCodes.SELECT_CAT_QUESTION_REQUEST_CODE);
    }

    @OnClick(R.id.allstate_information_caller_type_question_edit_text)
    public void onCallerTypeQuestionClicked() {
        Intent callerTypeActivity = new Intent(this, CallerTypeActivity.class)
                .putExtra(CALLER_TYPE_EXTRA, getCallerType());
        startActivityForResult(callerTypeActivity, RequestCodes.SELECT_CALLER_TYPE_QUESTION_REQUEST_CODE);
    }

    @OnClick(R.id.allstate_estimation_platform_question_edit_text)
    public void onEstimationPlatformQuestionClicked() {
        Intent estimationPlatformActivity = new Intent(this, EstimationPlatformActivity.class)
                .putExtra(ESTIMATION_PLATFORM_EXTRA, getEstimationPlatformName());
        startActivityForResult(estimationPlatformActivity, RequestCodes.SELECT_ESTIMATION_PLATFORM_QUESTION_REQUEST_CODE);
    }

    @OnClick(2131296435)
    public void onNextClicked() {
        // On a validation error the method stops here; the errors are already shown on the fields.
        if (validateCompanyInformation()) {
            return;
        }

        boolean isCatQuestionYes = getString(R.string.cat_question_yes).equals(getCatQuestionAnswer());
        String mitchellEstimationPlatform = getString(R.string.estimation_platform_mitchell);
        // When the platform field holds the same text as R.string.estimation_platform_mitchell,
        // that text replaces the vehicle type name for both the lookup and the save. For example,
        // if no call type has that name, vehicleTypeId becomes -1, and -1 is what gets compared
        // and stored.
        String vehicleTypeName = getEstimationPlatformName().equals(mitchellEstimationPlatform) ?
                mitchellEstimationPlatform : getVehicleTypeName();
        long vehicleTypeId = getVehicleTypeId(vehicleTypeName, vehicleTypes);
        if (apiService.getSelectedCompany() != null) {
            // allowUmbrella is always passed as false from here, so any stored network-participant
            // value other than false causes a save.
            saveCompanyInformationIfChanged(false, isCatQuestionYes, vehicleTypeName, vehicleTypeId);
        }

        // check answers to confirm caller should be prompted to upload estimates
        if (shouldDisplayEstimateShareModal()) {
            openEstimateShareModal();
        } else {
            goToInitiateCall();
        }
    }

    public void openEstimateShareModal() {
        // Shows the dialog under the tag ESTIMATE_SHARE_MODAL; this activity stays open until one
        // of the listener callbacks moves it on.
        DialogFragment shareDialog = new EstimateShareDialog();
        shareDialog.show(getSupportFragmentManager(), "ESTIMATE_SHARE_MODAL");
    }

    @Override
    public void onContinueWithVAClick(DialogFragment dialog) {
        goToInitiateCall();
    }

    @Override
    public void onCCCEstimateShareClick(DialogFragment dialog) {
        // Opens the estimate share URL from remote config in a viewing activity, but neither
        // finishes this screen nor continues to the call.
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(remoteConfigWrapper.getEstimateShareUrl()));
        startActivity(urlIntent);
    }

    /**
     * Returns true only when all six hold: company name Allstate, service type Auto claims and
     * vehicle type Auto (all three ignoring case), CAT answer no, caller a repair facility, and
     * platform CCC. A single mismatch, such as vehicle type Truck, sends the user straight to the
     * call.
     */
    private boolean shouldDisplayEstimateShareModal() {
        boolean isCatQuestionNo = getString(R.string.cat_question_no).equals(getCatQuestionAnswer());
        boolean isRepairFacility = getCallerType().equals(getString(R.string.allstate_information_caller_type_repair_facility));
        boolean isCccEstimationPlatform = getEstimationPlatformName().equals(getString(R.string.estimation_platform_ccc));
        boolean isAutoServiceType = isAutoServiceType();
        boolean isAllstateCompany = "Allstate".equalsIgnoreCase(selectedCompany.getCompanyName());
        boolean isAutoVehicleType = "Auto".equalsIgnoreCase(getVehicleTypeName());

        return isAllstateCompany && isAutoServiceType && isAutoVehicleType &&
                isCatQuestionNo && isRepairFacility && isCccEstimationPlatform;
    }

    private boolean isAutoServiceType() {
        // The service type name comes from the stored common profile, resolved through apiService.
        String serviceTypeName = avcStorageUtility.getCommonProfile().getServiceTypeName(apiService);
        return "Auto claims".equalsIgnoreCase(serviceTypeName);
    }

    /**
     * Logs which of the three values differ from the stored baseline, then writes all five values
     * only if at least one of them differs.
     */
    void saveCompanyInformationIfChanged(boolean allowUmbrella, boolean isCatastropheCall, String vehicleTypeName, long vehicleTypeId) {
        Boolean oldAllowUmbrella = oldCompanyInformation.getNetworkParticipant();
        Boolean oldIsCatastropheCall = oldCompanyInformation.getCatastropheCall();
        // Long.equals returns false for a null stored id, so a missing id counts as changed.
        boolean vehicleTypeChanged = !Long.valueOf(vehicleTypeId).equals(oldCompanyInformation.getCallTypeId());
        // A null stored flag counts as changed; for example, stored true with new false is
        // changed, and stored false with new false is unchanged.
        boolean allowUmbrellaChanged = !(oldAllowUmbrella != null && oldAllowUmbrella == allowUmbrella);
        boolean isCatastropheCallChanged = !(oldIsCatastropheCall != null && oldIsCatastropheCall == isCatastropheCall);

        // 3 is only the initial capacity, sized for the three flags.
        Bundle bundle = new Bundle(3);
        bundle.putBoolean("call_type_changed", vehicleTypeChanged);
        bundle.putBoolean("network_participant_changed", allowUmbrellaChanged);
        bundle.putBoolean("catastrophe_call_changed", isCatastropheCallChanged);
        analyticsManager.logEvent("save_company_information_action", bundle);

        if (vehicleTypeChanged || allowUmbrellaChanged || isCatastropheCallChanged) {
            avcStorageUtility.saveCompanyInformation(
                    selectedCompany.getId(),
                    isCatastropheCall,
                    allowUmbrella,
                    vehicleTypeId,
                    vehicleTypeName
            );
        }
    }

    /**
     * Returns true when the field is empty, so callers treat true as an error; a non-empty field
     * has any earlier error cleared.
     */
    private boolean validateField(TextInputLayout layout, TextInputEditText editText) {
        boolean hasError = false;
        if (editText.getText().toString().isEmpty()) {
            layout.setError(getString(R.string.generic_selection_error));
            hasError = true;
        } else {
            layout.setError(null);
        }

        return hasError;
    }

    /**
     * Check that all non-optional fields have answers
     *
     * @return - true if there's an error and the user shouldn't move on to initiating the call,
     * otherwise false
     */
    private boolean validateCompanyInformation() {
        // The call comes before || hasError so every field is validated and shows its error even
        // after an earlier field failed; reversing the order would short-circuit and skip the
        // later checks.
        boolean hasError = validateField(catQuestionLayout, catQuestionEditText);
        hasError = validateField(allstateVehicleTypeLayout, allstateVehicleTypeEditText) || hasError;
        hasError = validateField(callerTypeQuestionLayout, callerTypeQuestionEditText) || hasError;
        // The platform answer is required only for this caller type, which is the same literal
        // that makes the platform fields visible in onActivityResult.
        if (getCallerType().equals("I am a Repair Facility")) {
            hasError = validateField(estimationPlatformQuestionLayout, estimationPlatformQuestionEditText) || hasError;
        }

        return hasError;
    }

    private String getVehicleTypeName() {
        return allstateVehicleTypeEditText.getText().toString();
    }

    private String getEstimationPlatformName() {
        return estimationPlatformQuestionEditText.getText().toString();
    }

    private String getCallerType() {
        return callerTypeQuestionEditText.getText().toString();
    }

    private String getCatQuestionAnswer() {
        return catQuestionEditText.getText().toString();
    }

    @Override
    protected void goBack(boolean physical) {
        // In the set-up flow, where the intent has no editExtra, the selected company is cleared
        // before the base goBack runs.
        if (isSetUpFlow()) {
            clearSelectedCompany();
        }

        super.goBack(physical);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK, so a cancelled picker leaves the field and its error
        // unchanged; a returned answer also turns off the field's error display.
        if (requestCode == RequestCodes.SELECT_CAT_QUESTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String catQuestionAnswer = data.getStringExtra(CAT_QUESTION_EXTRA);
            catQuestionEditText.setText(catQuestionAnswer);
            catQuestionLayout.setError(null);
            catQuestionLayout.setErrorEnabled(false);
        }
        if (requestCode == RequestCodes.SELECT_VEHICLE_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String vehicleTypeName = data.getStringExtra(CALL_TYPE_EXTRA);
            allstateVehicleTypeEditText.setText(vehicleTypeName);
            allstateVehicleTypeLayout.setError(null);
            allstateVehicleTypeLayout.setErrorEnabled(false);
        }
        if (requestCode == RequestCodes.SELECT_CALLER_TYPE_QUESTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String callerTypeName = data.getStringExtra(CALLER_TYPE_EXTRA);
            callerTypeQuestionEditText.setText(callerTypeName);
            // Picking another caller type hides the platform fields and clears their text, so the
            // Mitchell check in onNextClicked no longer sees an earlier answer.
            if (callerTypeName.equals("I am a Repair Facility")) {
                unhideEstimationPlatformFields();
            }
            else {
                hideEstimationPlatformFields();
                estimationPlatformQuestionEditText.setText("");
            }
            callerTypeQuestionLayout.setError(null);
            callerTypeQuestionLayout.setErrorEnabled(false);
        }
        if (requestCode == RequestCodes.SELECT_ESTIMATION_PLATFORM_QUESTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String estimationPlatformName = data.getStringExtra(ESTIMATION_PLATFORM_EXTRA);
            estimationPlatformQuestionEditText.setText(estimationPlatformName);
            estimationPlatformQuestionLayout.setError(null);
            estimationPlatformQuestionLayout.setErrorEnabled(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void hideEstimationPlatformFields() {
        // GONE removes the views from the layout instead of only making them invisible.
        estimationPlatformQuestionLayout.setVisibility(View.GONE);
        estimationPlatformQuestionEditText.setVisibility(View.GONE);
        estimationPlatformQuestionHint.setVisibility(View.GONE);
    }

    private void unhideEstimationPlatformFields() {
        estimationPlatformQuestionLayout.setVisibility(View.VISIBLE);
        estimationPlatformQuestionEditText.setVisibility(View.VISIBLE);
        estimationPlatformQuestionHint.setVisibility(View.VISIBLE);
    }

    static private long getVehicleTypeId(String vehicleTypeName, List<CallType> vehicleTypes) {
        // Returns the id of the first call type whose name matches exactly (TextUtils.equals
        // treats two nulls as equal), or -1 when nothing matches or the list is empty.
        for (CallType vehicleType : vehicleTypes) {
            if (TextUtils.equals(vehicleType.getName(), vehicleTypeName)) {
                return vehicleType.getId();
            }
        }

        return -1;
    }

    @Override
    protected void goToProfile() {
        // Opens the profile with editExtra set, marking it as an edit rather than a set-up.
        startActivity(new Intent(this, ProfileActivity.class).putExtra("editExtra", true));
    }

    private void goToInitiateCall() {
        startActivity(new Intent(this, InitiateCallActivity.class));
        // finish removes this screen, so going back from the call screen does not return here.
        finish();
    }

    private boolean isSetUpFlow() {
        // Only the presence of editExtra matters; its value is not read here.
        return !getIntent().hasExtra("editExtra");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allstate_information;
    }

    @Override
    protected boolean hasBasicOptionsMenu() {
        return true;
    }
}
