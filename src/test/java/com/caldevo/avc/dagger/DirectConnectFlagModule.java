package com.caldevo.avc.dagger;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.firebase.config.RemoteConfigWrapper;
import com.caldevo.avc.utilities.BuildPropertiesWrapper;

import java.lang.reflect.Proxy;

/**
 * The app's own module, except that the direct-connect flag is the test's answer instead of remote
 * config's (whose stand-in serves only the defaults).
 */
public class DirectConnectFlagModule extends AVCModule {
    private final boolean directConnect;

    private DirectConnectFlagModule(AVCApplication application, boolean directConnect) {
        super(application);
        this.directConnect = directConnect;
    }

    /** Gives the app a fresh component built from this module. */
    public static void install(AVCApplication application, boolean directConnect) {
        application.setAvcApplicationComponent(DaggerAVCApplicationComponent.builder()
                .aVCModule(new DirectConnectFlagModule(application, directConnect)).build());
    }

    @Override
    RemoteConfigWrapper provideRemoteConfigAccessor(BuildPropertiesWrapper buildPropertiesWrapper) {
        RemoteConfigWrapper wrapper = super.provideRemoteConfigAccessor(buildPropertiesWrapper);
        return (RemoteConfigWrapper) Proxy.newProxyInstance(RemoteConfigWrapper.class.getClassLoader(),
                new Class<?>[]{RemoteConfigWrapper.class},
                (proxy, method, args) -> "getDirectConnectFeatureFlag".equals(method.getName())
                        ? directConnect : method.invoke(wrapper, args));
    }
}
