/*
 * Four shared instances of a lambda class that adds no fields, so the instances differ only by
 * identity and should be compared by reference.
 */
package app.option;

import kotlin.jvm.internal.Lambda;

// Shared instances of a zero-argument lambda.
public final class OptionKind extends Lambda {
    public static final OptionKind optionOne = new OptionKind();
    public static final OptionKind optionTwo = new OptionKind();
    public static final OptionKind optionThree = new OptionKind();
    public static final OptionKind optionFour = new OptionKind();

    public OptionKind() {
        super(0);
    }
}
