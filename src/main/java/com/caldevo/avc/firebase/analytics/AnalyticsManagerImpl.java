/*
 * Sends everything to the FirebaseAnalytics instance obtained once from the context. The
 * single-parameter and long-valued methods only reshape their input into a one-entry Bundle or a
 * string before delegating.
 */
package com.caldevo.avc.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManagerImpl implements AnalyticsManager
{
  private final FirebaseAnalytics firebaseAnalytics;

  public AnalyticsManagerImpl(Context context)
  {
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
  }

  @Override
  public void setScreenName(final Activity activity, final String screenName)
  {
    Bundle bundle = new Bundle(1);
    bundle.putString(AnalyticsEventConstants.SCREEN_NAME, screenName);

    // The event name is the activity's class name after its last dot, so "ui.CallActivity" gives
    // "CallActivity". With no dot, lastIndexOf returns -1 and the +1 keeps the whole name.
    // screenName travels only in the bundle.
    String localClassName = activity.getLocalClassName();
    String activityName = localClassName.substring(localClassName.lastIndexOf(".") + 1);

    firebaseAnalytics.logEvent(activityName, bundle);
  }

  @Override
  public void logEvent(final String event)
  {
     // A null bundle logs the event with no parameters.
     firebaseAnalytics.logEvent(event, null);
  }

  @Override
  public void logEvent(final String event, Bundle bundle)
  {
    firebaseAnalytics.logEvent(event, bundle);
  }

  @Override
  public void logEventWithStringParam(final String event, final String key, final String value)
  {
    Bundle bundle = new Bundle(1);
    bundle.putString(key, value);
    logEvent(event, bundle);
  }

  @Override
  public void logEventWithIntParam(String event, String key, int value)
  {
    Bundle bundle = new Bundle(1);
    bundle.putInt(key, value);
    logEvent(event, bundle);
  }

  @Override
  public void setProperty(final String key, final String value)
  {
    firebaseAnalytics.setUserProperty(key, value);
  }

  @Override
  public void setProperty(String key, long value) {
    // User property values are strings, so the long is sent in decimal form, e.g. 12 as "12".
    firebaseAnalytics.setUserProperty(key, Long.toString(value));
  }
}
