/*
 * Empty abstract supertype for the hook classes that HookRegistry can instantiate.
 */
package com.galvinia.soltenor.hook;

public abstract class BaseHook {

}
