/*
 * Declares no fields or methods, so an instance conveys meaning only through its type.
 */
package com.galvinia.soltenor.event;

public class BaseMarker {
}
