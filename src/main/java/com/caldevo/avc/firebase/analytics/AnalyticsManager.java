/*
 * Analytics contract: screen naming, events with an optional Bundle or one string or int
 * parameter, and string or long user properties.
 */
package com.caldevo.avc.firebase.analytics;

import android.app.Activity;
import android.os.Bundle;

public interface AnalyticsManager
{
  void setScreenName(Activity activity, String screenName);

  void logEvent(String event);
  void logEvent(String event, Bundle bundle);
  void logEventWithStringParam(String event, String key, String value);
  void logEventWithIntParam(String event, String key, int value);
  void setProperty(String key, String value);
  void setProperty(String key, long value);
}
