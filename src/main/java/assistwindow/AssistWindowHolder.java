package assistwindow;

/** Holds the assist (floating) window and whether it is showing. */
public final class AssistWindowHolder {
    public static final Window window = new Window();

    private AssistWindowHolder() {
    }

    public static final class Window {
        /**
         * Volatile, so a change made on one thread is seen by readers on others.
         */
        private volatile boolean showing;

        public boolean isShowing() {
            return showing;
        }

        public void setShowing(boolean showing) {
            this.showing = showing;
        }
    }
}
