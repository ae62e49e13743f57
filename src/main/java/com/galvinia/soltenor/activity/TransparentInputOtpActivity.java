/*
 * Adds nothing to InputOtpActivity; it only gives that screen a separate activity class.
 */
package com.galvinia.soltenor.activity;

public class TransparentInputOtpActivity extends InputOtpActivity {

}
