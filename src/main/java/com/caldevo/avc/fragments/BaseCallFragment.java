/*
 * Base for call-screen fragments. On attach it receives its dependencies from the application's
 * component, then has the subclass build and register a listener for video-call events. On destroy
 * it unregisters that listener from the shared VideoCallManager. Subclasses must assign
 * openTokManagerListener in initManagerListener.
 */
package com.caldevo.avc.fragments;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.activities.CallActivityInterface;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.services.opentok.VideoCallManagerListener;

import javax.inject.Inject;

public abstract class BaseCallFragment extends Fragment {

    @Inject
    public VideoCallManager videoCallManager;
    @Inject
    protected SharedPreferences preferences;
    @Inject
    protected AnalyticsManager analyticsManager;

    protected VideoCallManagerListener openTokManagerListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((AVCApplication) context.getApplicationContext())
                .getAvcApplicationComponent()
                .inject(this);

        // Must run after inject, because subclasses register the listener with the injected
        // videoCallManager.
        initManagerListener();
    }

    @Override
    public void onDestroy() {
        // Removes the same listener instance the subclass registered. Without this, the manager
        // would keep calling into a destroyed fragment.
        videoCallManager.removeManagerListener(openTokManagerListener);
        super.onDestroy();
    }

    protected CallActivityInterface getCallActivity() {
        // The hosting activity must implement CallActivityInterface, or this cast fails. Returns
        // null while the fragment is detached, which is why callers check it.
        return ((CallActivityInterface) getActivity());
    }

    protected abstract void initManagerListener();
}
