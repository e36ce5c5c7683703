package com.ixritix.ps.picassoTransformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Cuts the image to a circle over its centre square; the corners are left transparent.
 */
object CircleTransformation : Transformation {

    override fun key(): String {
        return "circle"
    }

    /**
     * The source is always recycled, so callers must not use it afterwards.
     */
    override fun transform(source: Bitmap): Bitmap {
        val squared = CropSquareTransformation.transform(source)
        val size = squared.width

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        squared.recycle()
        return bitmap
    }
}
