package com.galvinia.soltenor.api.io.amqp;

/**
 * An empty generic base type that declares no members.
 */
public abstract class GenericBase<T> {
}
