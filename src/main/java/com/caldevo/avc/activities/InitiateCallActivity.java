// SKELETON: placeholder so the Dagger component compiles; replaced by the real screen.
package com.caldevo.avc.activities;

import android.os.Bundle;
import android.content.SharedPreferences;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;
import com.caldevo.avc.utilities.BuildConfigUtility;

import javax.inject.Inject;

public class InitiateCallActivity extends AVCActivity {
    @Inject
    SharedPreferences preferences;
    @Inject
    AVCPermissionsUtility avcPermissionsUtility;
    @Inject
    AVCStorageUtility avcStorageUtility;
    @Inject
    BuildConfigUtility buildConfigUtility;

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
