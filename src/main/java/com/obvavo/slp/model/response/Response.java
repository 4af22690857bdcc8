/*
 * Base status envelope holding a numeric code and a message.
 */
package com.obvavo.slp.model.response;

public class Response {
    public int code;

    public String message;

    /**
     * Only code 1 counts as success; any other value, including the default 0, fails.
     */
    public boolean success(){
        return code == 1;
    }
}
