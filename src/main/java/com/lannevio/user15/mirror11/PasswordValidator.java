package com.lannevio.user15.mirror11;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks passwords against a length-only rule of 6 to 20 characters of any kind.
 */
public class PasswordValidator {

    private Pattern pattern;
    private Matcher matcher;

    /**
     * Because "." does not match line terminators, a password that contains a newline is rejected.
     */
    private static final String PASSWORD_PATTERN = "(.{6,20})";

    public  PasswordValidator(){
        pattern = Pattern.compile(PASSWORD_PATTERN);
    }

    /**
     * Validate password with regular expression
     * @param Password password for validation
     * @return true valid password, false invalid password
     */
    public boolean validate(final String Password){

        // matches() requires the whole input to fit, so 21 characters fail rather than matching a
        // prefix.
        matcher = pattern.matcher(Password);
        return matcher.matches();

    }
}
