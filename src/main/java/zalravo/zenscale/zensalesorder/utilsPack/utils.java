/*
 * Utility methods shared across the app. They cover key-value storage in the default shared
 * preferences, conversion between epoch milliseconds and date strings in several patterns, number
 * formatting for quantities and currency, and Android UI helpers for dialogs, the keyboard and the
 * status bar. They also log Retrofit calls, build OkHttp request parts and shrink image files. The
 * static context must be set through init before getInstance or any constructor runs, because the
 * constructor reads the default preferences from it; toast, isOnlineee, getfile, getCache and
 * getRealPathFromURI also use that context. Many helpers build a throwaway instance to chain
 * conversions, and each of those reassigns the one static preferences field. Date helpers use the
 * device's default time zone and locale unless they state otherwise.
 */
package zalravo.zenscale.zensalesorder.utilsPack;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Response;

import zalravo.zenscale.zensalesorder.R;

/**
 * Per-instance state is only the progress dialog and the day formatter. The context, preferences
 * and singleton are static, so every instance, including the temporary ones made inside these
 * methods, reads and writes the same preference file.
 */
public class utils {
    /**
     * Created lazily by getInstance on the first call and never cleared afterwards.
     */
    private static utils mInstance;
    /**
     * Set only by init; it has to be assigned before any instance is constructed or any method
     * that reads it is called.
     */
    private static Context c;
    /**
     * Shared by all instances and replaced on every constructor call, always with the default
     * preferences of c.
     */
    private static SharedPreferences pref;
    /**
     * Only the dialog from the latest showProgressDialog call is kept, so dismissProgressDialog
     * can close only that one.
     */
    private ProgressDialog progressDialog;
    /**
     * Used by calculate_days to round-trip millis through a date-only string, which drops the time
     * of day.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Reads the static context, so calling this before init passes a null context to
     * PreferenceManager.
     */
    public utils() {
        pref = PreferenceManager.getDefaultSharedPreferences(c);
    }

