// Stand-in for the simplecrypto library (not served): written from the project's calls. See README, Stand-ins.
package com.welvitor.simplecrypto.crypto;

/**
 * The type that SHA1Impl (the project's SHA-1 rounds) implements; the rounds use none of its
 * members.
 */
public interface SHA1_Data {
}
