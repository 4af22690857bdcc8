/*
 * Login result: inherits code and message from Response and adds the token plus user and customer
 * identity.
 */
package com.obvavo.slp.model.response;

public class LoginResponse extends Response{
    public String jwtToken;
    public String avatar;
    public String customerName;
    /**
     * Boxed, so it may be null.
     */
    public Integer customerId;
    public int roleId;
    public String userName;
    public int userId;
    public int roleLevel;
}