    /**
     * Takes the context as an argument, unlike isOnlineee, so it works even when init has not run.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //should check null because in air plan mode it will be null
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as online.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until dismissProgressDialog runs.
     * A second call without a dismiss in between overwrites the field and leaves the earlier
     * dialog unreachable from here.
     */
    public void showProgressDialog(Context context, String str) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(str);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden; any exception from
     * dismissing is printed, not thrown.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses both strings as floats and multiplies them; for example, rate "12.5" and qty "4" give
     * 50.0.
     */
    public float calculateTotalValue(String rate, String qty) {

        float rateValue = 0.0f, qtyValue = 0.0f;

        // If either string is null or empty, both values stay 0 and the result is 0.
        if (!TextUtils.isEmpty(qty) && !TextUtils.isEmpty(rate)) {
            try {
                qtyValue = Float.parseFloat(qty);
                rateValue = Float.parseFloat(rate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return qtyValue * rateValue;

    }

    /**
     * Opens a date picker set to today and writes the chosen date into the field in yyyy-MM-dd
     * form through getFormattedDate.
     */
    public void getDate(final TextInputEditText textInputEditText, Context context) {
        Calendar mcurrentDate = Calendar.getInstance();
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mYear = mcurrentDate.get(Calendar.YEAR);


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedyear, int selectedmonth, int selectedday) {
                String selectedDate = getFormattedDate(selectedyear, selectedmonth, selectedday);
                textInputEditText.setText(selectedDate);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * month is zero-based, as DatePicker supplies it. The calendar keeps the current time of day,
     * but only the date part is formatted. Returns an empty string if formatting throws.
     */
    public String getFormattedDate(int year, int month, int day) {
        Calendar calender = Calendar.getInstance();
        calender.set(year, month, day);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = "";
        try {
            strDate = formatter.format(calender.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Same check as isOnline, using the static context from init instead of a caller-supplied one.
     */
    public boolean isOnlineee() {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        //should check null because in air plan mode it will be null
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
    }

    /**
     * Builds the single instance on first use; because the constructor reads c, init must be
     * called before the first call.
     */
    public static utils getInstance() {
        if (mInstance == null) {
            mInstance = new utils();
        }
        return mInstance;
    }


    /**
     * Stores the context used by the constructor and by every helper that has no context argument
     * of its own.
     */
    public static void init(Context context) {
        c = context;

    }

    /**
     * Shared preferences have no double type, so the value is stored as its decimal string and
     * read back by getDouble. commit writes synchronously, unlike the apply-based setters.
     */
    public void setDouble(final String key, final double value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, String.valueOf(value));
        editor.commit();
    }

    /**
     * Removes every key in the default preference file, not only keys written through this class.
     */
    public void clearPrefrences() {
        try {
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the default into a string so that one parse path handles both a stored value and a
     * missing key; a default of 1.5 becomes "1.5" and parses back to 1.5.
     */
    public double getDouble(final String key, final double defValue) {
        return Double.valueOf(pref.getString(key, String.valueOf(defValue)));
    }

    /**
     * Returns 0 for a missing key.
     */
    public long getLong(final String key) {
        return pref.getLong(key, 0);
    }

    /**
     * Delegates with 0 as the fallback for a missing key.
     */
    public int getInteger(final String key) {
        return getInteger(key, 0);
    }

    public int getInteger(final String key, final int defValue) {
        return pref.getInt(key, defValue);
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background.
     */
    public void setString(final String key, final String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();

    }

    public void setFloat(String key, Float value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * The default is a boxed Float that is unboxed for getFloat.
     */
    public Float getFloat(String key, Float value) {
        return pref.getFloat(key, value);
    }

    public void setInteger(final String key, final int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Four-digit year in the default time zone.
     */
    public String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        return String.valueOf(yy);
    }

    /**
     * One-based month without padding, so March gives "3", not "03".
     */
    public String getCurrentmonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

    public void setLong(final String key, final long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return pref.getBoolean(key, defValue);
    }

    /**
     * Parses dd/MM/yyyy with English rules and returns the month as 1 to 12.
     */
    public int getMonthfromDate(String date1) {
        Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            date = dateFormat.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH counts from 0, so 1 is added to give the usual month number.
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * Same as getMonthfromDate, but for day, month and year separated by hyphens.
     */
    public int getMonthfromDate_hyphen(String date1) {
        Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            date = dateFormat.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * Asks the window to keep the soft keyboard hidden when it gains focus, instead of closing a
     * keyboard that is already open.
     */
    public void hidekeyboard_focus(AppCompatActivity mActivity) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Needs a view attached to the window, since the keyboard is hidden through that view's window
     * token.
     */
    public void hideKeyboard(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Counts whole calendar days between two instants, ignoring time of day. 10:00 on 05/03 and
     * 08:00 on 07/03 give 2, and the result is negative when ms2 is earlier. Returns 0 if parsing
     * fails.
     */
    public Long calculate_days(long ms1, long ms2) {
        long diff = 0;
        try {
            // Formatting to dd/MM/yyyy and parsing back sets each instant to local midnight of its
            // day.
            Date date1 = formatter.parse(get_date_from_ms(ms1));
            Date date2 = formatter.parse(get_date_from_ms(ms2));
            //milliseconds
            // Rounded, as a day that a clock change shortens has 23 hours.
            diff = Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000d));
            Log.e("diff", String.valueOf(diff));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Returns defValue for a missing key.
     */
    public String getString(final String key, final String defValue) {
        return pref.getString(key, defValue);
    }

    /**
     * Reads a string of two month digits followed by a year, as get_month_year_from_ms produces.
     * It returns the first three letters of the month name in the default locale, a space, and the
     * year, so "03" plus a year gives "Mar" and that year.
     */
    public String getmonth_text(String date) {
        String text = "";
        int month = -1, year = -1;
        // Strings shorter than two characters leave both values at -1, which makes the method
        // return an empty string.
        if (date.length() >= 2) {
            month = Integer.parseInt(String.valueOf(date).substring(0, 2));
            year = Integer.parseInt(String.valueOf(date).substring(2, String.valueOf(date).length()));
        }
        if (month >= 0 || year >= 0) {
            Calendar cal = Calendar.getInstance();
            // Only the month field of the current date is replaced; the day and year are not taken
            // from the input.
            cal.set(Calendar.MONTH, month - 1);
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            text = month_date.format(cal.getTime()).substring(0, 3) + " " + year;
        }
        return text;
    }

    /**
     * Parses yyyy-MM-dd as local midnight and returns its epoch millis, or 0 when the text does
     * not parse.
     */
    public long date_to_millis(String date) {
        long milli = 0;
        DateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date result = simple.parse(date);
            milli = result.getTime();
            Log.d("Date in milli :: ", "" + milli);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milli;
    }


    /**
     * Parses dd/MM/yyyy and returns local midnight of that day in millis, or 0 on a parse failure.
     */
    public long date_to_millis_slashes_DDMMYYYY(String date) {
        long milli = 0;
        DateFormat simple = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date result = simple.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(result);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            milli = calendar.getTimeInMillis();
            Log.d("Date in milli :: ", "" + milli);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milli;
    }

    /**
     * Starts from now and replaces the year, month and day only when they pass the checks: year
     * above 0, month above -1, day above 0. month is zero-based. Passing 0, -1 and 0 keeps today's
     * date, so (0, -1, 0, 0, 0, 0, 0) gives the start of today.
     */
    public long get_date_in_ms(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        Calendar date = Calendar.getInstance();
        if (year > 0)
            date.set(Calendar.YEAR, year);
        if (month > -1)
            date.set(Calendar.MONTH, month);
        if (day > 0)
            date.set(Calendar.DAY_OF_MONTH, day);
        date.set(Calendar.HOUR_OF_DAY, hour);
        date.set(Calendar.MINUTE, minute);
        date.set(Calendar.SECOND, second);
        date.set(Calendar.MILLISECOND, millisecond);
        // The zone is switched to a fixed +5:30 offset after the fields are set and before
        // getTimeInMillis computes the instant.
        date.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return date.getTimeInMillis();
    }

    /**
     * Parses dd-MM-yyyy as local midnight; returns 0 when parsing fails.
     */
    public long getDateMs(String dateStr) {
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        long milliseconds = 0;
        try {
            Date d = format.parse(dateStr);
            milliseconds = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * Returns the short weekday name in the default locale for a dd-MM-yyyy date.
     */
    public String getDayFromdate(String date) {
        DateFormat datess = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = datess.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEE");
        return simpleDateformat.format(d);
    }

    /**
     * Returns the short month name in the default locale for a dd-MM-yyyy date.
     */
    public String getMonthNameFromdate(String date) {
        DateFormat datess = new SimpleDateFormat("dd-MM-yyyy");
        Date d = null;
        try {
            d = datess.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM");
        return simpleDateformat.format(d);
    }

    /**
     * Lists the local-midnight millis of every day from ms1's day through ms2's day, inclusive and
     * as strings. 05/03 to 07/03 gives three entries: the 5th, 6th and 7th.
     */
    public ArrayList<String> get_date_array_in_ms(long ms1, long ms2) {
        ArrayList<String> date_array = new ArrayList<>();
        utils pf = new utils();
        // One is added because calculate_days counts the gaps between days, not the days
        // themselves.
        long date_count = pf.calculate_days(ms1, ms2) + 1;
        String date_ms = pf.get_date_from_ms(ms1);
        String[] parts = date_ms.split("/");
        int date = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int year = Integer.parseInt(parts[2]);
        Calendar calendar = Calendar.getInstance();
        // The day is set one below the start day because the loop adds a day before each read. For
        // day 1, the lenient calendar turns day 0 into the last day of the previous month, and the
        // first add brings it back to the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, date - 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        for (int i = 0; i < date_count; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.MILLISECOND, 0);
            date_array.add(String.valueOf(calendar.getTimeInMillis()));
        }
        return date_array;
    }

    /**
     * Produces the two-digit month followed by the four-digit year, which is the form read by
     * format_period, getmonth_text and get_month_number.
     */
    public String get_month_year_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("MMyyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Formats millis as dd/MM/yyyy in the default time zone; calculate_days and
     * get_date_array_in_ms depend on this exact pattern.
     */
    public String get_date_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);

        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Formats millis as dd-MM-yyyy, the pattern read by getDateMs, getDayFromdate and
     * getMonthNameFromdate.
     */
    public String get_date_from_ms_hyphen_new(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Date and time split by three spaces, with the hour in 12-hour form (hh).
     */
    public String get_date_from_ms_hyphen_new_full(long ms) {

        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy   hh:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Shows a fixed short toast through the given context.
     */
    public void showInternetToast(Context mContext) {
        Toast.makeText(mContext, "Check your Internet", Toast.LENGTH_SHORT).show();
    }

    /**
     * Formats millis as yyyy-MM-dd, the pattern read by date_to_millis.
     */
    public String get_date_from_ms_hyphen(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Four-digit year of the instant in the default time zone.
     */
    public String get_year_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Two-digit, zero-padded month.
     */
    public String get_month_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * The pattern puts an underscore and a space between the month and the year.
     */
    public String get_monthyear_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("MM_ yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Rounds to at most two decimals and parses the result back to a float; 3.14159f becomes
     * 3.14f. US symbols make sure the decimal separator is a dot, which Float.valueOf requires.
     */
    public float get_currency_format(float value) {
        NumberFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        value = Float.valueOf(formatter.format(value));
        return value;
    }


    /**
     * Rounds to at most three decimals, then pads the text to exactly three. 2.5f gives "2.500",
     * 1.2f gives "1.200" and 7f gives "7.000".
     */
    public String get_qty_format_new(float value) {
        String new_val = "";

        NumberFormat formatter = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        new_val = formatter.format(value);

        Log.e("xxxx", new_val + new_val.split("\\.").length);
        // A dot in the text means decimals exist, and the padding needed depends on how many
        // survived rounding.
        if (new_val.split("\\.").length > 1) {
            String f_part = new_val.split("\\.")[0];
            String l_part = new_val.split("\\.")[1];

            Log.e("xxxx", l_part + "/" + l_part.length());
            if (l_part.length() == 1)
                new_val = new_val + "00";
            else if (l_part.length() == 2)
                new_val = new_val + "0";

        } else
            new_val = new_val + ".000";

        return new_val;
    }

    /**
     * Rounds to at most two decimals and pads to exactly two, so 5f gives "5.00" and 2.5f gives
     * "2.50".
     */
    public String get_currency_format_new(float value) {
        String new_val = "";

        NumberFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        new_val = formatter.format(value);

        // A single decimal digit gets one zero; two digits are left as they are.
        if (new_val.split("\\.").length > 1) {
            String f_part = new_val.split("\\.")[0];
            String l_part = new_val.split("\\.")[1];

            Log.e("xxxx", l_part + "/" + l_part.length());
            if (l_part.length() == 1)
                new_val = new_val + "0";


        } else
            new_val = new_val + ".00";

        return new_val;
    }

    /**
     * Rounds to at most three decimals through text with a dot separator, then returns the value
     * as a float.
     */
    public float get_qty_format(float value) {
        NumberFormat formatter = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        value = Float.valueOf(formatter.format(value));
        return value;
    }


    /**
     * Converts a month-and-year string, month digits followed by a four-digit year, into the short
     * month name and the year in the default locale.
     */
    public String format_period(String date1) {
        String text = "";

        DateFormat month_no = new SimpleDateFormat("MMyyyy");
        DateFormat month_name = new SimpleDateFormat("MMM yyyy");
        Date d = null;
        try {
            d = month_no.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        text = month_name.format(d);
        return text;

    }

    /**
     * Keeps only the year of a month-and-year string.
     */
    public String format_period_year(String date1) {
        String text = "";

        DateFormat month_no = new SimpleDateFormat("MMyyyy");
        DateFormat month_name = new SimpleDateFormat("yyyy");
        Date d = null;
        try {
            d = month_no.parse(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        text = month_name.format(d);
        return text;

    }

    /**
     * The package manager throws NameNotFoundException for an unknown package, and that exception
     * is the false case.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Current local date and time as dd-MM-yyyy HH:mm:ss with a 24-hour clock.
     */
    public String get_current_date() {
        String date = "00";
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        date = dateformat.format(currentTime);
        return date;
    }

    /**
     * Local midnight 30 days before today.
     */
    public long get_last_month_data() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, -30);
        Log.d("dateinmillis---- ", "" + cal.getTimeInMillis());
        return cal.getTimeInMillis();
    }

    /**
     * Uses 29 days back so that, with today included, the range covers 30 days.
     */
    public long get_last_thirty_days() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DATE, -29);
        Log.d("dateinmillis---- ", "" + cal.getTimeInMillis());
        return cal.getTimeInMillis();
    }

    /**
     * Local midnight of today, used as the base for the current and yesterday helpers that follow.
     */
    public long get_current_day_millis() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Two-digit day directly followed by the short month name, with no separator.
     */
    public String get_day_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("ddMMM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Formats millis as yyyy-MM-dd.
     */
    public String get_date_from_ms_new(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Builds a new instance, which re-reads the static preferences from c, and returns today's
     * midnight.
     */
    public long get_current_date_dlg() {
        utils pf = new utils();
        return pf.get_current_day_millis();
    }

    public String get_current_date_dlg_string() {
        utils pf = new utils();
        return pf.get_date_from_ms_hyphen_new(pf.get_current_day_millis());
    }

    public String get_current_date_slash() {
        utils pf = new utils();
        return pf.get_date_from_ms(pf.get_current_day_millis());
    }

    public String get_current_date_hyphen() {
        utils pf = new utils();
        return pf.get_date_from_ms_hyphen_new(pf.get_current_day_millis());
    }

    public String get_yesterday_date_hyphen() {
        utils pf = new utils();
        // Yesterday is found by subtracting a fixed 86,400,000 ms from today's midnight.
        return pf.get_date_from_ms_hyphen_new(pf.get_current_day_millis() - (24 * 60 * 60 * 1000));
    }

    public long get_yesterday_date_dlg() {
        utils pf = new utils();
        long current_day = pf.get_current_day_millis() - (24 * 60 * 60 * 1000);
        return current_day;
    }

    /**
     * Same parsing as getmonth_text, but gives the full month name, a space, and the year. The
     * input needs at least two characters, and both the month part and the year part must be
     * numeric.
     */
    public String getmonth_text_complete(String date) {
        String text = "";
        int month = Integer.parseInt(String.valueOf(date).substring(0, 2));
        int year = Integer.parseInt(String.valueOf(date).substring(2, String.valueOf(date).length()));
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, month - 1);
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        text = month_date.format(cal.getTime()) + " " + year;

        return text;
    }

    /**
     * Both parts are parsed even though only the month is returned, so the text after the first
     * two characters must also be a valid integer.
     */
    public int get_month_number(String date) {
        int month = Integer.parseInt(String.valueOf(date).substring(0, 2));
        int year = Integer.parseInt(String.valueOf(date).substring(2, String.valueOf(date).length()));
        return month;
    }

    /**
     * The first two characters must also parse as an integer, even though only the year is
     * returned.
     */
    public int get_year_number(String date) {
        int month = Integer.parseInt(String.valueOf(date).substring(0, 2));
        int year = Integer.parseInt(String.valueOf(date).substring(2, String.valueOf(date).length()));
        return year;
    }

    /**
     * Yesterday as dd/MM/yyyy.
     */
    public String get_yesterday_date_dlg_string() {
        utils pf = new utils();
        return pf.get_date_from_ms(pf.get_current_day_millis() - (24 * 60 * 60 * 1000));
    }

    /**
     * Today as yyyy-MM-dd through get_date_from_ms_cal.
     */
    public String get_current_date_cal() {
        utils pf = new utils();
        return get_date_from_ms_cal(pf.get_current_day_millis());
    }

    public String get_yesterday_date_cal() {
        utils pf = new utils();
        return get_date_from_ms_cal(pf.get_current_day_millis() - (24 * 60 * 60 * 1000));
    }

    /**
     * Reads a yyyy/MM/dd date after removing any double quotes and returns the month as 1 to 12.
     * Any failure returns 0.
     */
    public int getMonthfromDate_cal(String date) {
        int month = 0;
        date = date.replace("\"", "");
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            Date utilDate = dateFormat.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(utilDate);
            // checkDigit pads the month and parseInt strips the padding again, so March yields 3.
            month = Integer.parseInt(checkDigit(cal.get(Calendar.MONTH) + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * Pads a single digit with a leading zero: 5 becomes "05" and 12 stays "12".
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Formats millis as yyyy-MM-dd for the calendar helpers above.
     */
    public String get_date_from_ms_cal(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Turns dd/MM/yyyy text into yyyy-MM-dd with the same day, month and year. Returns null when
     * the input does not parse.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Unlike the month helpers, this one throws the ParseException to the caller instead of
     * catching it.
     */
    public int getYearfromDate(String date1) throws ParseException {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        date = dateFormat.parse(date1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * Hyphen form of getYearfromDate; it also throws on parse failure.
     */
    public int getYearfromDate_hyphen(String date1) throws ParseException {
        Date date = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        date = dateFormat.parse(date1);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * yy and mm are numeric strings with a one-based month. The result is local midnight on the
     * last day of that month.
     */
    public Date get_month_last_date(String yy, String mm) {
        System.out.println("Number of Days:111 " + yy + " / " + mm);
        //Instantiate a Calendar object
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(yy), Integer.parseInt(mm) - 1, 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        int numDays = calendar.getActualMaximum(Calendar.DATE);
        // Starting from the 1st, adding the month length minus one lands on the last day; a 29-day
        // month adds 28.
        calendar.add(Calendar.DATE, numDays - 1);
        System.out.println("Last Day of month: " + calendar.getTime());
        return calendar.getTime();
    }

    /**
     * Returns local midnight on the 1st of the given month; the day count is only logged.
     */
    public Date get_month_first_date(String yy, String mm) {
        System.out.println("Number of Days:111 " + yy + " / " + mm);
        //Instantiate a Calendar object
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(yy), Integer.parseInt(mm) - 1, 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        int numDays = calendar.getActualMaximum(Calendar.DATE);
        System.out.println("Number of Days: " + numDays);
        System.out.println("First Day of month: " + calendar.getTime());
        return calendar.getTime();
    }

    /**
     * Uses just the first two characters as the month and returns its three-letter name. Input
     * shorter than two characters gives an empty string.
     */
    public String getmonth_text2(String date) {
        String text = "";
        int month = -1;
        if (date.length() >= 2) {
            month = Integer.parseInt(String.valueOf(date).substring(0, 2));

        }
        if (month >= 0) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, month - 1);
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            text = month_date.format(cal.getTime()).substring(0, 3);
        }
        return text;
    }

    /**
     * The int default is widened to long for the lookup.
     */
    public long getLong(final String key, int defValue) {
        return pref.getLong(key, defValue);
    }

    /**
     * Day and month only, as dd/MM.
     */
    public String get_date_month_from_ms(long ms) {
        String date = "";
        SimpleDateFormat dateformat = new SimpleDateFormat("dd/MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        date = dateformat.format(calendar.getTime());
        return date;
    }

    /**
     * Counts how many 180 dp columns fit across the screen width. A screen 1080 px wide at density
     * 3 is 360 dp, which gives 2. Widths under 180 dp give 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180;
        int noOfColumns = (int) (dpWidth / scalingFactor);
        return noOfColumns;
    }

    /**
     * FLAG_FULLSCREEN hides the status bar until showStatusBar clears it.
     */
    public void hideStatusBar(Activity a) {
        a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showStatusBar(Activity a) {
        a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reads the stream line by line with the default charset and closes it when done, even after a
     * read error.
     */
    public static String convertStreamToString(InputStream stream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, the last one included, ends with '\n', so the result always ends
                // with a newline unless the stream is empty.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

    /**
     * Builds a 10 MiB OkHttp cache in an httpCache subfolder of the app cache directory; getCache
     * uses the cache directory itself.
     */
    public Cache getfile() {
        // 10 MiB
        int cacheSize = 10 * 1024 * 1024;
        File YOUR_CACHE_DIR = new File(c.getCacheDir(), "httpCache");
        // From this declaration on, c names the new Cache and hides the static context; the line
        // above still reads the static field.
        Cache c = new Cache(YOUR_CACHE_DIR, cacheSize);

        return c;
    }


    /**
     * Writes an OkHttp request body into an okio buffer and URL-decodes it as UTF-8 so that form
     * parameters can be read in logs. A null body gives an empty string.
     */
    public static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return URLDecoder.decode(buffer.readUtf8(), "UTF-8");
        } catch (final IOException e) {
            // Only I/O failures are turned into this text; any other exception goes to the caller.
            return "did not work";
        }
    }

    /**
     * Only runs on Lollipop and newer, where the status bar colour can be set.
     */
    public void setStatusBarColorWhite(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw system bar backgrounds before a status bar colour takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    /**
     * color is a resolved colour value, not a resource id.
     */
    public void changeStatusBarColor(AppCompatActivity activity,
                                     int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }


    /**
     * Sets the light status bar flag so that status bar icons are drawn dark; this replaces any
     * other system UI visibility flags.
     */
    public void changeStatusBarIconColor(Activity mActivity) {
        View mDecor = mActivity.getWindow().getDecorView();
        mDecor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Returns one of five fixed colour resources, picked at random.
     */
    public int getRandomColor(Context mContext) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(ContextCompat.getColor(mContext, R.color.gridBluelight2));
        list.add(ContextCompat.getColor(mContext, R.color.redLight));
        list.add(ContextCompat.getColor(mContext, R.color.itembackdark));
        list.add(ContextCompat.getColor(mContext, R.color.gridGreenLight));
        list.add(ContextCompat.getColor(mContext, R.color.grey2));
        // Math.random is in [0, 1), so the truncated index is always 0 to 4.
        double rndColor = Math.random() * list.size();
        return list.get((int) rndColor);
    }

    /**
     * Converts null or empty input to an empty string and returns any other text unchanged.
     */
    public String nullCheckString(String str) {
        if (str != null && str.length() > 0) {
            return str;
        }
        return "";
    }

    /**
     * Logs the request URL with its decoded body as a query-style string, then the response body's
     * toString. Any exception on the way is logged under the tag. The separator line is written in
     * every case.
     */
    public void printLog(String tag, Call call, Response response) {
        try {
            String baseUrl = String.valueOf(call.request().url());
            utils pf = new utils();
            String param = pf.bodyToString(call.request().body()).trim();
            Log.e("urlBase: ", baseUrl + "?" + param);

            String response1 = response.body().toString();
            Log.e(tag, "urlresponseToString" + response1);
        } catch (Exception e) {
            Log.e(tag, "printLog: " + e.getMessage());
        }
        Log.e(tag, "----------------------------------------------------------------------------------------------------------------------------");
    }

    /**
     * The bold span covers only the first string; ("Qty: ", "5") gives "Qty: 5" with "Qty: " in
     * bold.
     */
    public SpannableString getBoldString(String makeThisBold, String normalString) {
        SpannableString spannableString = new SpannableString(makeThisBold + normalString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, makeThisBold.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Maps an English weekday name to a number from 0 for Sunday to 6 for Saturday. Any other
     * text, including a different case, gives an empty string.
     */
    public String getWeekDay(String weekdayname) {
        String weekDayNo = "";
        switch (weekdayname) {
            case "Monday":
                weekDayNo = "1";
                break;
            case "Tuesday":
                weekDayNo = "2";
                break;
            case "Wednesday":
                weekDayNo = "3";
                break;
            case "Thursday":
                weekDayNo = "4";
                break;
            case "Friday":
                weekDayNo = "5";
                break;
            case "Saturday":
                weekDayNo = "6";
                break;
            case "Sunday":
                weekDayNo = "0";
                break;
        }
        return weekDayNo;
    }

    /**
     * Maps an English month name to "1" through "12" without padding; names that do not match give
     * an empty string.
     */
    public String getMonthNumber(String monthname) {
        String monthNo = "";
        switch (monthname) {
            case "January":
                monthNo = "1";
                break;
            case "February":
                monthNo = "2";
                break;
            case "March":
                monthNo = "3";
                break;
            case "April":
                monthNo = "4";
                break;
            case "May":
                monthNo = "5";
                break;
            case "June":
                monthNo = "6";
                break;
            case "July":
                monthNo = "7";
                break;
            case "August":
                monthNo = "8";
                break;
            case "September":
                monthNo = "9";
                break;
            case "October":
                monthNo = "10";
                break;
            case "November":
                monthNo = "11";
                break;
            case "December":
                monthNo = "12";
                break;
        }
        return monthNo;
    }

    /**
     * Opens a date picker set to today and writes the chosen date as day-month-year without zero
     * padding.
     */
    public void showDataPicker(Context context, EditText editText) {

        Calendar calendar = Calendar.getInstance();
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);


        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added; the 5th of March becomes "5-3-"
                // followed by the year.
                String selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                editText.setText(selectedDate);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Decodes the image, turns it upright according to its EXIF orientation, and writes it back
     * over the same path as JPEG at quality 90. It returns the unchanged path.
     */
    public String shrinkBitmap(String file) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(file), options);

        ExifInterface ei = null;
        try {
            ei = new ExifInterface(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing orientation tag gives ORIENTATION_UNDEFINED, which matches none of the cases.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        // Only the three rotation cases go through rotateImage, which also cuts each side to a
        // quarter; other orientations are written back at full size.
        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270);
                break;
        }

        File file1 = new File(file);
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }

        // Compressing into the same file replaces the original image data.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Rotates the bitmap, then scales both sides down by four. A 4000x3000 image turned 90 degrees
     * becomes 3000x4000 and ends at 750x1000.
     */
    public Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return Bitmap.createScaledBitmap(rotatedBitmap, rotatedBitmap.getWidth() / 4, rotatedBitmap.getHeight() / 4, true);
    }

    /**
     * The dialog can be closed by its Ok button or, since it is cancelable, by back or an outside
     * touch.
     */
    public void showMessage(Context mContext, String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(s);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Returns the first ("s") or last ("e") day of the current month as dd-MM-yyyy; any other
     * value is returned as it was passed in.
     */
    public String getFirstLastDates(String type) {
        String date = type;
        Calendar aCalendar = Calendar.getInstance();
        // stay in the current month
        aCalendar.add(Calendar.MONTH, +0);
        // set DATE to 1, so first date
        aCalendar.set(Calendar.DATE, aCalendar.getActualMinimum(Calendar.DATE));
        Date startDate = aCalendar.getTime();
        // set actual maximum date of the current month
        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
        // read it
        Date lastDateOfMonth = aCalendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String date_start = sdf.format(startDate);
        String date_end = sdf.format(lastDateOfMonth);
        if (type.equals("s")) {
            date = date_start;
        } else if (type.equals("e")) {
            date = date_end;
        }

        return date;
    }


    /**
     * Writes two stored setting values to the debug log, with an empty string for either key when
     * it is missing.
     */
    public void printSettings() {
        Log.d("printSettings", "isPricing: " + getString("isPricing", ""));
        Log.d("printSettings", "isMaterialSearchMode: " + getString("isMaterialSearchMode", ""));
    }

    /**
     * Callback for an HTTP call that returns a raw body. Failure comes either as a thrown error or
     * as a message string.
     */
    public interface GetJsonResult {
        void onSuccess(Response<ResponseBody> response);

        void onFailure(Throwable t);

        void onFailure(String message);
    }

    /**
     * Callback with only a success path.
     */
    public interface GetResponse {
        public void onSuccess(Response<ResponseBody> response);

    }

    /**
     * Logs the error message first, then the request URL and decoded body in the same way as
     * printLog.
     */
    public void printLogFailure(String tag, Call call, Throwable t) {
        Log.e(tag, "Throwable: " + t.getMessage());
        try {
            String baseUrl = String.valueOf(call.request().url());
            utils pf = new utils();
            String param = pf.bodyToString(call.request().body()).trim();
            Log.e("urlBaseParams: ", baseUrl + "?" + param);
        } catch (Exception e) {
            Log.e(tag, "printLog: " + e.getMessage());
        }
        Log.e(tag, "----------------------------------------------------------------------------------------------------------------------------");
    }


    /**
     * Disables the view and re-enables it after the given milliseconds through the view's own
     * message queue, which blocks repeated taps during that time.
     */
    public void preventTwoClick(final View view, int millisecond) {
        int timeout = millisecond;

        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), timeout);
    }

    /**
     * Returns the straight-line distance in metres between two latitude and longitude points
     * through Location.distanceTo.
     */
    public double getdistFrom(double latA, double lngA,
                              double latB, double lngB) {

        Log.d("utils", "getdistFrom1: " + latA + " - " + lngA + " - " + latB + " - " + lngB);
        Location locationA = new Location("");
        locationA.setLatitude(latB);
        locationA.setLongitude(lngB);

        Location locationB = new Location("");
        locationB.setLatitude(latA);
        locationB.setLongitude(lngA);

        // The distance is symmetric, so the points being assigned in reverse order does not change
        // the result.
        float distanceInMeters = locationA.distanceTo(locationB);
        Log.d("utils", "distanceInMeters: " + distanceInMeters);
        return distanceInMeters;
    }

    /**
     * Makes the status bar white and switches its icons to the dark style; this replaces any other
     * system UI visibility flags.
     */
    public void setWhiteStatusBar(AppCompatActivity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            View view = window.getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(mActivity.getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Uses the static context from init. Prefixing with an empty string turns null text into
     * "null" instead of failing.
     */
    public void toast(String text) {
        try {
            Toast.makeText(c, "" + text, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates maxLines up to the current line count over 100 ms to show the full text.
     */
    public void expandTextView(TextView tv) {
        ObjectAnimator animation = ObjectAnimator.ofInt(tv, "maxLines", tv.getLineCount());
        animation.setDuration(100).start();
    }

    /**
     * 10 MiB OkHttp cache placed directly in the app cache directory.
     */
    public Cache getCache() {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(c.getCacheDir(), cacheSize);
        return cache;
    }

    /**
     * Returns the display width in pixels, or 0 if reading the metrics throws.
     */
    public int getMobileWidth(WindowManager windowManager) {
        int width = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * getTextSize returns pixels, so each call shrinks every view by 10 px; a 42 px text becomes
     * 32 px, and calling again reduces it further.
     */
    public void setTextSizeSmall(ArrayList<TextView> listTextView) {
        for (int i = 0; i < listTextView.size(); i++) {
            Log.e("textSize: ", "check: " + (listTextView.get(i).getTextSize() - 10) + " ;;; " + listTextView.get(i).getTextSize() + " / " + listTextView.get(i).getText().toString());
            listTextView.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, listTextView.get(i).getTextSize() - 10);
        }
    }

    /**
     * Looks up the file path column for a content URI through the static context, reading the
     * first row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = c.getContentResolver().query(contentUri, proj, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(proj[0]);
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Saves the bitmap to the shared media store under the title "Title" and returns the URI
     * string the store gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Each check below compares the URI authority with a fixed provider authority; a null
     * authority returns false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Builds the log tag from the simple class name, method name and line number of frame 2 in the
     * current thread's stack trace.
     */
    public void printLog(String str) {
        String TAG = Thread.currentThread().getStackTrace()[2].getClassName();
        String TAGa = TAG.substring(TAG.lastIndexOf(".") + 1);
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        int lineNumber = Thread.currentThread().getStackTrace()[2].getLineNumber();
        Log.e(TAGa + "." + methodName + "():" + lineNumber, str);
    }

    /**
     * Wraps text as a text/plain request body; returns null if creating it throws.
     */
    public RequestBody createRequestBody(String str) {
        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MediaType.parse("text/plain"), str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestBody;
    }

    /**
     * Downsamples the image by a power of two and writes it back over the same file as JPEG at
     * quality 70. Returns that file, or null on any exception.
     */
    public File compressFile(File actualImage, Context context) {
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // factor of downsizing the image
            o.inSampleSize = 6;

            FileInputStream inputStream = new FileInputStream(actualImage);
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in, so no pixel
            // memory is used.
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 75;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles the scale while both halved sides stay at 75 or more. A 3000x2000 image
            // stops at 16, where the next halving would give 62 on the short side, so it decodes
            // to about 187x125.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(actualImage);

            Bitmap selectedBitmap = null;
            // This pass decodes real pixels, reduced by the chosen power of two.
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i override the original image file
            actualImage.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(actualImage);

            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.close();

            return actualImage;
        } catch (Exception e) {
            return null;
        }
    }


}
