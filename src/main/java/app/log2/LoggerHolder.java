/*
 * Process-wide holder for an optional LogPrinter that stays null until setPrinter is called. The
 * nested Holder creates the shared instance when it is first initialized.
 */
package app.log2;

/**
 * 全局日志
 */
public class LoggerHolder {
    public LogPrinter printer;

    public static final LoggerHolder getInstance() {
        return LoggerHolder.Holder.getInstance();
    }

    public static class Holder {
        public static final LoggerHolder INSTANCE = new LoggerHolder();

        public static LoggerHolder getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Public, so instances apart from the shared one can exist, each with its own printer.
     */
    public LoggerHolder() {

    }

    public void setPrinter(LogPrinter printer) {
        this.printer = printer;
    }

    public LogPrinter getPrinter() {
        return printer;
    }

}
