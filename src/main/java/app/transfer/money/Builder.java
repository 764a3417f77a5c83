/*
 * Declares one method that implementers use to supply a CachedProviderFactory.
 */
package app.transfer.money;

import app.factory.CachedProviderFactory;

public interface Builder {
    CachedProviderFactory buildCachedProvider();
}
