/*
 * One page of results of type T with its page index and a total count.
 */
package com.obvavo.slp.model.response;

import java.util.List;

public class PagingResponse<T> {
    public int pageIndex;
    public int totalCount;
    public List<T> list;
}
