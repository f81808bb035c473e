/*
 * Declares an empty interface with no methods or constants.
 */
package com.brilano.gps_tracker;

public interface CustomMarkerMaxSpeedView {}
