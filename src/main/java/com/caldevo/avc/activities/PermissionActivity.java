// SKELETON: placeholder so the Dagger component compiles; replaced by the real screen.
package com.caldevo.avc.activities;

import android.os.Bundle;
import com.caldevo.avc.utilities.AVCPermissionsUtility;

import javax.inject.Inject;

public class PermissionActivity extends AVCActivity {
    @Inject
    AVCPermissionsUtility avcPermissionsUtility;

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
