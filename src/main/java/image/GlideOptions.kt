/*
 * Holds Glide request options shared by image loads; circleOptions crops avatars to a circle.
 */
package image

import com.bumptech.glide.request.RequestOptions

object GlideOptions {

    /** 圆形裁剪，用于头像 */
    fun circleOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
