package state;

import factory.LocationComponent;

/**
 * A builder of a ride's components that takes the ride's state: builds the location component.
 */
public interface LocationComponentBuilder {
    LocationComponent buildLocationComponent();
}
