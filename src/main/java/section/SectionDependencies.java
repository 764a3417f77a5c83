package section;

import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexBuilder;

/**
 * The home component builds the paid plans screen.
 */
public interface SectionDependencies extends PritaRexBuilder.ComponentBuilder {
}
