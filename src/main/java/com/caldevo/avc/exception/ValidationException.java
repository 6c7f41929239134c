/*
 * Checked exception with only the default constructor and no added state.
 */
package com.caldevo.avc.exception;

public class ValidationException extends Exception
{
}
