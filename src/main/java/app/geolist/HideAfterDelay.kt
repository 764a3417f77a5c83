/*
 * Hides the geolist loading spinner after 700 ms; it runs as a coroutine block launched in the
 * geolist view's scope.
 */
package app.geolist

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import view.binding.ViewGeolistBinding

class HideAfterDelay(
  private val view: ViewGeolistBinding,
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    delay(700L)
    view.pbGeolistLoading.visibility = View.GONE
  }
}
