package com.galvinia.commonutils.ssltunnel.ciphers;

import java.util.Vector;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

/**
 * Filter applied to CipherSuite.
 *
 * A filter accepts the suites matching all of its include patterns and none of its exclude patterns.
 *
 * One or more filters can be applied to the suites enabled on a socket with {@link CipherSuiteFilter#applyTo}.
 *
 * @see CipherSuiteFilter#applyTo
 */
public class CipherSuiteFilter {
    /// Apply a series of filters to enabled cipher suites on a given socket
    public static void applyTo(SSLSocket socket, Vector<CipherSuiteFilter> filters) {
        String[] enabledCipherSuites = socket.getEnabledCipherSuites();
        Vector<String> candidates = new Vector<>();
        for (String s : enabledCipherSuites)
            candidates.add(s);
        Vector<String> x = candidates;
        for (CipherSuiteFilter f : filters)
            x = f.filter(x);
        String[] cipherBuffer = x.toArray(new String[0]);
        socket.setEnabledCipherSuites(cipherBuffer);
    }

    //= Filter instances

    /// Accept only AES suites
    public static final CipherSuiteFilter aesOnly = new CipherSuiteFilter(
        new Pattern[] { Pattern.compile(".*_AES(128|256)?_.*") }, null);

    /// Accept suites allowing forward secrecy (with ephemeral Diffie-Hellman key)
    public static final CipherSuiteFilter forwardSecret = new CipherSuiteFilter(new Pattern[] { Pattern.compile(".*_(EC)?DHE?_.*") }, null);

    /// Refuse suites where no encryption is made
    public static final CipherSuiteFilter noNull = new CipherSuiteFilter(null, new Pattern[] { Pattern.compile(".*_NULL_.*") });

    //= Filter structure

    Pattern[] includePatterns, excludePatterns;

    /// Create a filter with given accepted and refused patterns
    public CipherSuiteFilter(Pattern[] okPatterns, Pattern[] koPatterns) {
        includePatterns = okPatterns;
        excludePatterns = koPatterns;
    }

    /// Return a vector of accepted candidates
    public Vector<String> filter(Vector<String> candidates) {
        Vector<String> rc = new Vector<>();
        for (String s : candidates)
            if (accepts(s))
                rc.add(s);
        return rc;
    }

    /// Test a single cipher suite
    public boolean accepts(String cipherSuite) {
        if (includePatterns != null)
            for (Pattern p : includePatterns)
                if (!p.matcher(cipherSuite).matches())
                    return false;
        if (excludePatterns != null)
            for (Pattern p : excludePatterns)
                if (p.matcher(cipherSuite).matches())
                    return false;
        return true;
    }
}
