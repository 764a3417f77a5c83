/*
 * A text watcher that does its work only in afterTextChanged, with the branch chosen by kind. Kind
 * 0 reformats input against a mask. Kind 1 sends the typed address as a search request. Any other
 * kind checks text in the edit dialog and colours it. The state and binding fields hold different
 * types for each kind.
 */
package app.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.viewbinding.ViewBinding

import app.chooseaddress.ChooseAddressInteractor
import app.editdialog.EditDialogPresenter
import q9.ViewHelper

import java.text.ParseException

import view.binding.ViewChooseAddressBinding
import view.binding.ViewEditDialogBinding

import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Position
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAddressFindAddress
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressView
import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogView

class InputTextWatcher private constructor(
  private val kind: Int,
  private var state: Any,
  private val binding: Any,
) : TextWatcher {

  constructor(layout: BaseFrameLayout<*, *>, binding: ViewBinding, kind: Int) :
    this(kind, layout, binding)
  /**
   * For the mask case, state holds the last formatted text, starting empty, and binding holds the
   * mask string.
   */
  constructor(mask: String) : this(0, "", mask)

  private fun onEditStarted(
    sequence: CharSequence?,
    i: Int,
    i1: Int,
    i2: Int,
  ) {
  }

  private fun onEditPending(
    sequence: CharSequence?,
    i: Int,
    i1: Int,
    i2: Int,
  ) {
  }

  private fun onEditCommitted(
    sequence: CharSequence?,
    i: Int,
    i1: Int,
    i2: Int,
  ) {
  }

  private fun onEditCanceled(
    sequence: CharSequence?,
    i: Int,
    i1: Int,
    i2: Int,
  ) {
  }

  private fun onEditReverted(
    sequence: CharSequence?,
    i: Int,
    i1: Int,
    i2: Int,
  ) {
  }

  private fun onEditFinished(
    sequence: CharSequence?,
    i: Int,
    i1: Int,
    i2: Int,
  ) {
  }

  override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
  }

  override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
  }

  override fun afterTextChanged(editable: Editable?) {
    when(kind) {
      0 -> {
        var s1 = editable!!.toString()
        val s = binding as String
        val ls = s as String
        // The replace below fires this callback again, and the equal formatted text then stops the
        // loop.
        if (s1 != state) {
          try {
            var mask = MaskFormatter(ls)
            // Unfilled mask positions get char code 1, so indexOf can find where the input ends.
            mask.placeholder = (1).toChar()
            var s2: String = mask.format(s1)
            // Cut off the unfilled part of the mask and a trailing mask literal.
            try {
              // With no placeholder, indexOf returns -1 and substring throws, so s2 stays whole.
              // If the cut leaves s2 empty, the get below throws instead.
              s2 = s2.substring(0, s2.indexOf(1.toChar()))
              // Example: mask "##-##" and a cut result "12-": '-' equals the mask char at index 2,
              // so s2 becomes "12".
              if (s2.get(s2.length - 1) == ls.get(s2.length - 1)) {
                s2 = s2.substring(0, s2.length - 1)
              }
            } catch (e: Exception) {
              e.printStackTrace()
            }
            s1 = s2
            state = s1
          } catch (e: ParseException) {
            e.printStackTrace()
            // Drop the character that does not fit the mask.
            s1 = s1.substring(0, e.errorOffset) + s1.substring(e.errorOffset + 1)
          }

          editable.replace(0, editable.length, s1)
        }
      }
      1 -> {
        val b1 = state as ChooseAddressView
        // isSearching is set around the request so that re-entry skips sending a second one.
        if (!b1.isSearching) {
          val c = binding as ViewChooseAddressBinding
          if (c.searchPanel.visibility == View.VISIBLE) {
            b1.isSearching = true
            var s = editable.toString()
            // ", " is collapsed first so that "Main St, 5" turns into "Main St 5" with a single
            // space.
            s = s.replace(", ", ",")
            s = s.replace(",", " ")
            b1.searchState.query = s
            val loc = (b1.presenter as ChooseAddressInteractor).locationSource.lastLocation()
            // The position is null when no last location is known.
            WSAddressFindAddress.request(s, loc?.let { WS_Position(it.latitude, it.longitude) })
            b1.isSearching = false
          }
        }
      }
      else -> {
        val b = state as EditDialogView
        // The validator gets "" for a null editable, and its result is stored in isValid and then
        // read back to pick the colour.
        var text = (b.presenter as EditDialogPresenter).params.validator.invoke(editable?.toString() ?: "")
        b.isValid = text
        val c = binding as ViewEditDialogBinding
        text = b.isValid
        val color = if (text) b.validColor else b.invalidColor
        c.etViewEditDialog.setTextColor(color)
        // The error label's visibility follows isValid only when the dialog params carry an
        // errorText.
        if ((b.presenter as EditDialogPresenter).params.errorText != null) {
          val b2 = b.isValid
          ViewHelper.setGone(c.tvViewEditDialogError, b2)
        }
      }
    }
  }
}
