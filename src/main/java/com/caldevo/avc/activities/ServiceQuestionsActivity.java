/*
 * Asks for the user's state and service type, each picked on a separate list screen, and saves
 * them to preferences before continuing to MultiCompanyActivity. onCreate fills both fields from
 * stored values and skips ahead when both are present and the screen was not opened for editing.
 * The pickers are started with request code 20 for state and SELECT_SERVICE_TYPE_REQUEST_CODE for
 * service type, and onActivityResult routes each answer back into its field and checks it again.
 * The state is shown as a full name but stored as an abbreviation, which relies on STATES_LIST and
 * STATE_ABBREVIATIONS_LIST sharing indices.
 */
package com.caldevo.avc.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;
import com.caldevo.avc.helper.RequestCodes;
import com.caldevo.avc.helper.StringConstants;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;
import com.caldevo.avc.utilities.StringUtility;

import javax.inject.Inject;

/**
 * Allows a user to choose what type of category of service they want and their state.
 */
public class ServiceQuestionsActivity extends AVCActivity {

    /**
     * Intent extra keys used both to send the current choice to the picker screens and to read the
     * picked value back.
     */
    public static final String SERVICE_TYPE_EXTRA = "SERVICE_TYPE";
    public static final String STATE_EXTRA = "STATE";

    @Inject
    protected SharedPreferences preferences;
    @Inject
    protected AVCStorageUtility avcStorageUtility;
    @Inject
    protected BuildConfigUtility buildConfigUtility;

    @BindView(R.id.service_questions_state_selection_layout)
    protected TextInputLayout stateLayout;
    @BindView(R.id.service_questions_state_selection_edit_text)
    protected TextInputEditText stateEditText;
    @BindView(R.id.service_questions_service_type_layout)
    protected TextInputLayout serviceTypeLayout;
    @BindView(R.id.service_questions_service_type_edit_text)
    protected EditText serviceTypeEditText;
    @BindView(R.id.service_questions_service_type_hint)
    protected TextView serviceTypeHint;

    /**
     * Holds the chosen service type; the text field only displays it, and the save step converts
     * it to an id.
     */
    private String selectedServiceType;

    @Override
    protected boolean hasBasicOptionsMenu() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);

        CommonProfile profile = avcStorageUtility.getCommonProfile();
        // Uses the inherited apiService, which is only set by the inject call above, so this line
        // must come after it.
        selectedServiceType = profile.getServiceTypeName(apiService);
        serviceTypeEditText.setText(profile.getServiceTypeName(apiService));

        boolean isStateSet = prepopulateState();

        // Skip ahead when both values are already set, unless the screen was opened for editing
        if (isStateSet && !TextUtils.isEmpty(selectedServiceType) && !getIntent().hasExtra("editExtra")) {
            goToNext();
        }
    }

    /**
     * Prepopulate the state field from the saved state abbreviation.
     *
     * @return whether a known state was saved
     */
    private boolean prepopulateState() {
        // Returns "" when nothing was saved, and "" is not in the list, so indexOf gives -1 and
        // the field stays empty.
        String state = preferences.getString("STATE_PREFERENCE_KEY", "");
        int stateIndex = StringConstants.STATE_ABBREVIATIONS_LIST.indexOf(state);

        if (stateIndex == -1) {
            return false;
        } else {
            // Convert the 2-letter abbreviation at the index to the full state name.
            stateEditText.setText(StringConstants.STATES_LIST.get(stateIndex));
            return true;
        }
    }

    @OnClick(R.id.service_questions_next_button)
    protected void onNextClick() {
        // Evaluated before the combined check because && would skip it whenever isServiceTypeSet
        // fails; this way both fields show their errors together.
        boolean isStateValid = isStateValid();
        // Logged on every tap, whether or not the inputs pass.
        analyticsManager.logEvent("save_state_and_service_type_action");

        if (isServiceTypeSet() && isStateValid) {
            // Saves state abbreviation value and user selected service type
            int statesFullNameIndex = StringConstants.STATES_LIST.indexOf(stateEditText.getText().toString());
            preferences.edit()
                    .putString("STATE_PREFERENCE_KEY", StringConstants.STATE_ABBREVIATIONS_LIST.get(statesFullNameIndex))
                    .putLong("SERVICE_TYPE_PREFERENCE_KEY", StringUtility.getServiceTypeIdFromString(apiService.getServiceTypes(), selectedServiceType))
                    .apply();
            goToNext();
        }
    }

    private void goToNext() {
        // When editing, finishing returns to the caller. Otherwise MultiCompanyActivity is started
        // first, and this screen is still finished so that back does not return to it.
        if (!getIntent().hasExtra("editExtra")) {
            Intent i = new Intent(this, MultiCompanyActivity.class);
            startActivity(i);
        }

        finish();
    }

    @OnClick(R.id.service_questions_state_selection_edit_text)
    protected void onStateEditTextClicked() {
        Intent i = new Intent(this, StateListActivity.class);
        i.putExtra(STATE_EXTRA, stateEditText.getText().toString());
        // Request code 20 ties the answer to the state branch of onActivityResult.
        startActivityForResult(i, 20);
    }

    @OnClick(R.id.service_questions_service_type_layout)
    protected void onServiceTypeClicked() {
        Intent i = new Intent(this, ServiceTypeListActivity.class);
        i.putExtra(SERVICE_TYPE_EXTRA, selectedServiceType);
        startActivityForResult(i, RequestCodes.SELECT_SERVICE_TYPE_REQUEST_CODE);
    }

    private boolean isServiceTypeSet() {
        if (TextUtils.isEmpty(selectedServiceType)) {
            // The hint is hidden while the error shows and made visible again once a type is
            // chosen.
            serviceTypeLayout.setError(getString(R.string.generic_selection_error));
            serviceTypeHint.setVisibility(View.GONE);
            return false;
        } else {
            serviceTypeLayout.setError(null);
            // Turns off the error display as well as clearing its text.
            serviceTypeLayout.setErrorEnabled(false);
            serviceTypeHint.setVisibility(View.VISIBLE);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker returns a result code other than RESULT_OK, which leaves the field
        // unchanged.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String selectedState = data.getStringExtra(STATE_EXTRA);
            stateEditText.setText(selectedState);
            isStateValid();
        }

        if (requestCode == RequestCodes.SELECT_SERVICE_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picked type replaces selectedServiceType directly, so the next save uses it
            // without reading the text field.
            selectedServiceType = data.getStringExtra(SERVICE_TYPE_EXTRA);
            serviceTypeEditText.setText(selectedServiceType);
            isServiceTypeSet();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isStateValid() {
        // Passes only on an exact match with a full name in STATES_LIST, so empty text or an
        // abbreviation fails.
        if (!StringConstants.STATES_LIST.contains(stateEditText.getText().toString())) {
            stateLayout.setError(getString(R.string.generic_selection_error));
            return false;
        } else {
            stateLayout.setError(null);
            stateLayout.setErrorEnabled(false);
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_questions;
    }
}
