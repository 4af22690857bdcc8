/*
 * Account record holding a name, an app key, a secret and an access token.
 */
package com.obvavo.slp.model;

public class YsAccount {
    public int id;
    public String name;
    public String appKey;
    public String secret;
    public String accessToken;
}
