package com.caldevo.avc.fragments;

/**
 * Callbacks the host uses to drive the claim number entry screen.
 */
public interface InitiateCallFragmentInterface {
    /**
     * errorCode accompanies the validity result for the caller to act on.
     */
    void onClaimNumberValidityResponse(boolean result, String errorCode);

    void onNextClicked();

    void clearText();
}
