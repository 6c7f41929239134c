/*
 * Checked exception for connection failures, with or without a message.
 */
package com.caldevo.avc.exception;

public class ConnectionException extends Exception {
  public ConnectionException() {
  }

  public ConnectionException(String message) {
    super(message);
  }
}
