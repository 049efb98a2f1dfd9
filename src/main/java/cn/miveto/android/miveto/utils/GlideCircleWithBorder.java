/*
 * Glide transformation that crops the source to a centred square, paints it as a circle, and
 * strokes a border ring when the width is positive. The output side follows the source's shorter
 * edge, not outWidth or outHeight. equals, hashCode and the disk cache key all come from width and
 * colour, so instances with equal values share cache entries.
 */
package cn.miveto.android.miveto.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * @des 给GlideCircleTransform添加边框
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    private static final String ID = "cn.miveto.android.miveto.utils.GlideCircleWithBorder";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final Paint borderPaint;
    private final int borderWidth;
    private final int borderColor;

    /**
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    public GlideCircleWithBorder(int borderWidth, int borderColor) {
        super();
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;

        // The border paint is fixed at construction with stroke style, so drawCircle outlines the
        // ring instead of filling it.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // The side is the shorter edge and the offsets centre the crop, e.g. 300x200 gives size
        // 200, x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        // This can return the source itself when the crop covers all of it, which is why the check
        // before recycle exists.
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // Reuses a pooled bitmap when one is available and allocates a new one otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            // The stroke is centred on its path, so the radius is reduced by half the width to
            // keep the whole ring inside the bitmap, e.g. size 200, width 4 gives radius 98 and
            // the stroke spans 96 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint);
        }
        // Recycles only the separate intermediate bitmap, never the source Glide passed in.
        if (!squared.equals(source))
            squared.recycle();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Combines the class ID with both parameters, so different borders get separate disk cache
        // entries.
        messageDigest.update(ID_BYTES);
        messageDigest.update(("borderWidth=" + borderWidth + ",borderColor=" + borderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideCircleWithBorder) {
            GlideCircleWithBorder other = (GlideCircleWithBorder) o;
            // Compares the same two fields that hashCode and the cache key use.
            return borderWidth == other.borderWidth && borderColor == other.borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1254981542 + borderWidth * 31 + borderColor;
    }
}
