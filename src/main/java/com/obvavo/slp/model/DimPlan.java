/*
 * Named dimming plan that adds an id, a name, control type and mode ids, and create and modify
 * times to DimPlanBase.
 */
package com.obvavo.slp.model;

import java.util.Date;

public class DimPlan extends DimPlanBase {

    public int id ;

    /**
     * 计划名称
     */
    public String name ;

    public Integer controlTypeId ;

    public Integer controlModeId ;

    public Date createTime ;

    public Date modifyTime ;
}
