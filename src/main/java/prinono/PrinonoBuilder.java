/*
 * Builder for PrinonoComponent: each setter returns the builder for chaining, and build produces
 * the component.
 */
package prinono;

import app.factory.PrinonoComponent;

import geo.GeoPoint;

public interface PrinonoBuilder {
    PrinonoComponent build();

    PrinonoBuilder setListener(PrinonoListener prinonoListener);

    PrinonoBuilder setLocationProvider(GeoPoint geoPoint);

    PrinonoBuilder setMode(byte mode);
}
