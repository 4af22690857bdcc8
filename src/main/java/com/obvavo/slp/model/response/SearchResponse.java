/*
 * One search hit naming a device, its lamppost and its project.
 */
package com.obvavo.slp.model.response;

public class SearchResponse {
    public int lamppostId;
    public String deviceType;
    public String name;
    public String lamppostName;
    public String deviceMode;
    public String projectName;
    /**
     * Boxed, so it may be null.
     */
    public Integer projectId;
}
