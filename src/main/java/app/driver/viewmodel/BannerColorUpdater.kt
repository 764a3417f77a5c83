/*
 * Loads the company logo over the network and shows it in the drawer, or tints the drawer's logo
 * with the given colour when that fails. It runs as a suspend function of a scope: the download
 * and decode run on the IO dispatcher, and the view changes run back on the caller's context. That
 * context must therefore be the main thread.
 */
package app.driver.viewmodel

import android.graphics.BitmapFactory
import android.view.View
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.DriverBannerInfo
import view.binding.DrawerBinding

/**
 * Shows the company's logo in the home drawer; while it can't be loaded, the drawer's logo keeps
 * the banner's colour.
 */
class BannerColorUpdater(
    view: View,
    private val info: DriverBannerInfo,
    private val binding: DrawerBinding,
    private val color: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val logo = withContext(Dispatchers.IO) {
            try {
                // use closes the stream even when decoding throws; decodeStream returns null for
                // unreadable data, which lands in the tint branch.
                URL(info.company.logoUrl).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
        }
        if (logo != null) {
            // A tint left by an earlier failed load would otherwise cover the new bitmap.
            binding.logo.clearColorFilter()
            binding.logo.setImageBitmap(logo)
        } else {
            binding.logo.setColorFilter(color)
        }
    }
}
