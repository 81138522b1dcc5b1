/*
 * Retained fragment that keeps one arbitrary object alive across configuration changes; callers
 * store it with setSavedObject and read it back after recreation.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class HeadlessFragment extends Fragment {

    private Object savedObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retain this fragment
        setRetainInstance(true);
    }

    public void setSavedObject(Object savedObject) {
        this.savedObject = savedObject;
    }

    public Object getSavedObject() {
        return this.savedObject;
    }
}
