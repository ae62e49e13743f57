// Stand-in for ADAL's sign-in failure (see AuthenticationContext).
package com.microsoft.aad.adal;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
