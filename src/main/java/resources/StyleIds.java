/*
 * Holds three R.style ids as int constants: two text appearances, for calendar dates and for
 * weekday names, and one date picker style.
 */
package resources;

/**
 * Style ids of the temporary exclusion calendar.
 */
public final class StyleIds {
    public static final int calendarDateTextAppearance = R.style.calendar_date_text_appearance;
    public static final int calendarDayOfWeekTextAppearance = R.style.calendar_day_of_week_text_appearance;
    public static final int datePicker = R.style.date_picker;

    private StyleIds() {
    }
}
