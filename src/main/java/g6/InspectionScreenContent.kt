/*
 * Renders the inspection screen as an inflated Android layout inside Compose and recomposes
 * whenever the interactor's photos or sending flow changes. The factory builds the views once: a
 * toolbar whose back icon goes to the router, one clickable text row per entry in sides, and the
 * Send button. The update block then rewrites each row's title and the button's enabled state from
 * the collected values.
 */
package g6

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionRouter
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionView

// The sides' titles by photo type.
private val sides = listOf(
    R.string.inspection_photo_title_front,
    R.string.inspection_photo_title_left,
    R.string.inspection_photo_title_back,
    R.string.inspection_photo_title_right,
    R.string.inspection_photo_title_inner_front,
    R.string.inspection_photo_title_inner_back,
)

/**
 * The inspection screen: a row for each side, which opens the camera for it and tells when its
 * photo is taken, and Send once all six are.
 */
@Composable
fun InspectionScreenContent(view: InspectionView) {
    val presenter = view.presenter
    val photos by presenter.photos.collectAsState()
    val sending by presenter.sending.collectAsState()
    // Send is enabled only when there is a photo for each of the six types and no upload is
    // running. For example, five photos, or six while sending is true, leave it disabled.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.view_inspection_content, null).apply {
                findViewById<Toolbar>(R.id.tb_inspection).run {
                    setTitleRes(R.string.inspection_title)
                    leftClickListener = { (presenter.router as InspectionRouter).handleBackPress() }
                }
                val rows = findViewById<LinearLayout>(R.id.ll_inspection_photos)
                // Rows are added in the order of sides, so a row's child index equals its photo
                // type, and the update block relies on this when it finds rows with
                // getChildAt(type). Type 0 is the front and type 5 the inner back.
                sides.indices.forEach { type ->
                    rows.addView(TextView(context).apply {
                        setPadding(48, 36, 48, 36)
                        setOnClickListener { presenter.takePhoto(type.toByte()) }
                    })
                }
                findViewById<View>(R.id.btn_inspection_send).setOnClickListener { presenter.send() }
            }
        },
        update = { content: View ->
            val rows = content.findViewById<LinearLayout>(R.id.ll_inspection_photos)
            sides.forEachIndexed { type, title ->
                val name = content.context.getString(title)
                (rows.getChildAt(type) as TextView).text =
                    if (photos.containsKey(type.toByte())) content.context.getString(R.string.inspection_photo_taken, name) else name
            }
            content.findViewById<Button>(R.id.btn_inspection_send).isEnabled = photos.size == InspectionInteractor.SIDES && !sending
        }
    )
}
