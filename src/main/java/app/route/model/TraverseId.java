package app.route.model;

/** Traverse id handed to the navigation engine. */
public class TraverseId {
}
