package com.lanlatix.app.base;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns whatever a request failed with into an ApiException with a code and a text to show.
 */
public class BaseExceptionManager {

    /** The server's code for a token that is missing, expired or used elsewhere. */
    public static final int TOKEN_ERROR = 401;
    public static final int NETWORK_ERROR = 1001;
    public static final int PARSE_ERROR = 1002;
    public static final int UNKNOWN_ERROR = 1000;

    /**
     * The order matters. An ApiException passes through with the server's code. An HttpException
     * keeps its HTTP status as the code, so a 401 status also counts as TOKEN_ERROR. Anything else
     * that is not a parse or IO failure is UNKNOWN_ERROR.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, "解析错误");
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        return new ApiException(UNKNOWN_ERROR, "未知错误");
    }

    public static class ApiException extends RuntimeException {
        private final int code;
        private final String errorMessage;

        public ApiException(int code, String errorMessage) {
            // The exception's message and errorMessage are the same text.
            super(errorMessage);
            this.code = code;
            this.errorMessage = errorMessage;
        }

        public int getCode() {
            return code;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }
}
