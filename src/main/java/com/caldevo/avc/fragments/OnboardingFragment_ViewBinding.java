/*
 * Fills and clears OnboardingFragment's two TextView fields. The constructor looks up each view by
 * id in the inflated source view, and unbind drops the target and sets both fields back to null.
 */
package com.caldevo.avc.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
    private OnboardingFragment target;

    public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or is not a TextView; the quoted field name is used in that
        // error message.
        target.onboardingTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_title, "field 'onboardingTitle'", TextView.class);
        target.onboardingMessage = Utils.findRequiredViewAsType(source, R.id.onboarding_message, "field 'onboardingMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        OnboardingFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onboardingTitle = null;
        target.onboardingMessage = null;
    }
}
