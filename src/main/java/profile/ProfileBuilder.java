package profile;

import app.factory.ProfileBinding;

/**
 * Builds the profile component.
 */
public interface ProfileBuilder {
    ProfileBinding buildProfile();
}
