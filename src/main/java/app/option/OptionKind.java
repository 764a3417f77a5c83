package app.option;

import m2.l;

// Shared instances of a zero-argument lambda.
public final class OptionKind extends l {
    /**
     * Four distinct instances built alike; they differ only by identity.
     */
    public static final OptionKind optionOne = new OptionKind();
    public static final OptionKind optionTwo = new OptionKind();
    public static final OptionKind optionThree = new OptionKind();
    public static final OptionKind optionFour = new OptionKind();

    public OptionKind() {
        super(0);
    }
}
