/*
 * Abstract Base64Codec subtype that declares nothing of its own.
 */
package app.kinds;

import b1.Base64Codec;

public abstract class ValueKind extends Base64Codec {
}
