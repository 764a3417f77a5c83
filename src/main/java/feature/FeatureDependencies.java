/*
 * Lists one accessor for each drawer screen, seven in all, each returning that screen's builder.
 * An implementing component must supply every one of them.
 */
package feature;

import about.AboutBuilder;
import certificate.CertificateBuilder;
import debug.DebugBuilder;
import hitchhiketickets.PrinonoTicketsBuilder;
import s6.NewsBuilder;
import settings.SettingsBuilder;
import support.SupportBuilder;

/**
 * The builders of the screens the home screen's drawer opens.
 */
public interface FeatureDependencies {
    AboutBuilder aboutBuilder();

    CertificateBuilder certificateBuilder();

    SettingsBuilder settingsBuilder();

    NewsBuilder newsBuilder();

    SupportBuilder supportBuilder();

    PrinonoTicketsBuilder prinonoBuilder();

    DebugBuilder debugBuilder();
}
