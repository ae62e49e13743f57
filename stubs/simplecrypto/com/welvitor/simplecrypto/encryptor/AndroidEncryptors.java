// Stand-in for the simplecrypto library (not served): written from the project's calls. See README, Stand-ins.
package com.welvitor.simplecrypto.encryptor;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryptors built on the platform's javax.crypto.
 */
public final class AndroidEncryptors {

    private static final int KEY_BITS = 256;
    private static final int ITERATIONS = 1024;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private AndroidEncryptors() {
    }

    /**
     * AES-256 in GCM mode, keyed by PBKDF2 (HMAC-SHA1) over the password and the hex-encoded salt.
     * Each message gets a fresh random IV, written before the cipher text; decrypt reads it back
     * and refuses data that was altered or encrypted under another key.
     */
    public static BytesEncryptor standard(CharSequence password, CharSequence salt) {
        return new AesGcmEncryptor(deriveKey(password, hexDecode(salt)));
    }

    private static SecretKeySpec deriveKey(CharSequence password, byte[] salt) {
        char[] chars = password.toString().toCharArray();
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] key = factory.generateSecret(new PBEKeySpec(chars, salt, ITERATIONS, KEY_BITS)).getEncoded();
            return new SecretKeySpec(key, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Unable to derive the key", e);
        } finally {
            Arrays.fill(chars, '\0');
        }
    }

    private static byte[] hexDecode(CharSequence hex) {
        String digits = hex.length() % 2 == 0 ? hex.toString() : "0" + hex;
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Salt is not hex: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    private static final class AesGcmEncryptor implements BytesEncryptor {

        private final SecretKeySpec key;
        private final SecureRandom random = new SecureRandom();

        AesGcmEncryptor(SecretKeySpec key) {
            this.key = key;
        }

        @Override
        public byte[] encrypt(byte[] bytes) {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
                byte[] encrypted = cipher.doFinal(bytes);
                byte[] out = new byte[IV_LENGTH + encrypted.length];
                System.arraycopy(iv, 0, out, 0, IV_LENGTH);
                System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
                return out;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Unable to encrypt", e);
            }
        }

        @Override
        public byte[] decrypt(byte[] encryptedBytes) {
            if (encryptedBytes.length < IV_LENGTH + TAG_BITS / 8) {
                throw new IllegalStateException("Unable to decrypt: data too short");
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, encryptedBytes, 0, IV_LENGTH));
                return cipher.doFinal(encryptedBytes, IV_LENGTH, encryptedBytes.length - IV_LENGTH);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("Unable to decrypt", e);
            }
        }
    }
}
