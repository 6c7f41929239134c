/*
 * Checked exception carrying no message or fields beyond Exception's own.
 */
package com.caldevo.avc.exception;

public class MaintenanceException extends Exception
{
}
