package com.ixritix.ps.picassoTransformations

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Crops the centre square of the image, its side being the shorter edge.
 */
object CropSquareTransformation : Transformation {

    override fun key(): String {
        return "cropsquare"
    }

    /**
     * An already square source comes back as the same bitmap and is not recycled; otherwise the
     * source is recycled and the crop returned.
     */
    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val result = Bitmap.createBitmap(source, x, y, size, size)
        if (result != source) {
            source.recycle()
        }
        return result
    }
}
