/*
 * Project record holding its id, name, address and a free-text remark.
 */
package com.obvavo.slp.model;

public class Project {

    /**
     * 项目ID
     */
    public int id;


    /**
     * 项目名称
     */
    public String name;

    /**
     * 地址
     */
    public String address;

    /**
     * 备注
     */
    public String remark;
}
