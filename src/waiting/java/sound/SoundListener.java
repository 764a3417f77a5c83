package sound;

import factory.SessionComponent;
import factory.TimedComponent;

/**
 * A builder of the components under a launched job: the timed component and the session component.
 */
public interface SoundListener {
    TimedComponent buildTimedComponent();
    SessionComponent buildSessionComponent();
}
