package com.caldevo.avc.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.caldevo.avc.R;
import com.caldevo.avc.helper.RequestCodes;
import com.caldevo.avc.utilities.AVCPermissionsUtility;

import javax.inject.Inject;

/**
 * Asks for the permissions a call uses: the camera and the microphone, which the call needs, and
 * the phone state, with which the call notices a phone call. Once the camera and the microphone are
 * granted it opens CallActivity with the extras it was given (a reference number, or the call to
 * join). When the user has refused for good, only the app's settings can grant them; the check runs
 * again on return from there.
 */
public class PermissionActivity extends AVCActivity {
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    private static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    @Inject
    AVCPermissionsUtility avcPermissionsUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        enableUpButton();
        findViewById(R.id.give_permissions_button).setOnClickListener(v -> {
            analyticsManager.logEvent("give_permissions_action");
            ActivityCompat.requestPermissions(this, CALL_PERMISSIONS, PERMISSIONS_REQUEST_CODE);
        });
        findViewById(R.id.go_to_settings_button).setOnClickListener(v -> {
            analyticsManager.logEvent("go_to_settings_action");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, RequestCodes.SETTINGS_PERMISSIONS_REQUEST_CODE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            checkPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.SETTINGS_PERMISSIONS_REQUEST_CODE) {
            checkPermissions();
        }
    }

    /**
     * Goes on to the call when the camera and microphone are granted. Otherwise, when either was
     * refused for good (Android no longer shows its prompt), offers the app's settings.
     */
    private void checkPermissions() {
        if (avcPermissionsUtility.havePermissionsBeenGrantedPreviously(this)) {
            Bundle bundle = new Bundle(3);
            bundle.putBoolean("camera", isGranted(Manifest.permission.CAMERA));
            bundle.putBoolean("microphone", isGranted(Manifest.permission.RECORD_AUDIO));
            bundle.putBoolean("phone_state", isGranted(Manifest.permission.READ_PHONE_STATE));
            analyticsManager.logEvent("permissions_granted", bundle);

            Intent intent = new Intent(this, CallActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        } else if (isRefusedForGood(Manifest.permission.CAMERA) || isRefusedForGood(Manifest.permission.RECORD_AUDIO)) {
            findViewById(R.id.permission_settings_layout).setVisibility(View.VISIBLE);
        }
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isRefusedForGood(String permission) {
        return !isGranted(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }
}
