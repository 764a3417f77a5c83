package app.sounddialog

import app.contracts.Wrappable

/**
 * The sound picker's component: its result is the SoundDialogPresenter.
 */
interface SoundDialogComponentBuilder : Wrappable
