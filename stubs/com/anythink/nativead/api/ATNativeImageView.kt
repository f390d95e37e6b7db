// Part of the TopOn (anythink) ad SDK stand-in: the image view the native ad layouts and code use.
// It keeps the url it is given; it fetches nothing.
package com.anythink.nativead.api

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class ATNativeImageView : ImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The url last given to setImage. */
    var imageUrl: String? = null
        private set

    /**
     * The view stays blank, whereas the SDK's own view loads the url and shows the image.
     */
    fun setImage(url: String?) {
        imageUrl = url
    }
}
