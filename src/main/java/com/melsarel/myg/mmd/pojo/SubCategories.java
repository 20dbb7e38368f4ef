package com.melsarel.myg.mmd.pojo;

import com.melsarel.myg.base.webservice.pojo.BasePojo;

/**
 * Subcategories of a category. Only the success flag and error from BasePojo are mapped; the
 * screens read the same path through Category instead.
 */
public class SubCategories extends BasePojo {
}
