/*
 * Four fixed singleton instances; the class adds no fields or methods of its own beyond BaseKind.
 */
package app.kinds;

public final class ModeKind extends BaseKind {

    public static final ModeKind FIRST = new ModeKind();
    public static final ModeKind SECOND = new ModeKind();
    public static final ModeKind THIRD = new ModeKind();
    public static final ModeKind FOURTH = new ModeKind();
}
