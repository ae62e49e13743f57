/*
 * A list of tunnel settings, plus the flag TunnelLog checks.
 */
package com.galvinia.commonutils.ssltunnel;

import java.util.Vector;

public class Configuration extends Vector<TunnelConfig> {
    static boolean debugLogging = false;
}
