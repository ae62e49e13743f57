// Stand-in for ADAL's prompt choice (see AuthenticationContext; the page always asks).
package com.microsoft.aad.adal;

public enum PromptBehavior {
    Always
}
