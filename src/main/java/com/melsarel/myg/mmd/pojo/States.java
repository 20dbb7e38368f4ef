package com.melsarel.myg.mmd.pojo;

import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * Reply of the states call. Only the success flag and error from BasePojo are mapped; no
 * screen reads its data yet.
 */
public class States extends BasePojo {
}
