package app.registration.dto;

import java.util.List;

/**
 * Reply to GET /api/driver-app/1.0/countries.
 */
public final class CountriesResponse {
    public List<Country> countries;
}
