// Stand-in for the simplecrypto library (not served): written from the project's calls. See README, Stand-ins.
package com.welvitor.simplecrypto.encryptor;

/**
 * Encrypts and decrypts byte arrays; what encrypt gives, decrypt takes back.
 */
public interface BytesEncryptor {

    byte[] encrypt(byte[] bytes);

    byte[] decrypt(byte[] encryptedBytes);
}
