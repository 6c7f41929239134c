/*
 * Call event kinds. Gson reads and writes each as its SerializedName text, so CALL_ABANDONED
 * appears in JSON as "Call Abandoned".
 */
package com.caldevo.avc.enums;

import com.google.gson.annotations.SerializedName;

public enum CallEventType
{
  @SerializedName("Customer Call End Time")
  CUSTOMER_CALL_END_TIME,

  @SerializedName("Customer Connecting Timeout")
  CUSTOMER_CONNECTING_TIMEOUT,

  @SerializedName("Customer Error Publishing")
  CUSTOMER_ERROR_PUBLISHING,

  @SerializedName("Call Abandoned")
  CALL_ABANDONED
}
