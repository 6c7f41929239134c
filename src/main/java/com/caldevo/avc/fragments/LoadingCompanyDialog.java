/*
 * Shows a full-page spinning image in a transparent, title-less dialog that the user cannot
 * dismiss. newInstance stores an isRunningTests flag in the arguments, and onCreateDialog reads it
 * back. onStart starts the spinner with that flag and clears the window background, and onStop
 * stops the spinner, so the spin runs only while the fragment is started.
 */
package com.caldevo.avc.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevo.avc.R;
import com.caldevo.avc.utilities.ViewUtility;

public class LoadingCompanyDialog extends DialogFragment {
    /**
     * newInstance and onCreateDialog both use this key; if they differ, the flag reads back as
     * false.
     */
    static public final String IS_RUNNING_TESTS_KEY = "isRunningTests";
    @BindView(R.id.loading_call_types_spinner) protected ImageView loadingCallTypesSpinner;
    private boolean isRunningTests;

    static public DialogFragment newInstance(boolean isRunningTests) {
        Bundle arguments = new Bundle(1);
        arguments.putBoolean(IS_RUNNING_TESTS_KEY, isRunningTests);

        DialogFragment fragment = new LoadingCompanyDialog();
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        // Arguments are null when the fragment was created without newInstance, and isRunningTests
        // then stays false.
        if (bundle != null) {
            isRunningTests = bundle.getBoolean(IS_RUNNING_TESTS_KEY);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.TransDialogTheme);

        builder.setView(createViews());

        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable is turned off on the dialog and again on the fragment. DialogFragment copies
        // its own flag onto the dialog it shows, so the fragment call below is what keeps the
        // dialog uncancelable.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        setCancelable(false);

        return dialog;
    }

    /**
     * Inflates the full page spinner layout and binds its views.
     */
    private View createViews() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.full_page_spinner, null);
        // Binding fills loadingCallTypesSpinner, which onStart and onStop pass to ViewUtility. For
        // that reason this has to run in onCreateDialog, before onStart.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        ViewUtility.startSpinning(getActivity(), loadingCallTypesSpinner, isRunningTests);

        Window window = getDialog().getWindow();

        if (window != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(colorDrawable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ViewUtility.stopSpinning(loadingCallTypesSpinner, isRunningTests);
    }
}
