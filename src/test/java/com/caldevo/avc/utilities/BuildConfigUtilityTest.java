package com.caldevo.avc.utilities;

import static org.junit.Assert.assertEquals;

import com.caldevo.avc.BuildConfig;

import org.junit.After;
import org.junit.Test;

public class BuildConfigUtilityTest {

    @After
    public void clearSetting() {
        System.clearProperty("avc.apiBaseUrl");
    }

    @Test
    public void apiBaseUrlIsTheBuildsUnlessTheSettingIsGiven() {
        assertEquals(BuildConfig.API_BASE_ENDPOINT, new BuildConfigUtility().getApiBaseUrl());
        System.setProperty("avc.apiBaseUrl", "http://backend.invalid/configurator/");
        assertEquals("http://backend.invalid/configurator/", new BuildConfigUtility().getApiBaseUrl());
    }
}
