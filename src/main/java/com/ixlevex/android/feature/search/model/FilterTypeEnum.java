/*
 * Filter categories; each picks its own mapper in EditFilterViewModel.
 */
package com.ixlevex.android.feature.search.model;

public enum FilterTypeEnum {
  DIETARY_PREFERENCES,
  PANTRY_READY,
  PREP_TIME,
  CUISINE,
  COURSE,
  CONNECTED,
  GUIDED,
  NUTRITION,
  TASTE,
  TECHNIQUE
}
