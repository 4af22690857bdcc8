/*
 * Published app release record, where type picks the platform and code is the version number.
 */
package com.obvavo.slp.model;

import java.util.Date;

public class AppVersion {

    public Integer id ;

    /**
     * 版本类型 0:安卓 1:ios 2:window
     */
    public Integer type ;

    /**
     * 版本号
     */
    public Integer code ;

    public Date publishTime ;

    public String url ;

}
