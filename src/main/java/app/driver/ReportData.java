package app.driver;

/** The driver data a DriverReporter reports. */
public class ReportData {
}
