/*
 * Call states, from waiting through on-call, reconnecting and transferring.
 */
package com.caldevo.avc.enums;

public enum CallStatus {
  WAITING, LONG_WAITING, ON_CALL, RECONNECTING, TRANSFERRING
}
