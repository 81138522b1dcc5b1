/*
 * Number helpers for recipe display. They map a random integer to a fixed animation offset, scale
 * a quantity by a portion size and truncate it to an integer string, and render a float as a whole
 * number plus the nearest fraction from a fixed table.
 */
package com.ixlevex.android.util;

public class NumberUtil {

    /**
     * A random number is generated which determines at which position the flip animation will start.
     * This method fixes the flip start position based on a random number.
     *
     * @param randomPickedNumber
     * @return int
     */
    public static int chooseRandomFlipStartOffset(int randomPickedNumber) {
        // Stays 0 only for negative odd inputs that no divisor matches, since -1 % 2 is -1 in
        // Java.
        int returnValue = 0;
        // Divisors are tried from 12 down and the first match wins: 0 and 24 give 200, 14 gives
        // 100, and 1 reaches the odd case and gives 475.
        if (randomPickedNumber % 12 == 0) {
            // 200
            returnValue =  200;
        } else if (randomPickedNumber % 11 == 0) {
            // 50
            returnValue =  50;
        } else if (randomPickedNumber % 10 == 0){
            // 255
            returnValue =  255;
        } else if (randomPickedNumber % 9 == 0) {
            // 45
            returnValue =  45;
        } else if (randomPickedNumber % 8 == 0) {
            // 300
            returnValue =  300;
        } else if (randomPickedNumber % 7 == 0) {
            // 100
            returnValue =  100;
        } else if (randomPickedNumber % 6 == 0) {
            // 550
            returnValue =  550;
        } else if (randomPickedNumber % 5 == 0) {
            // 150
            returnValue =  150;
        } else if (randomPickedNumber % 4 == 0) {
            // 350
            returnValue =  350;
        } else if (randomPickedNumber % 3 == 0) {
            // 200
            returnValue =  200;
        } else if (randomPickedNumber % 2 == 1) {
            // 475
            returnValue =  475;
        } else if (randomPickedNumber % 2 == 0) {
            // 75
            returnValue =  75;
        }

        return returnValue;
    }


    /**
     * Converts original quantity String to an integer if possible.
     * Portion integer is used for recipe portion calculation
     *
     * @param quantity
     * @return
     */
    public static String formatNumberToInt(String quantity, int portionSize) {

        String number = "";
        // The literal text "null" is treated like null and yields an empty string.
        if(quantity != null && !quantity.equals("null")) {
            // Truncates toward zero rather than rounding: quantity "1.5" with portion size 3 gives
            // "4". Non-numeric text throws NumberFormatException.
            number = String.valueOf((int) (portionSize * Float.parseFloat(quantity)));
        }
        return number;
    }

    public static String nearestQuantityFractionWithFloat (float quantity) {
        // The cast truncates toward zero, so a negative input has a negative fraction part, and
        // -1.5 returns an empty string.
        int wholeNumber  = (int) quantity;
        float fractionPart = quantity - wholeNumber;

        // The two arrays are parallel, and the search below needs them ascending and of equal
        // length.
        float[] fractions0 = { 1.0f/12, 1.0f/11, 1.0f/10 ,1.0f/9 ,1.0f/8, 1.0f/4, 1.0f/3, 3.0f/8, 1.0f/2, 5.0f/8, 2.0f/3, 3.0f/4, 7.0f/8};
        String[] fractionsString = { "1/12", "1/11", "1/10" ,"1/9" ,"1/8", "1/4", "1/3", "3/8", "1/2", "5/8", "2/3", "3/4", "7/8"};

        int expectedIdx = -1;

        if (fractionPart < fractions0[0] ) {
            // Fractions below half of 1/12 are dropped; those between 1/24 and 1/12 round up to
            // 1/12.
            if (fractionPart < fractions0[0]/2) {
                expectedIdx = -1;
            } else {
                expectedIdx = 0;
            }
        }  else {
            int idx = 1;
            // Stops at the first table value not below the fraction; for 0.3 it stops at 1/3.
            while (idx <= fractions0.length - 1 &&  fractionPart> fractions0[idx]) {
                idx++;
            }
            if ( idx <= fractions0.length - 1) {
                // Picks the nearer neighbour by midpoint: 0.3 is above (1/4 + 1/3) / 2 ≈ 0.2917,
                // so it shows "1/3". An exact midpoint goes to the larger fraction.
                if (fractionPart < (fractions0[idx] + fractions0[idx - 1]) / 2) {
                    expectedIdx = idx - 1;
                } else {
                    expectedIdx = idx;
                }
            } else  {

                // Past the midpoint 15/16 the value rounds up to the next whole number, so 2.95
                // gives "3 "; otherwise it shows 7/8.
                if (fractionPart > (1.0f + fractions0[fractions0.length - 1]) / 2) {
                    expectedIdx = -1;
                    wholeNumber++;
                } else
                    expectedIdx =   fractions0.length - 1;
            }
        }

        StringBuilder textRes = new StringBuilder();

        if (wholeNumber > 0)
            textRes.append(wholeNumber);
        if (expectedIdx != -1 ) {
            if (wholeNumber > 0)
                textRes.append(" ");
         textRes.append(fractionsString[expectedIdx]);
        }
        // Amounts between 0 and 1/24 would otherwise print nothing, so they show as "1/12".
        if ( wholeNumber == 0 && fractionPart > 0 && expectedIdx == - 1) {
             textRes.append(fractionsString[0]);
        }

        if (textRes.length() > 0 ) {
            // Any non-empty result gets a trailing space: 1.5 gives "1 1/2 ", while 0 gives an
            // empty string.
            textRes.append(" ");


        }

        return textRes.toString();
    }
}
