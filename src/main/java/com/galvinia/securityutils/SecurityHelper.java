/*
 * Provides byte encryption for FileCache along with hashing helpers. Each encrypt or decrypt call
 * builds a new encryptor from a secret returned by native code and a salt derived from the
 * device's ANDROID_ID. Data therefore decrypts only with the same secret and the same ID.
 */
package com.galvinia.securityutils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.welvitor.simplecrypto.encryptor.AndroidEncryptors;
import com.welvitor.simplecrypto.encryptor.BytesEncryptor;

import java.math.BigInteger;

public class SecurityHelper {

    static {
        // The native library has to load before getFileKey or getDbKey can run. This happens once,
        // on first use of the class.
        System.loadLibrary("native_key_helper");
    }

    private static String toHexString(String value) {
        // Treats the string's bytes as an unsigned number and prints it as lowercase hex, padded
        // to at least 40 digits. For example, "0" (byte 0x30) gives 38 zeros followed by 30.
        return String.format("%040x", new BigInteger(1, value.getBytes()));
    }

    private static BytesEncryptor getEncryptor(Context context) {
        String secret = getFileKey(context);
        String salt = toHexString(getAndroidIdOrDefault(context));

        return AndroidEncryptors.standard(secret, salt);
    }

    public static byte[] encrypt(Context context, byte[] bytes) {
        return getEncryptor(context).encrypt(bytes);
    }

    public static byte[] decrypt(Context context, byte[] bytes) {
        return getEncryptor(context).decrypt(bytes);
    }

    private static String getAndroidIdOrDefault(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to "0" when no ID is available, so the salt is always defined.
        return TextUtils.isEmpty(androidId) ? "0" : androidId;
    }

    public static String decodeString(String encoded) {
        // Returns the lowercase hex of the SHA-256 of the string's UTF-8 bytes, always 64
        // characters long, and does not reverse any encoding.
        return new String(org.apache.commons.codec.binary.Hex.encodeHex(org.apache.commons.codec.digest.DigestUtils.sha256(encoded)));
    }

    public static byte[] encodeBytes(byte[] raw) {
        return org.apache.commons.codec.digest.DigestUtils.sha256(raw);
    }

    private static native String getFileKey(Context context);
    public static native String getDbKey(Context context);
}
