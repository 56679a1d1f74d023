package com.dortelor.weixun_android.api;

public class Token {

    /**
     * The server answered code 401: the stored token is no longer valid.
     */
    public static class TokenInvalidException extends RuntimeException {
    }
}
