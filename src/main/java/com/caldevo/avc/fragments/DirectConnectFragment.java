/*
 * Shows a five-box passcode entry, moves focus from box to box as characters are typed or deleted,
 * and starts a reconnect call with the joined code. Views are bound in onCreateView, so the box
 * fields and passcodeEditTexts can be used only from then on; the injected services arrive in
 * onAttach. onNextClicked shows a loading dialog and checks the code length locally. It then asks
 * apiService to reconnect, using a call request loaded from storage or, in the deep-link flow, one
 * built from the caller profile in the activity's intent. Client and server rejections show the
 * feedback text and dismiss the dialog, and the soft keyboard follows the fragment's visibility
 * through onResume, onPause and onHiddenChanged.
 */
package com.caldevo.avc.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.activities.AVCActivity;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.models.CallerProfile;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.ViewUtility;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DirectConnectFragment extends Fragment implements InitiateCallFragmentInterface {
  /**
   * A code passes the local check only when the five boxes join to exactly this many characters.
   */
  private static final int DIRECT_CONNECT_CODE_LENGTH = 5;
  /**
   * Delay in milliseconds between focusing the first empty box and asking the input method to show
   * the keyboard.
   */
  private static final int KEYBOARD_DELAY_MILLIS = 100;
  @Inject
  protected AVCStorageUtility avcStorageUtility;
  @Inject
  protected APIService apiService;
  @Inject
  protected NetworkManager networkManager;
  @Inject
  protected AnalyticsManager analyticsManager;
  @Inject
  protected RemoteConfigWrapper remoteConfigWrapper;
  @BindView(R.id.passcode_feedback)
  protected TextView passcodeFeedback;
  @BindView(R.id.passcode_hint)
  protected TextView passcodeHint;
  @BindView(R.id.record_video_notice)
  protected TextView recordVideoNotice;
  @BindView(R.id.code1)
  protected EditText code1;
  @BindView(R.id.code2)
  protected EditText code2;
  @BindView(R.id.code3)
  protected EditText code3;
  @BindView(R.id.code4)
  protected EditText code4;
  @BindView(R.id.code5)
  protected EditText code5;
  /**
   * Loading dialog last shown by showLoadingIndicator; hideLoadingIndicator dismisses whatever
   * this refers to.
   */
  private DialogFragment dialogFragment;
  /**
   * Boxes in entry order, built once the views are bound.
   */
  private List<EditText> passcodeEditTexts;

  public static DirectConnectFragment newInstance() {
    return new DirectConnectFragment();
  }

  @Override
  public void onAttach(Context context) {

    super.onAttach(context);
    ((AVCApplication) context.getApplicationContext()).getAvcApplicationComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_direct_connect, container, false);
    ButterKnife.bind(this, root);
    // The order code1 to code5 matters, because getFirstEmptyField and clearText walk this list.
    // It is built right after binding so it holds the bound views.
    passcodeEditTexts = Arrays.asList(code1, code2, code3, code4, code5);
    recordVideoNotice.setText(remoteConfigWrapper.getRecordVideoNoticeText());

    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Each pair links a box to the one before it, so delete on an empty box moves back. code1 gets
    // no listener because no box comes before it.
    addEmptyTextOnBackButtonListener(code5, code4);
    addEmptyTextOnBackButtonListener(code4, code3);
    addEmptyTextOnBackButtonListener(code3, code2);
    addEmptyTextOnBackButtonListener(code2, code1);

    // Select-all on focus means a character typed into a filled box replaces its content instead
    // of adding to it.
    for (EditText editText : passcodeEditTexts) {
      editText.setSelectAllOnFocus(true);
    }

    // The argument chooses between the two hint strings. If the key is absent, getBoolean yields
    // false and the plain hint is used.
    boolean showClaimNumberHint = getArguments().getBoolean("showClaimNumberHint");

    String hintText = showClaimNumberHint ? getString(R.string.initiate_call_connect_code_hint_with_claim_number) : getString(R.string.initiate_call_connect_code_hint);
    ViewUtility.setHtmlText(passcodeHint, hintText);
  }

  @Override
  public void onResume() {

    super.onResume();

    // Only a fragment that is currently shown takes or drops the keyboard here; show and hide
    // changes are handled in onHiddenChanged.
    if (isVisible()) {
      showKeyboard();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (isVisible()) {
      hideKeyboard();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {

    // Show and hide transactions do not pass through onPause and onResume, so the keyboard is
    // toggled here as well.
    if (hidden) {
      hideKeyboard();
    } else {
      showKeyboard();
    }

    super.onHiddenChanged(hidden);
  }

  @Override
  public void onNextClicked() {

    // The loading dialog appears before validation, and a client-side rejection dismisses it again
    // through enablePasscodeError.
    showLoadingIndicator();
    String passcode = getPasscode();
    // The entered code is logged before any check, so rejected codes are recorded too.
    analyticsManager.logEventWithStringParam("initiate_direct_connect_call_action", "direct_connect_code", passcode);
    AVCActivity avcActivity = (AVCActivity) getActivity();

    if (avcActivity == null) {
      return;
    }

    if (!validateDirectConnect(passcode)) {
      return; // if passcode is not valid, do not proceed to the next step
    }

    // In the deep-link flow the call request comes from the caller profile in the launching intent
    // instead of from saved storage.
    if (avcActivity.isDeepLinkFlow()) {
      reconnectWithCallerProfile(avcActivity, passcode);

      return;
    }

    // Normal flow: the saved call request is loaded through the storage utility and sent with the
    // passcode.
    apiService.reconnectCall(passcode, avcStorageUtility.loadCallRequest(apiService, networkManager));
  }

  private void reconnectWithCallerProfile(@NonNull Activity activity, @NonNull String passcode) {
    // Reads the serializable extra "callerProfileExtra" from the activity's intent. The storage
    // utility turns it into the call request that is passed with the passcode.
    CallerProfile callerProfile = (CallerProfile) activity.getIntent().getSerializableExtra("callerProfileExtra");
    apiService.reconnectCall(passcode, avcStorageUtility.loadCallRequestFromCallerProfile(callerProfile, networkManager));
  }

  private String getPasscode() {
    // Joins the boxes in order. For boxes "4", "7", "1", "0", "9" the passcode is "47109".
    return code1.getText().toString() +
        code2.getText().toString() +
        code3.getText().toString() +
        code4.getText().toString() +
        code5.getText().toString();
  }

  private boolean validateDirectConnect(String passcode) {

    // Only the length is checked. "4710" (four characters) logs a client failure and shows the
    // error, while "47109" hides any earlier error and passes.
    if (passcode.length() != DIRECT_CONNECT_CODE_LENGTH) {
      analyticsManager.logEventWithStringParam("direct_connect_code_validation_failure", "point_of_failure", "client");
      enablePasscodeError();

      return false;
    } else {
      passcodeFeedback.setVisibility(View.INVISIBLE);

      return true;
    }
  }

  private void enablePasscodeError() {
    // Shared by client and server rejections: shows the invalid-code message and ends the loading
    // state.
    passcodeFeedback.setText(getString(R.string.initiate_call_direct_code_invalid));
    passcodeFeedback.setVisibility(View.VISIBLE);
    hideLoadingIndicator();
  }

  @Override
  public void clearText() {
    // Clearing a box fires its text watcher, which sees an empty box and moves no focus, so focus
    // is set back to code1 explicitly afterwards.
    for (EditText editText : passcodeEditTexts) {
      editText.setText("");
    }

    code1.requestFocus();
    passcodeFeedback.setVisibility(View.INVISIBLE);
  }

  @OnTextChanged(R.id.code1)
  protected void validateCode1() {

    // Text in a box hands focus to the next one. An empty box, for example after clearing, leaves
    // focus where it is.
    if (fieldHasValue(code1)) {
      code2.requestFocus();
    }
  }

  @OnTextChanged(R.id.code2)
  protected void validateCode2() {

    if (fieldHasValue(code2)) {
      code3.requestFocus();
    }
  }

  @OnTextChanged(R.id.code3)
  protected void validateCode3() {

    if (fieldHasValue(code3)) {
      code4.requestFocus();
    }
  }

  @OnTextChanged(R.id.code4)
  protected void validateCode4() {

    if (fieldHasValue(code4)) {
      code5.requestFocus();
    }
  }

  @OnTextChanged(R.id.code5)
  protected void validateCode5() {

    // The last box has no successor, so filling code5 closes the keyboard instead.
    if (fieldHasValue(code5)) {
      hideKeyboard();
    }
  }

  private boolean fieldHasValue(EditText editText) {
    return !editText.getText().toString().isEmpty();
  }

  public void handleValidationError() {

    FragmentActivity activity = getActivity();

    if (activity == null) {
      return;
    }

    // The error handling runs on the UI thread because it touches views, so this method can be
    // called from a callback on another thread. If the fragment has no activity, nothing happens.
    activity.runOnUiThread(() -> {
      analyticsManager.logEventWithStringParam("direct_connect_code_validation_failure", "point_of_failure", "server");

      clearText();
      enablePasscodeError();
      hideKeyboard();
    });
  }

  protected void addEmptyTextOnBackButtonListener(final EditText currentEditText,
                                                  final EditText previousEditText) {

    currentEditText.setOnKeyListener((v, keyCode, event) -> {
      // Delete arrives as a down event and an up event. The up event is consumed without action,
      // so one press acts only once.
      if (keyCode == KeyEvent.KEYCODE_DEL) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
          return true;
        }

        // If the box still has text, the key is not consumed and the EditText deletes the
        // character itself. Only on an already empty box does delete clear the previous box and
        // move focus to it.
        if (currentEditText.getText().length() == 0) {
          if (previousEditText != null) {
            previousEditText.setText("");
            previousEditText.requestFocus();
          }

          return true;
        }
      }

      // Any other key is left to the EditText's normal handling.
      return false;
    });
  }

  private void hideKeyboard() {

    FragmentActivity activity = getActivity();

    if (activity == null) {
      return;
    }

    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

    if (inputMethodManager != null) {
      // code5's window token stands for the whole window the boxes share.
      inputMethodManager.hideSoftInputFromWindow(code5.getWindowToken(), 0);
    }
  }

  private void showKeyboard() {

    FragmentActivity activity = getActivity();

    if (activity == null) {
      return;
    }

    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // When every box is filled, no field is focused and no keyboard is requested; code5 gives up
    // focus instead.
    EditText firstEmptyField = getFirstEmptyField();

    if (inputMethodManager != null && firstEmptyField != null) {
      firstEmptyField.requestFocus();
      // Focus is set at once, while the showSoftInput request is posted on the field to run
      // KEYBOARD_DELAY_MILLIS later.
      firstEmptyField.postDelayed(() ->
              inputMethodManager.showSoftInput(firstEmptyField, InputMethodManager.SHOW_IMPLICIT), KEYBOARD_DELAY_MILLIS);
    } else {
      code5.clearFocus();
    }
  }

  private EditText getFirstEmptyField() {

    for (EditText editText : passcodeEditTexts) {
      if (editText.getText().toString().isEmpty()) {
        return editText;
      }
    }

    // null means all five boxes hold text.
    return null;
  }

  @Override
  public void onClaimNumberValidityResponse(boolean isValid, String claimNumber) {
    // The validity result and claim number are ignored, and the reply only ends the loading state.
    hideLoadingIndicator();
  }

  private void showLoadingIndicator() {
    // A new dialog per call replaces the reference, so a dialog still shown is dismissed first.
    if (dialogFragment != null) {
      dialogFragment.dismiss();
    }
    dialogFragment = LoadingCompanyDialog.newInstance(false);

    dialogFragment.show(getChildFragmentManager(), "");
  }

  private void hideLoadingIndicator() {
    dialogFragment.dismiss();
  }
}
