/*
 * Device type record with name, model, Modbus address, optional parent type and maximum power.
 */
package com.obvavo.slp.model;

public class DeviceType {

    public int id;

    public String name;

    public String model;

    public Integer modbusAddress;

    public Integer parentId;

    public Integer maxPower;
}
