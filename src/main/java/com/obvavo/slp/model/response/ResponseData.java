/*
 * Extends the status envelope with a typed payload in data, which stays null until set.
 */
package com.obvavo.slp.model.response;

public class ResponseData<T> extends Response{
    public T data;
}
