/*
 * Declares a final class with no members, so it holds no state.
 */
package com.nordalix.conversations;

public final class PlaceholderMarkerEleven {
}
