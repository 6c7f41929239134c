/*
 * Collects the user's name, organization, email and phone once, checks them, and saves them as a
 * CommonProfile before moving on to ServiceQuestionsActivity or back to the caller. onCreate reads
 * the stored profile and either skips straight ahead during setup or fills the fields from it.
 * Name, email and phone are checked when each field loses focus and again all together on save,
 * with each check writing its message onto the field's TextInputLayout. Save goes ahead only when
 * all three layouts end up with no error. The phone field is reformatted after every edit, and
 * shouldFormatPhoneNumber makes it ignore the edit that the formatting itself causes.
 */
package com.caldevo.avc.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.caldevo.avc.R;
import com.caldevo.avc.helper.NumberConstants;
import com.caldevo.avc.models.CommonProfile;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;
import com.caldevo.avc.utilities.StringUtility;
import com.caldevo.avc.utilities.ViewUtility;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Allows users to enter the common info that is just needed to be inputted once.
 */
public class ProfileActivity extends AVCActivity {

    @BindView(R.id.full_name)
    protected EditText fullNameText;
    @BindView(R.id.organization_name_edit_text)
    protected EditText organizationNameText;
    @BindView(R.id.organization_name_layout)
    protected TextInputLayout organizationNameLayout;
    @BindView(R.id.email)
    protected EditText emailText;
    @BindView(R.id.phone_number)
    protected EditText phoneNumberText;
    @BindView(R.id.full_name_layout)
    protected TextInputLayout fullNameLayout;
    @BindView(R.id.email_layout)
    protected TextInputLayout emailLayout;
    @BindView(R.id.phone_number_layout)
    protected TextInputLayout phoneNumberLayout;
    @BindView(R.id.alert_banner)
    protected TextView alertBanner;
    @Inject
    protected SharedPreferences preferences;
    @Inject
    protected AVCStorageUtility avcStorageUtility;
    @Inject
    protected BuildConfigUtility buildConfigUtility;

    /**
     * Set in onCreate from the stored profile and read by goToNext; it stays false when onCreate
     * returns early for editing.
     */
    private boolean isProfilePreFilled;
    /**
     * Matches any single character that is not a letter, digit, hyphen, comma, apostrophe or
     * space, so one match rejects the name: "Ann O'Neil" has none, while "Ann!" matches at the
     * '!'.
     */
    private Pattern nameFormatPattern = Pattern.compile("[^a-z0-9\\-,' ]", Pattern.CASE_INSENSITIVE);
    private Pattern emailFormatPattern = Pattern.compile(
            "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
    private PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Formats digits as a US number and keeps state between digits, so formatPhoneNumber clears it
     * before each pass.
     */
    private AsYouTypeFormatter formatter = phoneUtil.getAsYouTypeFormatter("US");
    /**
     * False only in the gap between formatPhoneNumber's own setText and the text-change callback
     * that this setText triggers.
     */
    private boolean shouldFormatPhoneNumber = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHideKeyboardListener();
        getComponent().inject(this);
        // When opened for editing and checkSelectedCompanyExists() returns true, onCreate stops
        // here without reading the profile or filling the fields.
        if (getIntent().getBooleanExtra("editExtra", false) && checkSelectedCompanyExists()) {
            return;
        }

        CommonProfile profile = avcStorageUtility.getCommonProfile();
        analyticsManager.logEvent("loaded_profile_action");
        isProfilePreFilled = profile.isProfileSet();

        // Skip ahead when setting up and the profile is already filled in.
        if (isSettingUpFlow() && isProfilePreFilled) {
            // goToNext sees setup mode here and opens ServiceQuestionsActivity, so a filled
            // profile never shows this screen during setup.
            goToNext();
        } else {
            populateProfileViews(profile);

            //Enable the up button to allow the user to navigate back.
            if(isProfilePreFilled) {
                enableUpButton();
            }

            // Show the alert banner if needed.
            showAlertBanner(alertBanner);
        }
    }

