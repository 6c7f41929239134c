/*
 * Shows one onboarding slide, choosing its title and message from a screen index. newInstance puts
 * the index into the argument bundle, onCreate reads it back, and onCreateView inflates the
 * layout, binds the two text views and fills them for that index. The index travels in the
 * arguments because the framework restores a fragment's arguments when it recreates the fragment.
 */
package com.caldevo.avc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldevo.avc.R;
import com.caldevo.avc.utilities.AVCLogger;

/**
 * Onboarding slides consisting of a title and description.
 */

public class OnboardingFragment extends Fragment {
    /**
     * Bundle key that newInstance writes and onCreate reads, so both must use this constant.
     */
    private static final String SCREEN_NUMBER = "SCREEN_NUMBER";

    @BindView(R.id.onboarding_title)
    TextView onboardingTitle;
    @BindView(R.id.onboarding_message)
    TextView onboardingMessage;

    /**
     * Stays 0 when the fragment has no arguments, so the first slide is shown.
     */
    private int screenNumber;

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public; create new slides with newInstance instead.
     */
    public OnboardingFragment() {
    }

    public static OnboardingFragment newInstance(int screenNumber) {
        OnboardingFragment fragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putInt(SCREEN_NUMBER, screenNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments this is skipped and screenNumber keeps its default of 0.
        if (getArguments() != null) {
            screenNumber = getArguments().getInt(SCREEN_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Binding must run before the switch, because until then onboardingTitle and
        // onboardingMessage are still null.
        ButterKnife.bind(this, rootView);

        // Indices 0 to 3 map to slides 1 to 4; for example newInstance(2) shows the auto_3 title
        // and message. Any other index only logs a warning and leaves the layout's own text.
        switch (screenNumber) {
            case 0:
                onboardingTitle.setText(R.string.onboarding_auto_1_title);
                onboardingMessage.setText(R.string.onboarding_auto_1_message);
                break;
            case 1:
                onboardingTitle.setText(R.string.onboarding_auto_2_title);
                onboardingMessage.setText(R.string.onboarding_auto_2_message);
                break;
            case 2:
                onboardingTitle.setText(R.string.onboarding_auto_3_title);
                onboardingMessage.setText(R.string.onboarding_auto_3_message);
                break;
            case 3:
                onboardingTitle.setText(R.string.onboarding_auto_4_title);
                onboardingMessage.setText(R.string.onboarding_auto_4_message);
                break;
            default:
                AVCLogger.logWarning("OnboardingFragment", "Unexpected Screen number: " + screenNumber);
                break;
        }

        return rootView;
    }
}
