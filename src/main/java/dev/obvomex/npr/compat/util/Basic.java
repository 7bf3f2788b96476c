/*
 * Empty class with no state or behaviour.
 */
package dev.obvomex.npr.compat.util;

/**
 * Fills Compat's type argument in PermissionsCompat.
 */
public class Basic {
}
