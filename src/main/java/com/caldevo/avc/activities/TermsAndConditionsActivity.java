// SKELETON: placeholder so the Dagger component compiles; replaced by the real screen.
package com.caldevo.avc.activities;

import android.os.Bundle;
import android.content.SharedPreferences;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

public class TermsAndConditionsActivity extends AVCActivity {
    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
