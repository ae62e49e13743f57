/*
 * Carries an integer code alongside a text string in public fields.
 */
package com.galvinia.soltenor.event;

public class CodedText {
    public int code;
    public String text;

    public CodedText(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
