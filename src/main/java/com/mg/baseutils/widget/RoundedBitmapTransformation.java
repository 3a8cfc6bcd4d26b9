/*
 * A Glide bitmap transformation that copies the source bitmap into a same-sized ARGB_8888 bitmap
 * whose corners are rounded. The corner radius is fixed in pixels at construction and is folded
 * into the disk cache key, so images rounded with different radii are cached apart. transform
 * ignores the requested output size and hands the work to createRoundedBitmap, which takes a
 * pooled bitmap when the pool has one.
 */
package com.mg.baseutils.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedBitmapTransformation extends BitmapTransformation {
 
 /**
  * The corner radius in pixels used by this instance.
  */
 private float radius;
 /**
  * Defaults to a 5 dp radius, for example 15 pixels at a density of 3.0.
  */
 public RoundedBitmapTransformation() {
  this(5);
 }
 
 public RoundedBitmapTransformation(int dp) {
  // Uses the system display density rather than a context, so 8 dp at density 2.0 gives a radius
  // of 16.0f.
  radius = Resources.getSystem().getDisplayMetrics().density * dp;
 }
 
 
 @Override
 public void updateDiskCacheKey(MessageDigest messageDigest) {
  messageDigest.update(("com.mg.baseutils.widget.RoundedBitmapTransformation" + radius).getBytes(Key.CHARSET));
 }
 
 @Override
 protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
  return createRoundedBitmap(pool, toTransform);
 }
 
 private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap bmp) {
  if (bmp == null) {
   return null;
  }
  
  // The output always has the source's dimensions.
  Bitmap result = pool.get(bmp.getWidth(),
    bmp.getHeight(), Bitmap.Config.ARGB_8888);
  if (result == null) {
   result = Bitmap
     .createBitmap(bmp.getWidth(), bmp.getHeight(),
       Bitmap.Config.ARGB_8888);
  }
  
  Canvas canvas = new Canvas(result);
  Paint paint = new Paint();
  // CLAMP maps source pixels one to one from the origin, so the full-size rounded rectangle shows
  // the whole image and leaves the corners outside it unpainted.
  paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP,
    Shader.TileMode.CLAMP));
  paint.setAntiAlias(true);
  RectF rectF = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
  canvas.drawRoundRect(rectF, radius, radius, paint);
  return result;
 }
 
}
