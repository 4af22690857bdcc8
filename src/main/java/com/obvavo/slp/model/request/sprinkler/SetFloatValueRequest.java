/*
 * Request to apply one float value to each listed device id.
 */
package com.obvavo.slp.model.request.sprinkler;

import java.util.List;

public class SetFloatValueRequest {
    public List<Integer> deviceIds ;
    public float value ;
}
