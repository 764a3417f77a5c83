package g6

import app.contracts.Wrappable
import l4.DialogBuilder

/**
 * The inspection screen's component: its interactor, and the dialogs built under it.
 */
interface InspectionComponent : Wrappable, DialogBuilder
