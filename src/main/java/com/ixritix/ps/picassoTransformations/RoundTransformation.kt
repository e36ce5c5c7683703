/*
 * A Picasso transformation that clips each loaded bitmap to a rounded rectangle. The value that
 * toDp returns for radis is used as both corner radii, and radis is also part of the cache key, so
 * each radius is cached apart.
 */
package com.ixritix.ps.picassoTransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.ixritix.ps.other.toDp
import com.squareup.picasso.Transformation

class RoundTransformation(
        var radis: Int = 8
) : Transformation {

    override fun key(): String {
        return "roundcorner$radis"
    }

    override fun transform(source: Bitmap?): Bitmap {

        val width = source!!.width
        val height = source.height

        val x = radis.toDp().toFloat()
        val y = x

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        // Draws an opaque anti-aliased rounded shape first. SRC_ATOP then paints the source only
        // over pixels this shape covers, so the corners stay transparent.
        canvas.drawRoundRect(RectF(Rect(0, 0, width, height)), x, y, paint)
        val paint2 = Paint()
        paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(source, 0f, 0f, paint2)
        // Picasso expects the input bitmap to be recycled when transform returns a different
        // bitmap.
        source.recycle()
        return bitmap
    }

}
