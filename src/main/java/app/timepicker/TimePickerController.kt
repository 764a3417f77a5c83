package app.timepicker

import org.joda.time.LocalTime

/**
 * The time picker: its title, the time it starts at and who is told the picked time.
 */
class TimePickerController(val text: String?, val time: LocalTime?, val callback: TimePickerCallback)
