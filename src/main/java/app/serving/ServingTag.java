/*
 * Empty marker interface, returned by ServingController.getServingTag.
 */
package app.serving;

public interface ServingTag {
}
