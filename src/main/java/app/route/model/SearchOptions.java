/*
 * Mutable keyword search settings: a keyword, a radius and a strategy, each with a getter and a
 * setter.
 */
package app.route.model;

public class SearchOptions {

    public static final int PRIORITY_HIGH = 4;
    public static final int PRIORITY_NORMAL = 3;

    public String keyword;
    public int radius;
    public int strategy;

    /**
     * Defaults are an empty keyword, the PRIORITY_NORMAL strategy (3), and a radius of 0 from the
     * int default.
     */
    public SearchOptions() {
        this.keyword = "";
        this.strategy = PRIORITY_NORMAL;
    }

    /**
     * Stores the arguments as given, so a null keyword or a strategy other than 3 or 4 is kept
     * without any check.
     */
    public SearchOptions(String kw, int r, int s) {
        this.keyword = kw;
        this.radius = r;
        this.strategy = s;
    }

    public int getRadius() {
        return radius;
    }

    public int getStrategy() {
        return strategy;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String kw) {
        this.keyword = kw;
    }

    public void setStrategy(int s) {
        this.strategy = s;
    }

    public void setRadius(int r) {
        this.radius = r;
    }
}
