package listener;

/** Base of the navigation engine contracts that report a lost route. */
public interface NavLostListener {
}
