/*
 * Abstract Base64Codec subtype with no members of its own.
 */
package app.kinds;

import b1.Base64Codec;

public abstract class ItemKind extends Base64Codec {
}
