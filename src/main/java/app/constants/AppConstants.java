/*
 * Holds fixed lookup tables shared across the app as public static arrays: language codes, server
 * base addresses, named map points, map provider and sort key names, and drawable ids. Other code
 * reads each table by index or by iterating it. The class is abstract and declares nothing but
 * these constants, so it cannot be instantiated directly. The array references are final, but any
 * caller can still overwrite their elements.
 */
package app.constants;

import me.yugtaxi.driver.R;

public abstract class AppConstants {

    /**
     * Thirteen entries; all but the first are two-letter codes, and any code that keeps a position
     * in this array depends on the order staying as it is.
     */
    public static final String[] languageCodes = new String[] {
            "sys",
            "ru",
            "ca",
            "az",
            "en",
            "tr",
            "ka",
            "ro",
            "ky",
            "md",
            "pl",
            "kk",
            "uz"
    };

    /**
     * This array must stay declared above stopListUrl, because static fields are initialized in
     * textual order and stopListUrl reads index 0 during that initialization. Swapping the two
     * entries would also move the block list to the other server.
     */
    public static final String[] serverUrls = new String[] {
            "https://central.dispatch-service.example:8283",
            "https://regional.dispatch-service.example:3443"
    };

    // The block list of apps that may not run beside this one, on the central server.
    public static final String stopListUrl = serverUrls[0] + "/stop-list";

    // Each entry is "name|latitude,longitude".
    public static final String[] locationNames = new String[] {
            "Гурзуф|44.544658,34.279397",
            "Никита верх|44.517400,34.239566",
            "Никита низ|44.511275,34.240635",
            "Даниловка|44.521931,34.259805",
            "Нижняя Массандра|44.506319,34.176558",
            "Верхняя Массандра|44.513891,34.188164",
            "Интурист Дражинка|44.503008,34.190509",
            "Ялта Автовокзал|44.512503,34.171500",
            "Васильевка|44.518088,34.173881",
            "Ялта Центр|44.498340,34.170997",
            "Спартак|44.491364,34.153732",
            "Ливадия Батурина|44.473003,34.144012",
            "Ливадия больница|44.469432,34.138993",
            "Аутка 10й|44.499646,34.132962",
            "Десятый|44.495093,34.142538",
            "Нижняя Ореанда|44.456476,34.138990",
            "Стройгородок|44.441361,34.122892",
            "Гаспра|44.439411,34.102132",
            "Кореиз|44.435388,34.093131",
            "Верхний Мисхор|44.433020,34.086025",
            "Нижний Мисхор|44.429537,34.089331",
            "Алупка дворец|44.424329,34.063855",
            "Алупка|44.420598,34.047921",
            "Симеиз|44.406334,34.006668",
            "Понизовка|44.392963,33.953659",
            "Мрия|44.397305,33.939501",
            "Форос|44.392635,33.788450",
            "Оползневое|44.408909,33.941334",
            "Парковое|44.408098,33.908096",
            "Алушта Центр|44.676141,34.409599",
            "Партенит|44.579410,34.343815",
            "Запрудное|44.591716,34.317827",
            "Кипарисное|44.600349,34.351028",
            "Малый маяк|44.613184,34.363641",
            "Утёс|44.595503,34.369975",
            "Симферополь Автовокзал|44.948795,34.126089",
            "Симферополь ЖД|44.962223,34.083895",
            "ТЦ Муссон|44.589117,33.489090",
    };

    /**
     * Two provider names, at indexes 0 and 1.
     */
    public static final String[] mapProviders = new String[] {
            "Google",
            "OSM"
    };

    /**
     * Two sort key strings, at indexes 0 and 1.
     */
    public static final String[] sortKeys = new String[] {
            "distance",
            "panic"
    };

    /**
     * The ids come from the generated R class, so they match only the resources packaged with this
     * build.
     */
    public static final Integer[] iconResIds = new Integer[] {
            R.drawable.support_app_sm,
            R.drawable.youtube_icon,
            R.drawable.support_gp
    };

}
