/*
 * An empty subclass of the push library's JCommonService that adds and overrides nothing.
 */
package com.obvavo.slp;

import cn.jpush.android.service.JCommonService;

public class JGCommService extends JCommonService {
}
