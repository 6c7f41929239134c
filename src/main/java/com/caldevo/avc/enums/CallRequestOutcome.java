/*
 * Outcomes of a call request. In Gson JSON each appears as its annotation text, such as
 * DUPLICATE_CALL as "Duplicate Call".
 */
package com.caldevo.avc.enums;

import com.google.gson.annotations.SerializedName;

public enum CallRequestOutcome
{
  @SerializedName("Call Published")
  CALL_PUBLISHED,

  @SerializedName("Outside Operating Hours")
  OUTSIDE_OPERATING_HOURS,

  @SerializedName("Adjuster Not Available")
  ADJUSTER_NOT_AVAILABLE,

  @SerializedName("Duplicate Call")
  DUPLICATE_CALL
}
