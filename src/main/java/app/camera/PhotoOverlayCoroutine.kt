/*
 * Builds the overlay for the camera inspection screen once the view has a display. `photoType` and
 * the screen orientation pick a mask drawable, which is added at index 0 of `binding.container`,
 * and a title text view, which is added at index 1. The display rotation then flips the mask and
 * title and repositions the camera icon. Finally, the container fades in, and `CameraBinder`
 * callbacks are registered for the end of the fade and for completion of the camera future.
 */
package app.camera

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import databinding.ViewInspectionPhotoBinding
import q9.ViewHelper
import kotlinx.coroutines.delay
import me.yugtaxi.driver.R
import me.yugtaxi.driver.databinding.ViewPhotoMaskBinding
import ru.aldera.hivetaxidriverapp.common.ui.VerticalTextView
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView

internal suspend fun photoOverlay(view: CameraPhotoView) {
    // The function waits once, and only when the view has no display yet. The display is not
    // checked again, so the later `display?.rotation` reads can still be null and then fall to
    // their default branches.
    if (view.display == null) delay(500)
    val isPortrait = ViewHelper.isPortrait(view)
    val controller = view.presenter as CameraController

    @DrawableRes
    val vector: Int? = when (controller.photoType.toInt()) {
        0 -> if (isPortrait) R.drawable.ic_mask_front_portrait else R.drawable.ic_mask_front
        1 -> if (isPortrait) R.drawable.ic_mask_left_portrait else R.drawable.ic_mask_left
        2 -> if (isPortrait) R.drawable.ic_mask_back_portrait else R.drawable.ic_mask_back
        3 -> if (isPortrait) R.drawable.ic_mask_right_portrait else R.drawable.ic_mask_right
        6 -> R.drawable.ic_mask_avatar
        else -> null
    }
    // Type 6 gets no title, and any type not listed gets the generic inspection title. For
    // example, type 4 has no mask but has the inner-front title.
    val rawTitle: Int? = when (controller.photoType.toInt()) {
        0 -> R.string.inspection_photo_title_front
        1 -> R.string.inspection_photo_title_left
        2 -> R.string.inspection_photo_title_back
        3 -> R.string.inspection_photo_title_right
        4 -> R.string.inspection_photo_title_inner_front
        5 -> R.string.inspection_photo_title_inner_back
        6 -> null
        else -> R.string.inspection_title
    }
    val binding = view.binding as ViewInspectionPhotoBinding
    vector?.let { drawable ->
        ViewPhotoMaskBinding.inflate(LayoutInflater.from(view.context)).apply {
            ivPhotoMask.setImageResource(drawable)
            // At 180° or 270° display rotation, the mask is turned upside down.
            if (view.display?.rotation == Surface.ROTATION_180 || view.display?.rotation == Surface.ROTATION_270) ivPhotoMask.rotation = 180f
            // Index 0 places the mask beneath the container's other children.
            binding.container.addView(root, 0)
        }
    }

    if (rawTitle != null) {
        val isPortraitTitle = ViewHelper.isPortrait(view)
        val rotation = view.display?.rotation
        val titleView: AppCompatTextView
        val titleWidth: Int
        val titleGravity: Int
        // Portrait uses a vertical text view of fixed width, anchored at END, or at bottom-start
        // when the display is at 180°. Landscape wraps its content and anchors at START, or at
        // bottom-end at 270°.
        if (isPortraitTitle) {
            titleView = VerticalTextView(view.context)
            titleWidth = view.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp)
            titleGravity =
                if (rotation != Surface.ROTATION_180) Gravity.END else Gravity.BOTTOM or Gravity.START
        } else {
            titleView = AppCompatTextView(view.context)
            titleGravity =
                if (rotation != Surface.ROTATION_270) Gravity.START else Gravity.BOTTOM or Gravity.END
            titleWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        titleView.apply {
            setText(rawTitle)
            setTextColor(ContextCompat.getColor(context, R.color.color_text_primary_dark_theme))
            // The size is given in pixels from an sdp dimension, so no extra sp scaling is
            // applied.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.intuit.sdp.R.dimen._20sdp)
            )
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            includeFontPadding = false
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = FrameLayout.LayoutParams(
                titleWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = titleGravity
                setMargins(
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._13sdp)
                )
            }
            // The title flips at the same rotations as the mask.
            if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) this.rotation =
                180f
            // Index 1 places the title directly above whatever child sits at index 0.
            binding.container.addView(this, 1)
        }
    }

    binding.apply {
        // The avatar type leaves the icon visually unrotated, because 360° looks the same as 0°.
        if (controller.photoType.toInt() == 6) ivCameraIcon.rotation = 360F
        else {
            // At 180° the icon turns 270° and moves to top-center. At 270° it only moves to
            // start-center, and other rotations leave it unchanged.
            if (ivCameraIcon.display?.rotation == Surface.ROTATION_180) {
                ivCameraIcon.rotation = 270f
                val params = ivCameraIcon.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                ivCameraIcon.layoutParams = params
            } else if (ivCameraIcon.display?.rotation == Surface.ROTATION_270) {
                val params = ivCameraIcon.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                ivCameraIcon.layoutParams = params
            }
        }
        // Once the fade-in ends, CameraBinder(view, 0) runs. CameraBinder(view, 1) runs on the
        // main thread once the camera future completes.
        container.animate().alphaBy(0f).alpha(1f).withEndAction(
            CameraBinder(view, 0)
        ).setDuration(200).start()
        view.future.addListener(
            CameraBinder(view, 1), ContextCompat.getMainExecutor(view.context)
        )
    }
}
