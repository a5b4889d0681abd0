/*
 * Outcome of a route search, with a success flag and error fields.
 */
package app.route.model;

public class RouteSearchResult {
    public String title;
    public String description;
    public int errorCode;
    public String errorMessage;
    public String errorDomain;
    public boolean success;
}
