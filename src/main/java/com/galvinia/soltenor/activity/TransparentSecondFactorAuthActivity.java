/*
 * Adds nothing to SecondFactorAuthActivity; it only gives that screen a separate activity class.
 */
package com.galvinia.soltenor.activity;

public class TransparentSecondFactorAuthActivity extends SecondFactorAuthActivity {

}
