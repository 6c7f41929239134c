/*
 * Exposes five objects as getters, so code that has no inject method can pull the API service,
 * network manager, handler, video call manager and permissions utility straight from the
 * component.
 */
package com.caldevo.avc.dagger;

import android.os.Handler;

import com.caldevo.avc.manager.NetworkManager;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.services.VideoCallManager;
import com.caldevo.avc.utilities.AVCPermissionsUtility;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AVCModule.class)
public interface AVCComponent {
  APIService apiService();
  NetworkManager provideNetworkManager();
  Handler provideHandler();
  VideoCallManager videoCallManager();
  AVCPermissionsUtility avcPermissionsUtility();
}
