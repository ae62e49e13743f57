/*
 * Has no fields or methods; an instance signals only through its type.
 */
package com.galvinia.soltenor.event;

public class SyncMarker {
}
