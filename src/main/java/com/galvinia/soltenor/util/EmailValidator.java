package com.galvinia.soltenor.util;

import android.util.Patterns;

public class EmailValidator {

    /**
     * validate the email against the platform pattern and some extra dot / hyphen rules
     *
     * @param s email
     * @return true: valid, false: not valid
     */
    public static boolean isValidEmail(String s) {
        // Also rejects ".." anywhere, a leading or trailing dot, and a domain (text after the
        // first @) that starts or ends with "-". For example, "a@-b.com" fails.
        if (Patterns.EMAIL_ADDRESS.matcher(s).matches() && !s.contains("..")) {
            if (!s.startsWith(".") && !s.endsWith(".")) {
                String domain = s.substring(s.indexOf("@") + 1);
                if (!domain.startsWith("-") && !domain.endsWith("-")) {

                    return true;
                }
            }
        } else {
            return false;
        }
        return false;
    }

}
