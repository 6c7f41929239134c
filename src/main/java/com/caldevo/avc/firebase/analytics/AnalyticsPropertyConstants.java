/*
 * String constants in a class whose private constructor throws, so it cannot be instantiated. As
 * Firebase user property names, all fit the 24-character limit, the longest being 12.
 */
package com.caldevo.avc.firebase.analytics;

public final class AnalyticsPropertyConstants
{
  private AnalyticsPropertyConstants() {
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
  }

  public static final String DEVICE_ID_PROPERTY_KEY = "device_id";
  public static final String SERVICE_TYPE_PROPERTY_KEY = "service_type";
  public static final String FONT_SCALE_KEY = "font_scale";
  public static final String CALLS_PLACED_PROPERTY_KEY = "calls_placed";
  public static final String STATE_PROPERTY_KEY = "state";
}
