// SKELETON: placeholder so the Dagger component compiles; replaced by the real screen.
package com.caldevo.avc.activities;

import android.os.Bundle;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

public class StartVideoActivity extends AVCActivity {
    @Inject
    AVCPermissionsUtility avcPermissionsUtility;
    @Inject
    RemoteConfigWrapper remoteConfigWrapper;
    @Inject
    AVCStorageUtility avcStorageUtility;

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
