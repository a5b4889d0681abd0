package ui;

import java.util.Locale;

/**
 * Supplies the locale the pickers format with.
 */
public interface LocaleProvider {
    /**
     * The locale the pickers format dates and numbers with.
     */
    Locale getLocale();
}
