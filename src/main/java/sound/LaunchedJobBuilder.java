package sound;

import factory.SessionComponent;
import factory.TimedComponent;
import summary.SummaryBuilder;

/**
 * A builder of the components under a launched job (a session's summary builder): the timed
 * component and the session component.
 */
public interface LaunchedJobBuilder extends SummaryBuilder {
    TimedComponent buildTimedComponent();
    SessionComponent buildSessionComponent();
}
