package com.ixlevex.android.util;

import com.ixlevex.android.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the 27 drawables p1 to p27 and returns one of them on each call.
 */
public class RandomImageChooser {

    private ArrayList<Integer> imageIds = new ArrayList<>();

    public RandomImageChooser() {
        setUpImageIdsList();
    }

    private void setUpImageIdsList() {
        imageIds.add(R.drawable.p1);
        imageIds.add(R.drawable.p2);
        imageIds.add(R.drawable.p3);
        imageIds.add(R.drawable.p4);
        imageIds.add(R.drawable.p5);
        imageIds.add(R.drawable.p6);
        imageIds.add(R.drawable.p7);
        imageIds.add(R.drawable.p8);
        imageIds.add(R.drawable.p9);
        imageIds.add(R.drawable.p10);
        imageIds.add(R.drawable.p11);
        imageIds.add(R.drawable.p12);
        imageIds.add(R.drawable.p13);
        imageIds.add(R.drawable.p14);
        imageIds.add(R.drawable.p15);
        imageIds.add(R.drawable.p16);
        imageIds.add(R.drawable.p17);
        imageIds.add(R.drawable.p18);
        imageIds.add(R.drawable.p19);
        imageIds.add(R.drawable.p20);
        imageIds.add(R.drawable.p21);
        imageIds.add(R.drawable.p22);
        imageIds.add(R.drawable.p23);
        imageIds.add(R.drawable.p24);
        imageIds.add(R.drawable.p25);
        imageIds.add(R.drawable.p26);
        imageIds.add(R.drawable.p27);
    }


    // Shuffles the images and returns the one at the given index, wrapped to the list size
    public int getImageId( int htcImageResourceHash ) {

        // The list is shuffled on every call, so the same index can return a different image each
        // time and the stored order keeps changing.
        Collections.shuffle( imageIds );

        // Values outside the list range are wrapped, e.g. 30 % 27 = 3 and -1 becomes 26; values in
        // range are used directly as the index.
        htcImageResourceHash = Math.floorMod(htcImageResourceHash, imageIds.size());

        return imageIds.get(htcImageResourceHash);
    }
}
