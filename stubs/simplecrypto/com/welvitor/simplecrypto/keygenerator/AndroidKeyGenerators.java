// Stand-in for the simplecrypto library (not served): written from the project's calls. See README, Stand-ins.
package com.welvitor.simplecrypto.keygenerator;

import java.security.SecureRandom;

/**
 * Key generators built on the platform's SecureRandom.
 */
public final class AndroidKeyGenerators {

    private AndroidKeyGenerators() {
    }

    /**
     * Each generateKey() gives keyLength fresh random bytes.
     */
    public static BytesKeyGenerator secureRandom(final int keyLength) {
        final SecureRandom random = new SecureRandom();
        return new BytesKeyGenerator() {
            @Override
            public byte[] generateKey() {
                byte[] key = new byte[keyLength];
                random.nextBytes(key);
                return key;
            }
        };
    }
}
