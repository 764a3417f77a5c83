/*
 * Abstract Base64Codec subtype that the mode kinds such as ModeKind extend.
 */
package app.kinds;

import b1.Base64Codec;

public abstract class BaseKind extends Base64Codec {
}
