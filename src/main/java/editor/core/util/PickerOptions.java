package editor.core.util;

/**
 * The home screen's buttons: FIRST..EIGHTH are the tools, FIRST_OPTION and SECOND_OPTION the two
 * start buttons.
 */
public enum PickerOptions {
    /**
     * Adding a constant in the middle shifts the ordinal() of every later one.
     */
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, FIRST_OPTION, SECOND_OPTION
}
