package app.route.model;

/** Traverse rule handed to the navigation engine. */
public class TraverseRule {
}
