/*
 * Turns a recipe's total time into a short display number and a matching unit label for its
 * directions. Both public methods work from the same value from getDirectionTimeSeconds, rounded
 * up to a five-minute step, so the number and the label choose their branches from the same
 * seconds.
 */
package com.ixlevex.android.util.recipe;

import android.content.Context;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.Recipe;

@Deprecated
public class RecipeHelper {

    /**
     * May be null; the methods then fall back to an empty label, zero seconds or the dotted
     * placeholder.
     */
    private final Recipe recipe;

    public RecipeHelper(Recipe recipe) {
        this.recipe = recipe;
    }

    public String getDirectionTimeLabel(Context context) {
        if (recipe != null) {
            int timeSeconds = getDirectionTimeSeconds();

            // The bands on the rounded seconds are: above 5400 gives hours, 3301 to 3600 gives the
            // single hour, and everything else, including 0 and 3601 to 5400, gives minutes. These
            // match the branches of getDirectionTime.
            if (timeSeconds > 90 * 60) {
                return context.getString(R.string.directions_text_hours);
            } else if (timeSeconds > 55 * 60 && timeSeconds <= 60 * 60) {
                return context.getString(R.string.directions_text_hour);
            } else {
                return context.getString(R.string.directions_text_minutes);
            }
        }

        return "";
    }

    private int getDirectionTimeSeconds() {
        Number recipeTime = recipe == null ? null : recipe.getTotalTimeInSeconds();
        // Null, zero or negative times give 0, which callers treat as no time.
        if (recipeTime != null && recipeTime.intValue() > 0) {

            int timeSeconds = recipeTime.intValue();
            int TIME_ROUNDING = 5 * 60;
            // Example: 1000 s leaves 100 over a 300 s step, so 200 is added and 1200 returned; an
            // exact multiple such as 1200 stays as it is.
            int timeRemaining = timeSeconds % TIME_ROUNDING;
            timeSeconds = (timeSeconds > 0 && timeRemaining > 0)
                    ? (timeSeconds + (TIME_ROUNDING - timeRemaining)) : timeSeconds;
            return timeSeconds;
        }

        return 0;
    }

    public String getDirectionTime() {
        final int MIN_1HR30MIN = 90 * 60;
        final int MIN_55M = 55 * 60;
        final int MIN_60M = 60 * 60;
        final int MIN_60H = 8 * 60 * 60;

        String timeInput = "";
        String timeFraction = "";

        int timeSeconds = getDirectionTimeSeconds();

        if (timeSeconds <= 0)
            return "⋅⋅⋅"; // don't display INFINITY SIGN

        YLog.debug("preptime", timeSeconds + "");

        if (timeSeconds <= MIN_1HR30MIN) {
            if (MIN_55M < timeSeconds && timeSeconds <= MIN_60M) {
                return "1";
            } else {
                // The input is already a multiple of 300, so this equals seconds divided by 60;
                // 1200 gives "20".
                int min = (int) (Math.ceil(((double) timeSeconds) / (60 * 5)) * 5);
                return min + timeInput;
            }
        } else if (timeSeconds <= MIN_60H) {
            int hour = (int) Math.floor(((double) timeSeconds / (60 * 60)));
            timeInput = hour + timeInput;

            // Example: 6000 s gives hour 1 with 2400 s left over, which falls in the third band
            // and yields "1¾".
            int seconds = timeSeconds % (60 * 60);
            if (seconds > (45 * 60) || seconds == 0) {
                // never show 0 and judt round off to upper bracket if 45 - 60 minutes
                timeInput = (int) Math.ceil((double) timeSeconds / (60 * 60)) + "";
            } else if (seconds <= (15 * 60)) {
                // ¼ / 15 mins
                timeFraction = "\u00BC";
            } else if (seconds <= (30 * 60)) {
                // ½ / 30 mins
                timeFraction = "\u00BD";
            } else if (seconds <= (45 * 60)) {
                // ¾ / 45 mins
                timeFraction = "\u00BE";
            }

            return timeInput + timeFraction;
        }

        return "8+";
    }

}
