/*
 * Update request for the record with this id, with the changed fields given as string name-value
 * pairs.
 */
package com.obvavo.slp.model.request;

import java.util.Map;

public class UpdateRequest {
    public int id;
    public Map<String,String> dic;
}
