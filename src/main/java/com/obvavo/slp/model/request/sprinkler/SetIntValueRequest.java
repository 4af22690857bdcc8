/*
 * Request to apply one int value to each listed device id.
 */
package com.obvavo.slp.model.request.sprinkler;

import java.util.List;

public class SetIntValueRequest {
    public List<Integer> deviceIds ;
    public int value ;
}
