/*
 * Adds nothing to SetPasswordAndFinishRegActivity; it only gives that screen a separate activity
 * class.
 */
package com.galvinia.soltenor.activity;

public class TransparentSetPasswordAndFinishRegActivity extends SetPasswordAndFinishRegActivity {

}
