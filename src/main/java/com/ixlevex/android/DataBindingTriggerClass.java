package com.ixlevex.android;

/**
 * Empty class used as a trigger for data binding.
 */
public class DataBindingTriggerClass {
}
