package com.galvinia.commonutils;

/**
 * Manage bitwise integer (32bit) flags
 */
public class BitFlags {

    // clear a flag from the flags integer
    public static int clearFlags(int flags, int flagToClear) {
        // Bits are flipped only when all of them are set, so clearing never turns a bit on. For
        // example, flags 0b01 with mask 0b11 stay 0b01.
        if (hasFlags(flags, flagToClear)) {
            flags ^= flagToClear;
        }

        return flags;
    }

    // set a flag on the flags integer
    public static int setFlags(int flags, int flagToSet) {
        if (hasFlags(flags, flagToSet)) {
            return flags;
        } else {
            return flags |= flagToSet;
        }
    }

    // check if a flag is exists
    public static boolean hasFlags(int flags, int flagToCheck) {
        // This is true only when every bit of the mask is set, so a zero mask always returns true.
        return (flags & flagToCheck) == flagToCheck;
    }
}
