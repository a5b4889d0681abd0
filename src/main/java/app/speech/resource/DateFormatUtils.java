/*
 * Formats and parses dates in the fixed yyyy_MM_dd-HH:mm:ss pattern, keeping one SimpleDateFormat
 * per thread because that class is not thread-safe.
 */
package app.speech.resource;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
	
	public final static String DATE_PATTERN = "yyyy_MM_dd-HH:mm:ss";
	
	public static ThreadLocal<DateFormat> formatter = new ThreadLocal<DateFormat>(){

		@Override
		public DateFormat initialValue() {
			return new SimpleDateFormat(DATE_PATTERN);
		}
		
	};
	
	public static String format3(Date date) {
        return formatter.get().format(date);
	}
	
	/**
	 * Throws ParseException when the text does not start with that pattern.
	 */
	public static Date parse2(String date) throws ParseException {
		return formatter.get().parse(date);
	}
	
}
