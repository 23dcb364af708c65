/*
 * Holds one subscription's price, period and owner. GetRemainingDays compares FromDate and ToDate,
 * parsed by App.GetDateFromUTC, with today's local date and returns whole days left or 0.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import android.annotation.SuppressLint;

import quadatra.vras.sagar_associate_up_aligarh.App;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Subscription {
    public int SubscriptionId;
    public int AppUserId;
    public double Price;
    public String FromDate;
    public String ToDate;
    public String CreatedOn;
    public String MobileNo;
    public String FullName;

    public long GetRemainingDays(){
        // A missing or empty date gives 0 before any parsing.
        if(FromDate==null || ToDate==null || FromDate.length()<=0 || ToDate.length()<=0)
            return 0;

        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(App.GetDateFromUTC(FromDate));
        // Moving the start back a day matches the day subtracted from today below, so on FromDate
        // itself the subscription counts as started.
        startCalendar.add(Calendar.DATE, -1);
        final long startMils = startCalendar.getTime().getTime();

        final Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(App.GetDateFromUTC(ToDate));
        final long endMils = endCalendar.getTime().getTime();

        // Today's date truncated to midnight, moved back one day
        final long currMils;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            String strNewDate = formatter.format(new Date());
            // Formatting and reparsing with dd/MM/yyyy drops the time of day; startCalendar is
            // reused here and no longer holds the start.
            startCalendar.setTime(formatter.parse(strNewDate));
            startCalendar.add(Calendar.DATE, -1);
            currMils = startCalendar.getTime().getTime();
        } catch(Exception ignored) {return 0;}

        // Today before FromDate, meaning not yet started, returns 0.
        if(currMils < startMils)
            return 0;
        final long converted;
        final long diff = endMils - currMils;
        if (diff > 0) {
            // Whole days only, fraction dropped: ToDate at midnight of the 10th and today the 5th
            // gives current 4th, diff six days, result 6.
            converted = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        }
        else {
            return 0;
        }
        return converted;
    }
}
