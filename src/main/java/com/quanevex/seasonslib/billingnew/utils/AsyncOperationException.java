package com.quanevex.seasonslib.billingnew.utils;

/**
 * Thrown when an asynchronous billing operation cannot be started.
 */
public class AsyncOperationException extends Exception {

    public AsyncOperationException(String message) {
        super(message);
    }
}
