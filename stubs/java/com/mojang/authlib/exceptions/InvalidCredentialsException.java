// Stand-in for the sign-in library's failure (library not in this program): the session's token was refused.
package com.mojang.authlib.exceptions;

public class InvalidCredentialsException extends AuthenticationException {
    public InvalidCredentialsException(String message) {
        super(message);
    }
}
