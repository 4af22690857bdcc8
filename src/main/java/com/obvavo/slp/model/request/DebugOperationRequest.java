/*
 * Debug request giving an operation code and the target device's category, id and uuid.
 */
package com.obvavo.slp.model.request;

public class DebugOperationRequest {

    public int categoryId;
    public int operation;
    public int deviceId;
    public String uuid;
}
