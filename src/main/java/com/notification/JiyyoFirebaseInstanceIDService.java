package com.notification;

/**
 * Declares no fields or methods and adds nothing to Object.
 */
public class JiyyoFirebaseInstanceIDService
{
}
