package app.core.component;

/** A unit of work that a ComponentExecutor runs. */
public interface Component {
    /** Told when a component's work is done. */
    interface ComponentCallback {
    }
}
