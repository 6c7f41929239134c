/*
 * Enumerates the reasons a call ended, success included.
 */
package com.caldevo.avc.enums;

public enum CallEndedReason {
  SUCCESS, NO_SERVICE_REPS_ONLINE, CALL_DROPPED, HOLD_THE_LINE, OUT_OF_WORKING_HOURS,
  CALLBACK_ALREADY_EXISTS
}
