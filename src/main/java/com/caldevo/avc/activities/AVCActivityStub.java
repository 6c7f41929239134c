/*
 * Concrete AVCActivity that shows the app-info layout and discards all log and exception messages.
 */
package com.caldevo.avc.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.caldevo.avc.R;

/**
 * A concrete AVCActivity that does no logging.
 */
public class AVCActivityStub extends AVCActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected right after super.onCreate, so the fields are set before onStart registers with
        // the notifier.
        getComponent().inject(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_info;
    }

    @Override
    protected void logInfo(String message) {

    }

    @Override
    protected void logException(Exception e) {

    }
}
