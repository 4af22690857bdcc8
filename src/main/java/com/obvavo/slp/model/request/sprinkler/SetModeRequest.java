/*
 * Request to apply one mode number to each listed device id.
 */
package com.obvavo.slp.model.request.sprinkler;

import java.util.List;

public class SetModeRequest {
    public List<Integer> deviceIds ;
    public int mode ;

}
