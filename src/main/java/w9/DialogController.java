package w9;

/**
 * The presenter that a component produces as its result.
 */
public class DialogController {
}
