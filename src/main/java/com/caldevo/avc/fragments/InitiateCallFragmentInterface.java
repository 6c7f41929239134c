/*
 * Declares callbacks for a claim-number validity result, a next action and clearing text.
 */
package com.caldevo.avc.fragments;

public interface InitiateCallFragmentInterface {
    void onClaimNumberValidityResponse(boolean isValid, String claimNumber);

    void onNextClicked();

    void clearText();
}
