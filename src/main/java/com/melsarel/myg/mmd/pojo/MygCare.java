/*
 * Adds no fields, so it parses only what BasePojo maps.
 */
package com.melsarel.myg.mmd.pojo;

import com.melsarel.myg.base.webservice.pojo.BasePojo;

public class MygCare extends BasePojo {
}
