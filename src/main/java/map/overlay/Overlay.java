package map.overlay;

/**
 * An overlay that an OverlayLayer creates from marker options.
 */
public interface Overlay {
    /**
     * Declares no methods.
     */
    interface Listener {
    }
}
