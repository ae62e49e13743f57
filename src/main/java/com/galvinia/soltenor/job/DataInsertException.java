/*
 * IOException subtype carrying a message; CountryCodeProcessJob retries a run only when it fails
 * with this type.
 */
package com.galvinia.soltenor.job;

import java.io.IOException;

public class DataInsertException extends IOException {

    public DataInsertException(String msg) {
        super(msg);
    }

}
