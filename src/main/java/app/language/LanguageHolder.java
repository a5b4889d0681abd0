/*
 * Process-wide holder of one mutable language string, reached through INSTANCE or getInstance and
 * starting as "Java".
 */
package app.language;

public class LanguageHolder{

    public static LanguageHolder getInstance() {
        return INSTANCE;
    }

    public static final LanguageHolder INSTANCE = new LanguageHolder();

    public String language = "Java";

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
