/*
 * Checked exception with no extra members; only its type carries meaning.
 */
package com.caldevo.avc.exception;

public class ServiceUnavailableException extends Exception
{
}
