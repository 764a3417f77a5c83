package r4;

/**
 * Checks the text entered in an input dialog; true accepts it and closes the dialog.
 */
public interface InputValidator {
    boolean validate(String input);
}
