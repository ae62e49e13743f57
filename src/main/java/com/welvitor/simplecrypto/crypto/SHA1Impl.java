package com.welvitor.simplecrypto.crypto;

public class SHA1Impl implements SHA1_Data {

    // HUnits[0..79] is the message schedule, HUnits[81] the byte count within the block
    // and HUnits[82..86] the hash state
    static void computeHash(int[] HUnits) {
        int A = HUnits[82];
        int B = HUnits[83];
        int C = HUnits[84];
        int D = HUnits[85];
        int E = HUnits[86];
        int wCount = 16;
        int temp;

        //first, fill out the w array
        while (wCount < 80) {
            // Expands W[16..79] from W[0..15], where each new word is the XOR of four earlier
            // words rotated left by 1. All 16 input words must already be stored.
            temp = HUnits[wCount-3] ^ HUnits[wCount-8] ^ HUnits[wCount-14] ^ HUnits[wCount-16];
            temp = (temp << 1) | (temp >>> 31);
            HUnits[wCount++] = temp;
        }

        int round = 0;

        //rounds 0-19: f(t) = Ch(B,C,D) = (B AND C) OR (NOT B AND D)
        while (round < 20) {
            temp = E + HUnits[round] + 0x5A827999 + (((A << 5) | (A >>> 27)) + ((B & C) | (~B & D)));
            round++;
            E = D;
            D = C;
            C = (B >>> 2) | (B << 30);
            B = A;
            A = temp;
        }

        //rounds 20-39: f(t) = B XOR C XOR D
        while (round < 40) {
            temp = E + HUnits[round] + 0x6ED9EBA1 + (((A << 5) | (A >>> 27)) + (B ^ C ^ D));
            round++;
            E = D;
            D = C;
            C = (B >>> 2) | (B << 30);
            B = A;
            A = temp;
        }

        //rounds 40-59: f(t) = Maj(B,C,D)
        while (round < 60) {
            temp = E + HUnits[round] + 0x8F1BBCDC + (((A << 5) | (A >>> 27)) + ((B & C) | (B & D) | (C & D)));
            round++;
            E = D;
            D = C;
            C = (B >>> 2) | (B << 30);
            B = A;
            A = temp;
        }

        //rounds 60-79: f(t) = B XOR C XOR D
        while (round < 80) {
            temp = E + HUnits[round] + 0xCA62C1D6 + (((A << 5) | (A >>> 27)) + (B ^ C ^ D));
            round++;
            E = D;
            D = C;
            C = (B >>> 2) | (B << 30);
            B = A;
            A = temp;
        }

        // The state words are added with 32-bit wraparound, so overflow is intended.
        HUnits[82] += A;
        HUnits[83] += B;
        HUnits[84] += C;
        HUnits[85] += D;
        HUnits[86] += E;

    }

    /**
     * finish is inclusive, giving finish - start + 1 bytes. Bytes are packed big-endian into the
     * words.
     */
    static void updateHash(int HUnits[], byte b[], int start, int finish) {

        int counter = HUnits[81];

        // Word index and byte position come from the running count. Example: count 6 puts the next
        // byte in word 1 at shift 8.
        int localHash = counter >> 2;
        int n = counter & 3;
        // The byte count is stored before processing, modulo the 64-byte block.
        HUnits[81] = (counter + finish - start + 1) & 63;

        if (n != 0) {
            //complete the partially filled word first
            while (start <= finish && n < 4) {
                // This ORs into the word, which relies on its lower bytes being zero from the
                // assignment that stored the earlier bytes.
                HUnits[localHash] |= (b[start++] & 255) << (3 - (n++) << 3);
            }
            // Filling the 16th word completes a block, so it is hashed and indexing restarts at
            // word 0.
            if (n == 4 && ++localHash == 16) {
                computeHash(HUnits);
                localHash = 0;
            }
            if (start > finish)
                return;
        }

        int wordCount = (finish - start + 1) >> 2;
        for (int word = 0; word < wordCount; word++) {
            HUnits[localHash] = (b[start] & 255) << 24 | (b[start + 1] & 255) << 16 |
                                (b[start + 2] & 255) << 8  |  b[start + 3] & 255;
            start += 4;
            if (++localHash >= 16) {
                computeHash(HUnits);
                localHash = 0;
            }
        }

        //store the remaining one to three bytes in a new word
        n = finish - start + 1;
        if (n != 0) {
            int lastWord = (b[start] & 255) << 24;
            if (n != 1) {
                lastWord |= (b[start + 1] & 255) << 16;
                if (n != 2)
                    lastWord |= (b[start + 2] & 255) << 8;
            }
            // Plain assignment clears any leftover word from an earlier block, which keeps the
            // later OR path correct.
            HUnits[localHash] = lastWord;
        }

    }

}