    /**
     * Formats the phone number as it is typed, skipping the change caused by the formatting itself.
     */
    @OnTextChanged(value = R.id.phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onPhoneNumberTextChange() {
        if (shouldFormatPhoneNumber) {
            formatPhoneNumber();
        } else {
            // The change just seen came from formatPhoneNumber, so it is skipped and the flag
            // re-armed for the user's next edit. Without this, the formatter's own setText would
            // start formatting again.
            shouldFormatPhoneNumber = true;
        }
    }

    @OnFocusChange(R.id.phone_number)
    protected void onPhoneNumberFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            validatePhoneNumber();
        }
    }

    /**
     * Validate the full name (but give the user a second chance at entering their name first).
     */
    @OnFocusChange(R.id.full_name)
    protected void onFullNameFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            validateFullName();
        }
    }

    /**
     * Validate the email address (but give the user a second chance at entering their email first).
     */
    @OnFocusChange(R.id.email)
    protected void onEmailFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            validateEmail();
        }
    }

    /**
     * Saves user input and proceeds to the next view.
     */
    @OnClick(R.id.save_info_button)
    protected void onSaveInformationClicked() {
        if (isUserInfoValid()) {
            // Reached only when all three checks leave no error. The name and organization are
            // trimmed and the phone is reduced by StringUtility.stripPhoneNumber, while the email
            // is stored as typed.
            CommonProfile savedProfile = CommonProfile.builder().fullName(fullNameText.getText().toString().trim()) // Sometimes has extra leading/trailing whitespace
                    .organizationName(organizationNameText.getText().toString().trim())
                    .phoneNumber(StringUtility.stripPhoneNumber(phoneNumberText.getText().toString()))
                    .email(emailText.getText().toString())
                    .build();

            savedProfile.saveProfile(preferences, analyticsManager);

            analyticsManager.logEvent("save_profile_action");
            // Set before goToNext finishes the activity, so a caller that asked for a result sees
            // RESULT_OK; nothing is set when validation fails.
            setResult(Activity.RESULT_OK);
            goToNext();
        }
    }

    /**
     * Validate the user's name. Must not be blank, not be longer than 100 characters and not have any special
     * characters other than basic punctuation.
     */
    protected void validateFullName() {
        // Clears any earlier message first so that a corrected name loses its error.
        fullNameLayout.setError(null);

        String name = fullNameText.getText().toString().trim(); // Sometimes has extra leading/trailing whitespace
        boolean hasInvalidCharacters = nameFormatPattern.matcher(name).find();

        // Only the first failing rule sets a message: an empty name reports missing, and a bad
        // character is reported even if the name is also over 100 characters.
        if (name.isEmpty()) {
            fullNameLayout.setError(getResources().getString(R.string.full_name_missing));
        } else if (hasInvalidCharacters) {
            fullNameLayout.setError(getString(R.string.full_name_invalid_characters));
        } else if (name.length() > NumberConstants.MAX_FULL_NAME_CHARS) {
            fullNameLayout.setError(getResources().getString(R.string.full_name_invalid_max_length));
        }
    }

    protected void validatePhoneNumber() {
        // isUserInfoValid sees this check only through the error it leaves on phoneNumberLayout.
        ViewUtility.validatePhoneNumber(phoneNumberText, phoneNumberLayout, false);
    }

    public void formatPhoneNumber() {
        // Works from the stripped digits, so formatting characters inserted earlier are not fed
        // back into the formatter.
        String phoneNumber = StringUtility.stripPhoneNumber(phoneNumberText.getText().toString());
        formatter.clear();
        String result = "";
        // Each digit returns the formatted text so far, and only the string after the last digit
        // is kept. For empty input the loop never runs and the field is set to "".
        for (int i = 0; i < phoneNumber.length(); i++) {
            result = formatter.inputDigit(phoneNumber.charAt(i));
        }
        // Lowered before setText because setText fires the text watcher, which must skip this
        // change.
        shouldFormatPhoneNumber = false;
        phoneNumberText.setText(result);
        // Puts the cursor after the last character of the replaced text so that typing continues
        // at the end.
        phoneNumberText.setSelection(phoneNumberText.getText().length());
    }

    protected void validateEmail() {
        emailLayout.setError(null);

        // The email is not trimmed, so leading or trailing spaces make the anchored pattern fail.
        String email = emailText.getText().toString();
        boolean isValidFormat = emailFormatPattern.matcher(emailText.getText()).find();

        if (email.isEmpty()) {
            emailLayout.setError(getString(R.string.email_missing));
        } else if (!isValidFormat) {
            emailLayout.setError(getString(R.string.email_invalid_format));
        } else if (email.length() > NumberConstants.MAX_EMAIL_CHARS) {
            emailLayout.setError(getString(R.string.email_invalid_max_length));
        }
    }

    public boolean isUserInfoValid() {
        // All three checks run instead of stopping at the first failure, so every invalid field
        // shows its message at once.
        validateFullName();
        validateEmail();
        validatePhoneNumber();

        // Validity is read back from the layouts' error state, not from return values.
        return fullNameLayout.getError() == null && emailLayout.getError() == null && phoneNumberLayout.getError() == null;
    }

    protected void populateProfileViews(CommonProfile profile) {
        setTitle(getString(R.string.profile_title));
        organizationNameText.setText(profile.getOrganizationName());
        fullNameText.setText(profile.getFullName());
        phoneNumberText.setText(profile.getPhoneNumber());
        emailText.setText(profile.getEmail());
    }

    private void goToNext() {
        // Outside setup, with an existing profile, this screen was only an edit, so it just
        // closes; in every other case the user continues to the service questions.
        if (!isSettingUpFlow() && isProfilePreFilled) {
            finish();
        } else {
            Intent i = new Intent(ProfileActivity.this, ServiceQuestionsActivity.class);
            startActivity(i);
            finish(); // Explicitly finish so the user doesn't end up in this screen again when pressing back
        }
    }

    private boolean isSettingUpFlow() {
        // A missing extra counts as false, so a plain launch is treated as being outside setup.
        return getIntent().getBooleanExtra("isSettingUpFlowExtra", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected int getViewId() {
        return R.id.activity_profile;
    }
}
