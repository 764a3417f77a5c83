/*
 * Read-only description of a named, numbered element with indexed labels, item lists, children and
 * enabled flags, plus its Base64Codec kind.
 */
package app.kinds;

import b1.Base64Codec;

import java.util.List;

public interface Declaration {

    boolean isOptional();

    int indexOf(String name);

    int getId();

    String getLabel(int index);

    List getItems(int index);

    Declaration getChild(int index);

    List getAnnotations();

    Base64Codec getKind();

    String getName();

    boolean isEnabled(int index);

    boolean isInline();
}
