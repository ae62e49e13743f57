package com.galvinia.soltenor.api.io.amqp;

import java.io.IOException;

/**
 * A processor of one kind of broker message: it takes the items of its kind and stores them.
 */
public abstract class GenericBase<T> {

    public abstract void processMessages(T msgList) throws IOException;
}
