/*
 * Runs the transfer form. The user enters an amount and a recipient identifier, taps the floating
 * button to start a transfer through the presenter, then confirms with the continue button.
 * onCreate binds the annotated fields with ButterKnife and subscribes to the presenter's error,
 * transfer-result and confirm flows in viewScope. It also installs the text watchers and toolbar
 * navigation, then sets the initial state: floating button visible but disabled, name card and
 * continue button hidden. updateConfirmButton enables the floating button from the two text
 * fields, and the transferResult value gates the request sent by onClickConfirm.
 */
package ru.aldera.hivetaxidriverapp.ribs.transfer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.contracts.Holder
import app.registration.TransferMoneyBinding
import app.transfer.money.ConfirmDialogCoroutine
import app.transfer.money.TransferMoneyPresenter
import app.transfer.money.TransferAmountWatcher
import app.transfer.money.TransferErrorToastCoroutine
import app.transfer.money.TransferFormCoroutine
import app.transfer.money.TransferMoneyCoroutine
import app.transfer.money.ViewActionListener
import util.ThemeColors
import transferstate.TransferValidationError
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPaymentTransferConfirm

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class TransferMoneyView(
	binding: ViewBinding,
	interactor: Holder,
	context: Context
) : BaseFrameLayout<TransferMoneyBinding, TransferMoneyPresenter>(binding, interactor, context) {

	companion object{
		@JvmField
		val DEFAULT_VALUE = 0

		@JvmStatic
		fun updateConfirmButton(settings2: TransferMoneyView) {
			val amountEmpty = settings2.amountEditText.text.toString().isEmpty()
			val driverEmpty = settings2.driverEditText.text.toString().isEmpty()
			if (amountEmpty || driverEmpty) {
				settings2.disableConfirmButton()
				return
			}
			
			val fab = settings2.myFab
			fab.isEnabled = true
			fab.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(fab.context, R.color.color_text_primary_dark_theme))
			fab.backgroundTintList = ColorStateList.valueOf(ThemeColors.get(fab.context, R.attr.color_success))
		}
	}
	
	/**
	 * These fields are filled by ButterKnife.bind in onCreate; the lateinit ones throw if read
	 * before that call.
	 */
	@BindView(R.id.et_fragment_transfer_money_amount)
	lateinit var amountEditText: EditText
	
	@BindView(R.id.btn_fragment_transfer_money_continue)
	lateinit var continueButton: Button
	
	@BindView(R.id.et_fragment_transfer_money_driver)
	lateinit var driverEditText: EditText
	
	@BindView(R.id.cv_fragment_transfer_money_driver_name)
	lateinit var driverNameCardView: CardView
	
	/**
	 * Nullable so that a layout without the guideline still binds; resetLayout skips it when it is
	 * null.
	 */
	@BindView(R.id.gl_fragment_transfer_money)
	@Nullable
	@JvmField
	var guideline: Guideline? = null
	
	@BindView(R.id.tv_fragment_transfer_money_driver_name_value)
	lateinit var driverNameTextView: TextView
	
	@BindView(R.id.ib_fragment_transfer_money_next)
	lateinit var myFab: FloatingActionButton
	
	@BindView(R.id.toolbar_fragment_transfer)
	lateinit var toolbar: Toolbar
	
	/**
	 * resetLayout sets this back to false.
	 */
	@JvmField
	var driverNameShown: Boolean = false
	
	@OnClick(R.id.btn_fragment_transfer_money_continue)
	fun onClickConfirm() {
		val transferResult = interactor.transferResult.value
		transferResult?.serverNumber?.let { serverNumber ->
			WSPaymentTransferConfirm.request(serverNumber)
		}
	}
	
	@OnClick(R.id.ib_fragment_transfer_money_next)
	fun onClickContinue() {
		val driverPhoneOrId = driverEditText.text.toString()
		val driverAmount = amountEditText.text.toString()
		
		interactor.coroutineScope().launch(block = TransferMoneyCoroutine(
			driverPhoneOrId, interactor, driverAmount, null
		))
	}
	
	override fun onCreate() {
		super.onCreate()

		// Must run before any bound field is used below.
		ButterKnife.bind(this)
		
		// Each flow's collection is launched in viewScope, so every collector stops when that
		// scope ends.
		interactor.errorMessages.onEach(TransferErrorToastCoroutine(this, null) as suspend (TransferValidationError) -> Unit).launchIn(viewScope())
		interactor.transferResult.onEach(TransferFormCoroutine(this, null)).launchIn(viewScope())
		interactor.confirmEvents.onEach(ConfirmDialogCoroutine(this, null) as suspend (Unit) -> Unit).launchIn(viewScope())

		run {
			amountEditText.hint = "0 ₽"
		}
		
		// handleToolbar
		run {
			toolbar.setTitleText(context.getString(R.string.menu_transfer))
			toolbar.navigationListener = ViewActionListener(this, 0)
		}
		
		// handleEditText
		run {
			amountEditText.addTextChangedListener(TransferAmountWatcher(this, 0))
			driverEditText.addTextChangedListener(TransferAmountWatcher(this, 1))
		}
		
		// Starts with the floating button disabled whatever the fields contain, then resets the
		// layout.
		disableConfirmButton()
		resetLayout()
	}
	
	fun disableConfirmButton() {
		val button = myFab
		button.isEnabled = false
		// The disabled look uses the color_text_disabled and color_disabled theme attributes, the
		// counterpart of the enabled tints in updateConfirmButton.
		button.imageTintList = ColorStateList.valueOf(ThemeColors.get(button.context, R.attr.color_text_disabled))
		button.backgroundTintList = ColorStateList.valueOf(ThemeColors.get(button.context, R.attr.color_disabled))
	}
	
	fun resetLayout() {
		// showing widgets
		run {
			driverNameShown = false
			
			// When the guideline exists, its end offset is set to the _66sdp dimension.
			guideline?.setGuidelineEnd(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._66sdp))
			
			// With the name card and continue button gone and both inputs editable, only the
			// floating-button path is offered; the button's enabled state is left unchanged here.
			driverNameCardView.visibility = GONE
			driverEditText.isEnabled = true
			amountEditText.isEnabled = true
			continueButton.visibility = GONE
			myFab.visibility = VISIBLE
		}
		
	}
	
	
}
