/*
 * Glide bitmap transformation that scales an image to cover the requested size and crops the
 * overflow. Two fractions choose which part stays visible, instead of always the center. transform
 * picks a config, asks the pool for a reusable bitmap of the target size and hands both to crop.
 * crop builds a scale-and-translate matrix and draws the source onto the target canvas.
 */
package com.melsarel.myg.base.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.FloatRange;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Extension of glide matrix transformation to handle custom transformation for images
 */

public abstract class CustomCrop extends BitmapTransformation {
    /**
     * The defaults of 0.5 keep the middle of the overflow, like a center crop; 0 keeps the left or
     * top edge and 1 keeps the right or bottom.
     */
    private float xPercentage = 0.5f;
    private float yPercentage = 0.5f;

    public CustomCrop(Context context) {
        super(context);
    }

    public CustomCrop(Context context,
                      @FloatRange(from = 0, to = 1) float xPercentage,
                      @FloatRange(from = 0, to = 1) float yPercentage) {
        super(context);
        this.xPercentage = xPercentage;
        this.yPercentage = yPercentage;
    }

    public CustomCrop(BitmapPool pool) {
        super(pool);
    }

    private static Bitmap crop(Bitmap recycled, Bitmap toCrop, int width, int height, float xPercentage, float yPercentage) {
        if (toCrop == null) {
            return null;
        } else if (toCrop.getWidth() == width && toCrop.getHeight() == height) {
            // The source already has the target size, so it is returned as is without drawing.
            return toCrop;
        } else {
            Matrix m = new Matrix();
            float scale;
            float dx = 0.0F;
            float dy = 0.0F;
            // Cross-multiplied aspect comparison: when the source is relatively wider, height is
            // matched and extra width is cropped; otherwise width is matched.
            if (toCrop.getWidth() * height > width * toCrop.getHeight()) {
                scale = (float) height / (float) toCrop.getHeight();
                dx = xPercentage * ((float) width - (float) toCrop.getWidth() * scale);
            } else {
                scale = (float) width / (float) toCrop.getWidth();
                dy = yPercentage * ((float) height - (float) toCrop.getHeight() * scale);
            }

            m.setScale(scale, scale);
            // Example: a 400x200 source into 100x100 gives scale 0.5, scaled width 200 and dx =
            // 0.5*(100-200) = -50; adding 0.5 and truncating toward zero yields -49.
            m.postTranslate((float) ((int) (dx + 0.5F)), (float) ((int) (dy + 0.5F)));
            Bitmap result = recycled;
            if (recycled == null) {
                result = Bitmap.createBitmap(width, height, getSafeConfig(toCrop));
            }

            // Copies the source's alpha setting to the target before drawing.
            TransformationUtils.setAlpha(toCrop, result);
            Canvas canvas = new Canvas(result);
            // PAINT_FLAGS is FILTER_BITMAP_FLAG | DITHER_FLAG, giving smooth scaling.
            Paint paint = new Paint(TransformationUtils.PAINT_FLAGS);
            canvas.drawBitmap(toCrop, m, paint);
            return result;
        }
    }

    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap toReuse = pool.get(outWidth, outHeight, config);
        return crop(toReuse, toTransform, outWidth, outHeight, xPercentage, yPercentage);
    }

    public String getId() {
        // Both fractions are in the id, so crops with different anchors get different ids.
        return "CustomCrop.com.bumptech.glide.load.resource.bitmap.x:"+xPercentage+".y:"+yPercentage;
    }
}
