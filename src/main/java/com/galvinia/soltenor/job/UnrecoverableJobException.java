/*
 * Checked exception that the upload jobs throw when a local file is missing.
 */
package com.galvinia.soltenor.job;

public class UnrecoverableJobException extends Exception {
    public UnrecoverableJobException(String s) {
        super(s);
    }
}
