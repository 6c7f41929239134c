/*
 * Checked exception with no added state; callers tell it apart by type alone.
 */
package com.caldevo.avc.exception;

public class LinkExpiredException extends Exception
{
}
