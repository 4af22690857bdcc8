// Stand-in for the camera SDK's BaseException (the vendor's video SDK is not served by any public repository): what
// the SDK's cloud calls throw when they fail.
package com.videogo.exception;

public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
