/*
 * Shared numeric constants for byte sizes, millisecond durations, time units and angles, held as
 * implicit public static final fields of an interface.
 */
package constants;

public interface TimeAndSizeConstants {

	int BYTES_PER_KIB = 1024;
	int BYTES_PER_MIB = 1024 * 1024;
	long BYTES_PER_GIB = 1024L * 1024 * 1024;
	/**
	 * The 1024L makes the whole product long, because 1024 to the fourth power (2^40) would
	 * overflow int arithmetic.
	 */
	long BYTES_PER_TIB = 1024L * 1024 * 1024 * 1024;

	int MS_PER_SECOND = 1000;

	long MILLIS_PER_SECOND_LONG = 1000;
	long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND_LONG;


	long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;


	int SECONDS_PER_MINUTE = 60;
	int HOURS_PER_DAY = 24;
	int MINUTES_PER_HOUR = 60;
	int SIXTEEN = 16;
	int THIRTY_TWO = 32;
	int DEGREES_FULL_CIRCLE = 360;
	int DEGREES_HALF_CIRCLE = 180;
	int DEGREES_RIGHT_ANGLE = 90;
	int DEGREES_270 = 270;
	int HOURS_IN_DAY = 24;
	int MILLIS_PER_SECOND = 1000;
	int EIGHT = 8;

}
