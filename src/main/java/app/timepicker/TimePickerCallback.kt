package app.timepicker

/**
 * Told the time picked in the time picker.
 */
interface TimePickerCallback
