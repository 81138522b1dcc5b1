/*
 * Enumerates the app's asset fonts with numeric ids, maps an id to a style and a style to a
 * Typeface. Widgets pass an attribute value to fromId, then call getCustomTypeface, which resolves
 * the asset path and returns a typeface loaded once from assets and reused through FontCache.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.Typeface;

import com.ixlevex.android.util.FontCache;

public enum TextStyle {

  RALEWAY_BOLD(0),
  RALEWAY_EXTRABOLD(1),
  RALEWAY_EXTRALIGHT(2),
  RALEWAY_HEAVY(3),
  RALEWAY_LIGHT(4),
  RALEWAY_MEDIUM(5),
  RALEWAY_REGULAR(6),
  RALEWAY_SEMIBOLD(7),
  RALEWAY_THIN(8),
  HOEFLER_TEXT(9),
  HELVETICA_NEUE_THIN(10),
  HELVETICA_NEUE_LIGHT(11),
  HOEFLER_ITALIC(12),
  RALEWAY_REGULAR_ITALIC(13);

  /**
   * Ids run 0 to 13 in declaration order and are the integers the widgets read from layout
   * attributes, so changing one changes which font existing layouts get.
   */
  public final int id;

  TextStyle(int id) {
    this.id = id;
  }

  public static TextStyle fromId(int id) {
    for (TextStyle style : TextStyle.values()) {
      if (style.id == id)
        return style;
    }

    // Unknown ids fall back to the first constant, RALEWAY_BOLD; e.g. fromId(99) returns
    // RALEWAY_BOLD while fromId(6) returns RALEWAY_REGULAR.
    return TextStyle.values()[0];
  }

  public static Typeface getCustomTypeface(TextStyle style, Context context) {
    String typefaceAssetPath = getTypefaceAssetPath(style);
    return getTypeface(context, typefaceAssetPath);
  }

  protected static Typeface getTypeface(Context context, String assetPath) {
    Typeface typeface = FontCache.get(assetPath);
    // On a cache miss the font file is read from assets and stored under its path, so later calls
    // with the same path skip the load.
    if (typeface == null) {
      typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
      FontCache.put(assetPath, typeface);
    }

    return typeface;
  }

  public static String getTypefaceAssetPath(TextStyle style) {
    String typefaceAssetPath = null;

    // Each constant has a case, so the result is non-null for any style; a null style makes the
    // switch throw NullPointerException.
    switch (style) {
      case RALEWAY_BOLD:
        typefaceAssetPath = "fonts/Raleway-Bold.ttf";
        break;
      case RALEWAY_EXTRABOLD:
        typefaceAssetPath = "fonts/Raleway-ExtraBold.ttf";
        break;
      case RALEWAY_EXTRALIGHT:
        typefaceAssetPath = "fonts/Raleway-ExtraLight.ttf";
        break;
      case RALEWAY_HEAVY:
        typefaceAssetPath = "fonts/Raleway-Heavy.ttf";
        break;
      case RALEWAY_LIGHT:
        typefaceAssetPath = "fonts/Raleway-Light.ttf";
        break;
      case RALEWAY_MEDIUM:
        typefaceAssetPath = "fonts/Raleway-Medium.ttf";
        break;
      case RALEWAY_REGULAR:
        typefaceAssetPath = "fonts/Raleway-Regular.ttf";
        break;
      case RALEWAY_SEMIBOLD:
        typefaceAssetPath = "fonts/Raleway-SemiBold.ttf";
        break;
      case RALEWAY_THIN:
        typefaceAssetPath = "fonts/Raleway-Thin.ttf";
        break;
      case HOEFLER_TEXT:
        typefaceAssetPath = "fonts/HoeflerText.ttf";
        break;
      case HELVETICA_NEUE_THIN:
        typefaceAssetPath = "fonts/HelveticaNeue-Thin.otf";
        break;
      case HELVETICA_NEUE_LIGHT:
        typefaceAssetPath = "fonts/HelveticaNeueLight.otf";
        break;
      case HOEFLER_ITALIC:
        typefaceAssetPath = "fonts/HoeflerTextItalic.ttf";
        break;
      case RALEWAY_REGULAR_ITALIC:
        typefaceAssetPath = "fonts/Raleway-Regular-Italic.ttf";
        break;

    }

    return typefaceAssetPath;
  }
}
