/*
 * Request to apply one boolean value to each listed device id.
 */
package com.obvavo.slp.model.request.sprinkler;

import java.util.List;

public class SetBoolValueRequest {
    public List<Integer> deviceIds ;
    public boolean value ;
}
