/*
 * Contract for objects that construct and return a Component.
 */
package app.builder;

import component.Component;

public interface ComponentBuilder {

    Component build();
}
