/*
 * Two fixed singleton instances, ON and OFF, of a Base64Codec subtype.
 */
package app.kinds;

import b1.Base64Codec;

public final class SimpleKind extends Base64Codec {

    public static final SimpleKind ON = new SimpleKind();
    public static final SimpleKind OFF = new SimpleKind();
}
