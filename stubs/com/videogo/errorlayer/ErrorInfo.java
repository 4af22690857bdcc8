// Stand-in for the camera SDK's ErrorInfo (the vendor's video SDK is not served by any public repository): the error
// that EZPlayer hands to the app's handler with a failure message.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
