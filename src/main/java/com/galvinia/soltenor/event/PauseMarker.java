/*
 * Has no state or behavior; only the class type itself carries information.
 */
package com.galvinia.soltenor.event;

public class PauseMarker {
}
