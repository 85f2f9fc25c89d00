// Stand-in for the sign-in library's failure (library not in this program): a sign-in step did not succeed.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
