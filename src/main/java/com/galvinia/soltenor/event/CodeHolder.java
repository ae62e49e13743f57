/*
 * Wraps one string code in a public field set at construction.
 */
package com.galvinia.soltenor.event;

public class CodeHolder {
    public String code;

    public CodeHolder(String code) {
        this.code = code;
    }
}
