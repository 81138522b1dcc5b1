/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ixlevex.android.dynamicthermometer;

public class DataBindingTriggerClass {}
