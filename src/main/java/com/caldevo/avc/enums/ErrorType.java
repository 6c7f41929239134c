/*
 * Error categories, such as connection issues, maintenance and expired links.
 */
package com.caldevo.avc.enums;

public enum ErrorType {
  CONNECTION_ISSUE,
  NO_CONNECTION_ISSUE,
  MAINTENANCE,
  APP_CRASHED,
  SERVICE_UNAVAILABLE,
  LINK_EXPIRED
}
