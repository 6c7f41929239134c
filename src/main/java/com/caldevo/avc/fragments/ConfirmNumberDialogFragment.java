/*
 * Bottom-anchored dialog that collects a phone number and full name for a callback request. On
 * confirm it validates both fields, asks the hosting CallActivity to create the callback with a
 * digits-only number, opens CallEndedActivity with the HOLD_THE_LINE reason and both values, and
 * finishes the call screen. The phone field is reformatted as the user types with libphonenumber's
 * US AsYouTypeFormatter, and shouldFormatPhoneNumber stops the formatter's own setText from
 * formatting again. Starting values come from the arguments; on a configuration change the current
 * text is saved into the fields and the views are rebuilt through createViews.
 */
package com.caldevo.avc.fragments;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.activities.CallActivity;
import com.caldevo.avc.activities.CallEndedActivity;
import com.caldevo.avc.enums.CallEndedReason;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.helper.NumberConstants;
import com.caldevo.avc.utilities.StringUtility;
import com.caldevo.avc.utilities.ViewUtility;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class ConfirmNumberDialogFragment extends DialogFragment {

    public static final String CONFIRM_NUMBER_TAG = "CONFIRM_NUMBER_TAG";
    public static final String PHONE_NUMBER_EXTRA = "PHONE_NUMBER_EXTRA";
    public static final String FULL_NAME_EXTRA = "FULL_NAME_EXTRA";
    /**
     * Shared static formatter, cleared at the start of each formatPhoneNumber so digits from a
     * previous pass do not carry over.
     */
    private static final AsYouTypeFormatter PHONE_NUMBER_FORMATTER = PhoneNumberUtil.getInstance()
            .getAsYouTypeFormatter("US");
    /**
     * Matches any character other than a letter, digit, hyphen, comma, apostrophe or space, with
     * case ignored so capitals are allowed; "O'Neil-Smith" finds no match, while "Ann!" does.
     */
    private static final Pattern NAME_FORMAT_PATTERN = Pattern.compile("[^a-z0-9\\-,' ]", Pattern.CASE_INSENSITIVE);

    @Inject
    protected AnalyticsManager analyticsManager;
    @BindView(R.id.cancel_button)
    protected Button cancelButton;
    @BindView(R.id.confirm_button)
    protected Button confirmButton;
    @BindView(R.id.full_name_layout)
    protected TextInputLayout fullNameLayout;
    @BindView(R.id.full_name)
    protected EditText fullNameText;
    @BindView(R.id.phone_number)
    protected EditText phoneNumberEditText;
    @BindView(R.id.phone_number_layout)
    protected TextInputLayout phoneNumberLayout;

    /**
     * True means the next text change came from the user and should be formatted; false means it
     * came from formatPhoneNumber's own setText.
     */
    private boolean shouldFormatPhoneNumber = true;
    /**
     * Carries the values from the arguments, or from the previous views on a configuration change,
     * into createViews.
     */
    private String phoneNumber;
    private String fullName;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // Inject Dagger dependencies.
        ((AVCApplication) context.getApplicationContext()).getAvcApplicationComponent().inject(this);
    }

    public static ConfirmNumberDialogFragment newInstance(String phoneNumber, String fullName) {
        ConfirmNumberDialogFragment fragment = new ConfirmNumberDialogFragment();
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_EXTRA, phoneNumber);
        args.putString(FULL_NAME_EXTRA, fullName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get any existing values from the bundle.
        Bundle params = getArguments();
        if (params != null) {
            phoneNumber = params.getString(PHONE_NUMBER_EXTRA);
            fullName = params.getString(FULL_NAME_EXTRA);
        }

        // Create the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // createViews binds the ButterKnife fields, so those views exist only after
        // onCreateDialog.
        builder.setView(createViews());
        final Dialog dialog = builder.create();
        // Removes the title area so only the custom layout is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Customize the dialog.
        final Window window = dialog.getWindow();
        if (window != null) {
            // Set the dialog to the bottom center of the view.
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Anchors the dialog at the bottom, which is where onStart's slide-up animation comes
            // to rest.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);

            // Make the window background transparent.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Do the slide up animation.
        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        // The decor height is known only after layout, so the animation waits for the first global
        // layout; the listener removes itself so the animation runs once per onStart.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int height = decorView.getHeight();
                // Starts shifted down by its own height and moves to 0 over 500 ms; a 600 px high
                // window starts 600 px below its resting place.
                final ObjectAnimator popUpAnimator = ObjectAnimator.ofFloat(decorView, View.TRANSLATION_Y, height, 0);
                popUpAnimator.setDuration(500L);
                popUpAnimator.start();
            }
        });
    }

    private View createViews() {
        // With a null root, the layout parameters declared on the XML root element are not
        // applied, and the dialog supplies the window.
        final View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_confirm_number, null);
        ButterKnife.bind(this, contentView);

        // Setting the text fires onPhoneNumberTextChange through the already bound listener, so a
        // restored number is reformatted for display.
        phoneNumberEditText.setText(phoneNumber);
        fullNameText.setText(fullName);

        return contentView;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Saves only the digits; the text watcher formats them again once the views are rebuilt.
        phoneNumber = StringUtility.stripPhoneNumber(phoneNumberEditText.getText().toString());
        fullName = fullNameText.getText().toString();
        super.onConfigurationChanged(newConfig);
        final ViewGroup parent = (ViewGroup) getView();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        // createViews binds ButterKnife again, pointing the fields at the new views.
        getDialog().setContentView(createViews());
    }


    @OnClick(R.id.confirm_button)
    protected void onConfirmClicked() {
        analyticsManager.logEvent("request_callback_call_action");
        // Both validators run before the check, so errors on both fields show up together.
        boolean isValidPhoneNumber = validatePhoneNumber();
        boolean isValidFullName = validateFullName();
        if (isValidPhoneNumber && isValidFullName) {
        // Assumes the host activity is a CallActivity; any other host throws ClassCastException.
        CallActivity callingActivity = (CallActivity) getActivity();
            final Intent callEndedIntent = new Intent(callingActivity, CallEndedActivity.class);
            callEndedIntent.putExtra("callEndedReason", CallEndedReason.HOLD_THE_LINE);
            // The intent receives the number as displayed, while createCallbackCall below receives
            // it stripped to digits.
            phoneNumber = phoneNumberEditText.getText().toString();
            fullName = fullNameText.getText().toString();

            callEndedIntent.putExtra(PHONE_NUMBER_EXTRA, phoneNumber);
            callEndedIntent.putExtra(FULL_NAME_EXTRA, fullName);

            // Create the call back.
            callingActivity.createCallbackCall(StringUtility.stripPhoneNumber(phoneNumber), fullName);

            // Show the call ended screen.
            callingActivity.startActivity(callEndedIntent);
            // Finishing removes the call screen, so going back from the ended screen does not
            // return to it.
            callingActivity.finish();
        }
    }

    @OnClick(R.id.cancel_button)
    protected void onCancelClicked() {
        analyticsManager.logEvent("dismiss_call_me_back_dialog_action");
        getDialog().cancel();
    }


    @OnTextChanged(value = R.id.phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onPhoneNumberTextChange() {
        // The formatter's own setText fires this once with the flag false; resetting it to true
        // lets the next user edit be formatted and avoids an endless loop.
        if (shouldFormatPhoneNumber) {
            formatPhoneNumber();
        } else {
            shouldFormatPhoneNumber = true;
        }
    }

    /**
     * Runs on both gaining and losing focus, because the handler takes no focus state.
     */
    @OnFocusChange(R.id.phone_number)
    protected void onPhoneNumberFocusChange() {
        validatePhoneNumber();
    }

    @OnFocusChange(R.id.full_name)
    protected void onFullNameFocusChange() {
        validateFullName();
    }

    protected boolean validatePhoneNumber() {
        return ViewUtility.validatePhoneNumber(phoneNumberEditText, phoneNumberLayout, true);
    }

    /**
     * Formats the text in the phone number control as the user types.
     */
    public void formatPhoneNumber() {
        // Reads the current text, which may already hold separators from an earlier pass;
        // stripping brings it back to digits before reformatting.
        String phoneNumber = phoneNumberEditText.getText().toString();

        // Strip all non-number characters.
        phoneNumber = StringUtility.stripPhoneNumber(phoneNumber);

        // Format the number as the user types.
        PHONE_NUMBER_FORMATTER.clear();
        String formattedPhoneNumber = "";

        // Feeds the digits one at a time, and each call returns the full formatted text so far, so
        // the last result is the answer; with no digits the loop is skipped and the field is set
        // to "".
        for (int i = 0; i < phoneNumber.length(); i++) {
            formattedPhoneNumber = PHONE_NUMBER_FORMATTER.inputDigit(phoneNumber.charAt(i));
        }

        // Set before setText because setText fires the text watcher synchronously.
        shouldFormatPhoneNumber = false;

        // Display the formatted phone number and move to the end.
        phoneNumberEditText.setText(formattedPhoneNumber);
        // Replacing the text resets the caret, so it is moved to the end for continued typing.
        phoneNumberEditText.setSelection(phoneNumberEditText.getText().length());
    }


    /**
     * Clears the old error, then checks emptiness, allowed characters and length in that order;
     * only the first failing rule sets a message, and the result is whether any error is set.
     * "Jo#" fails the character rule.
     */
    protected boolean validateFullName() {

        fullNameLayout.setError(null);
        fullNameLayout.setErrorEnabled(false);
        String fullNameString = fullNameText.getText().toString();
        // Computed before the emptiness check; for an empty name find() is false, so the
        // missing-name message takes precedence anyway.
        boolean containsSpecialCharacters = NAME_FORMAT_PATTERN.matcher(fullNameString).find();
        if (fullNameString.isEmpty()) {
            fullNameLayout.setError(getResources().getString(R.string.full_name_missing));
            // Set the layout to show error
            fullNameLayout.setErrorEnabled(true);
        } else if (containsSpecialCharacters) {
            fullNameLayout.setError(getResources().getString(R.string.full_name_invalid_characters));
            // Set the layout to show error
            fullNameLayout.setErrorEnabled(true);
        } else if (fullNameString.length() > NumberConstants.MAX_FULL_NAME_CHARS) {
            fullNameLayout.setError(getResources().getString(R.string.full_name_invalid_max_length));
            // Set the layout to show error
            fullNameLayout.setErrorEnabled(true);
        }

        if (fullNameLayout.getError() == null) {
            return true;
        } else {
            return false;
        }
    }
}
