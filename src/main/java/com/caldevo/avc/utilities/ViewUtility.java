/*
 * Shared view helpers that validate a phone field and show its error on the wrapping
 * TextInputLayout, render HTML into a TextView, and start or stop a spinner animation on an
 * ImageView. The spinner calls skip animation work when the caller reports a test run, and
 * stopSpinning hides the view in every case.
 */
package com.caldevo.avc.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;

public final class ViewUtility {

	private ViewUtility() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

	public static boolean validatePhoneNumber(EditText phoneNumberEditText, TextInputLayout textInputLayout,
			boolean disableErrorTextSpacing) {
		Context context = phoneNumberEditText.getContext();
		// Only digits are checked, so formatting characters the user typed don't affect the
		// result.
		String phoneNumber = phoneNumberEditText.getText().toString().replaceAll("[^\\d]", "");

		Resources resources = context.getResources();
		if (phoneNumber.isEmpty()) {
			textInputLayout.setError(resources.getString(R.string.phone_number_missing));
			textInputLayout.setErrorEnabled(true);
		} else if ((phoneNumber.length() == 10 && !phoneNumber.startsWith("1"))
				|| (phoneNumber.length() == 11 && phoneNumber.startsWith("1"))) {
			// Reached for ten digits not starting with 1, e.g. 5551234567, or eleven starting with
			// 1, e.g. 15551234567; 1551234567 falls through to the invalid error.
			textInputLayout.setError(null);

			// Turning error mode off also drops the space reserved under the field for error text.
			if (disableErrorTextSpacing) {
				textInputLayout.setErrorEnabled(false);
			}

			return true;
		} else {
			textInputLayout.setError(resources.getString(R.string.phone_number_invalid));
			textInputLayout.setErrorEnabled(true);
		}

		return false;
	}

	public static void setHtmlText(TextView view, String htmlContent) {
		view.setText(getHtmlFormattedText(htmlContent));
	}

	private static Spanned getHtmlFormattedText(String htmlString) {
		return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
	}

	public static void startSpinning(Context context, ImageView spinnerImageView, boolean isRunningTest) {
		Animation spinAnim = spinnerImageView.getAnimation();
		// Starting only when no animation is attached keeps repeated calls from restarting the
		// spin.
		if (spinAnim == null && !isRunningTest) {
			spinAnim = AnimationUtils.loadAnimation(context, R.anim.clockwise);
			spinnerImageView.startAnimation(spinAnim);
		}
	}

	public static void stopSpinning(ImageView spinnerImageView, boolean isRunningTest) {
		Animation spinAnim = spinnerImageView.getAnimation();
		if (spinAnim != null && !isRunningTest) {
			spinnerImageView.clearAnimation();
		}
		spinnerImageView.setVisibility(View.GONE);
	}
}
