// Stand-in for the simplecrypto library (not served): written from the project's calls. See README, Stand-ins.
package com.welvitor.simplecrypto.keygenerator;

/**
 * Gives a new key of fixed length on each call.
 */
public interface BytesKeyGenerator {

    byte[] generateKey();
}
