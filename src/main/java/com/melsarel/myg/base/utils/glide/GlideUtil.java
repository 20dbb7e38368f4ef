/*
 * Shared Glide request options, plus a helper that strips backslashes from a string.
 */
package com.melsarel.myg.base.utils.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsarel.myg.R;

public class GlideUtil {

    public static RequestOptions getMyOptions() {
        // Same drawable for placeholder and error, no animation, and both original and transformed
        // images cached on disk.
        return new RequestOptions().dontAnimate().placeholder(R.drawable.retail_store_bw)
                .error(R.drawable.retail_store_bw)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public String imgtohttp(String response) {
        // Removes every backslash, e.g. "a\/b.png" becomes "a/b.png".
        return response.replace("\\", "");
    }
}
