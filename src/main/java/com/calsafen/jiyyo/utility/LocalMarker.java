package com.calsafen.jiyyo.utility;

/**
 * Declares no members, so implementing it adds a type only, with no behaviour.
 */
public interface LocalMarker {
}
