/*
 * Logged-in user record holding the user id, name, avatar, role id and level, customer, and a JWT
 * token.
 */
package com.obvavo.slp.model;

public class UserInfo {

    public int userId;

    public String userName;

    public String avatar;

    /**
     * 角色id
     */
    public int roleId;

    /**
     * 角色层级
     */
    public int roleLevel;

    public String customerName;

    public Integer customerId;

    public String jwtToken;
}
