/*
 * Shows app information: after injection it loads the bundled terms page into the web view, writes
 * the app name and version into the version label, and enables up navigation.
 */
package com.caldevo.avc.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldevo.avc.R;

public class AppInfoActivity extends AVCActivity {

    @BindView(R.id.version)
    protected TextView version;
    @BindView(R.id.terms)
    protected WebView termsWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        // Served from the APK assets folder, so no network is needed.
        termsWebView.loadUrl("file:///android_asset/TermsAndConditions.html");
        displayVersionInfo();
        enableUpButton();
    }

    private void displayVersionInfo() {
        version.setText(getAppNameAndVersionInfo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_info;
    }

}
