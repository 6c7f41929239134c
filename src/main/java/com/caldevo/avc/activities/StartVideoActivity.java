package com.caldevo.avc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.caldevo.avc.R;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.utilities.AVCPermissionsUtility;
import com.caldevo.avc.utilities.AVCStorageUtility;

import javax.inject.Inject;

/**
 * Last screen before the call: shows the record-video notice and starts the call, asking for the
 * camera and microphone first when they have not been granted. Its extras (the reference number)
 * go on to the next screen.
 */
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

        enableUpButton();
        ((TextView) findViewById(R.id.record_video_notice)).setText(remoteConfigWrapper.getRecordVideoNoticeText());
        findViewById(R.id.start_video_button).setOnClickListener(v -> onStartVideoClicked());
    }

    private void onStartVideoClicked() {
        analyticsManager.logEvent("start_video_action");
        final Class<?> activityToLaunch = avcPermissionsUtility.havePermissionsBeenGrantedPreviously(this)
                ? CallActivity.class
                : PermissionActivity.class;

        Intent intent = new Intent(this, activityToLaunch);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_video;
    }
}
