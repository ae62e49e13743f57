package com.galvinia.soltenor.event;

/**
 * Asks the screens that listen for it to close.
 */
public class FinishActivityEvent {
}
