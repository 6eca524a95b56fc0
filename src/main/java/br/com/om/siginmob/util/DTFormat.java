/*
 * Holds the date and time patterns used across the app and renders Joda DateTime values with them,
 * in the DateTime's own zone. Date and time patterns are joined by a single space, so a date with
 * time comes out as "07/03/2021 14:05".
 */
package br.com.om.siginmob.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Formatos de Data/Hora Válidos para o projeto.
 */

public class DTFormat {
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String TIME_FORMAT_WITH_SECONDS = "HH:mm:ss";

    public static final String DATE_FORMAT_FOR_JSON = "yyyy-MM-dd";
    public static final String TIME_FORMAT_FOR_JSON = "HH:mm:ss";

    public static String date(DateTime dateTime) {
        // dd/MM/yyyy
        return dateTime.toString(DATE_FORMAT);
    }
    public static String dateAndTime(DateTime dateTime) {
        // dd/MM/yyyy HH:mm
        return dateTime.toString(String.format("%s %s", DATE_FORMAT, TIME_FORMAT));
    }
    public static String dateAndTimeWithSeconds(DateTime dateTime) {
        // dd/MM/yyyy HH:mm:ss
        return dateTime.toString(String.format("%s %s", DATE_FORMAT, TIME_FORMAT_WITH_SECONDS));
    }

    public static String forJson(DateTime dateTime) {
        // yyyy-MM-dd HH:mm:ss
        return dateTime.toString(String.format("%s %s", DATE_FORMAT_FOR_JSON, TIME_FORMAT_WITH_SECONDS));
    }

    /**
     * Rewrites a year-month-day date as day/month/year, e.g. "2021-03-07" becomes "07/03/2021". If
     * parsing fails, the input is returned unchanged. Parsing is lenient and stops after the date,
     * so "2021-13-01" rolls over to "01/01/2022" and trailing text such as a time is dropped.
     */
    public static String convertDates(String data){
        DateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inputFormatter.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
            return data;
        }
        String outputText = outputFormatter.format(date);
        return outputText;
    }

}
