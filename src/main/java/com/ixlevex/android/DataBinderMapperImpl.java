package com.ixlevex.android;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Layout ID constants and the lookup table used to map layout IDs for data binding.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values start at 1, not 0, and run one by one up to 225 with no gaps or repeats. Each value
   * must stay unique, or two layouts would come back from the lookup as the same entry. Since
   * these are compile-time constants they can be used as switch case labels, where a repeated
   * value would not compile.
   */
  private static final int LAYOUT_ACTIONBARCUSTOMADDMORERECIPES = 1;

  private static final int LAYOUT_ACTIONBARCUSTOMADDRECIPES = 2;

  private static final int LAYOUT_ACTIONBARCUSTOMRELATEDRECIPE = 3;

  private static final int LAYOUT_ACTIONBARCUSTOMUSERINGREDIENTS = 4;

  private static final int LAYOUT_ACTIONBARDRAWER = 5;

  private static final int LAYOUT_ACTIVITYBOTTOMNAV = 6;

  private static final int LAYOUT_ACTIVITYCOOKBOOK = 7;

  private static final int LAYOUT_ACTIVITYONBOARDING = 8;

  private static final int LAYOUT_ACTIVITYSTANDALONETAB = 9;

  private static final int LAYOUT_ACTIVITYWELCOMEPRO = 10;

  private static final int LAYOUT_ACTIVITYWELCOMESIMPLE = 11;

  private static final int LAYOUT_ACTIVITYYUMSSEARCH = 12;

  private static final int LAYOUT_ADDITEMCARDSLAYOUT = 13;

  private static final int LAYOUT_APPSHARINGDIALOG = 14;

  private static final int LAYOUT_AUTHADDANAME = 15;

  private static final int LAYOUT_AUTHGDPROPTIN = 16;

  private static final int LAYOUT_AUTHGDPROPTINITEM = 17;

  private static final int LAYOUT_AUTHPOPUPFRAGMENT = 18;

  private static final int LAYOUT_BASKETFULDIALOG = 19;

  private static final int LAYOUT_CARDVIEWPARTIALINGREDIENT = 20;

  private static final int LAYOUT_CARDVIEWRECOMMENDATIONINGREDIENTITEM = 21;

  private static final int LAYOUT_CATEGORYCHOOSERDIALOG = 22;

  private static final int LAYOUT_CATEGORYTOPICFRAGMENT = 23;

  private static final int LAYOUT_CHECKOUTSUBSCRIPTIONDIALOG = 24;

  private static final int LAYOUT_COLLECTIONACTIVITY = 25;

  private static final int LAYOUT_COLLECTIONFAKEACTIONBAR = 26;

  private static final int LAYOUT_COLLECTIONFILTERBOTTOMSHEET = 27;

  private static final int LAYOUT_COLLECTIONFRAGMENT = 28;

  private static final int LAYOUT_COLLECTIONITEMROW = 29;

  private static final int LAYOUT_COLLECTIONITEMROWBACK = 30;

  private static final int LAYOUT_COLLECTIONITEMROWFRONT = 31;

  private static final int LAYOUT_COLLECTIONRECIPESFILTERBOTTOMSHEET = 32;

  private static final int LAYOUT_COLLECTIONSUI = 33;

  private static final int LAYOUT_COMPACTADDCOLLECTIONHEADERVIEW = 34;

  private static final int LAYOUT_COMPACTCOLLECTIONROW = 35;

  private static final int LAYOUT_CONNECTSCREENFRAGMENT = 36;

  private static final int LAYOUT_CONNECTEDAPPLIANCESACTIVITY = 37;

  private static final int LAYOUT_CONNECTEDAPPLIANCESCHANGEUSERACTIVITY = 38;

  private static final int LAYOUT_CONNECTEDAPPLIANCESCONGRATSACTIVITY = 39;

  private static final int LAYOUT_COOKINGBAR = 40;

  private static final int LAYOUT_CREATEPROFILEPAGE = 41;

  private static final int LAYOUT_CREATIONPROFILERECIPEFRAGMENT = 42;

  private static final int LAYOUT_DIALOGCLEARPLANNER = 43;

  private static final int LAYOUT_DIETARYPREFERENCESEMPTY = 44;

  private static final int LAYOUT_EDITINGREDIENTDIALOGLAYOUT = 45;

  private static final int LAYOUT_EDITPANTRYITEMDIALOGLAYOUT = 46;

  private static final int LAYOUT_EMAILSUBSCRIPTIONSDIALOGFRAGMENT = 47;

  private static final int LAYOUT_EMPTYPROFILELAYOUT = 48;

  private static final int LAYOUT_EMPTYRECIPES = 49;

  private static final int LAYOUT_EXPANDABLETEXTVIEW = 50;

  private static final int LAYOUT_EXPANDABLETEXTVIEWWHITE = 51;

  private static final int LAYOUT_EXPIREDRUNNINGLOWPROMPT = 52;

  private static final int LAYOUT_FILTERADDDISLIKEDINGREDIENT = 53;

  private static final int LAYOUT_FILTERMENUITEM = 54;

  private static final int LAYOUT_FILTERMENUSEEKBAR = 55;

  private static final int LAYOUT_FILTERSCHECKBOXROW = 56;

  private static final int LAYOUT_FILTERSEDITOR = 57;

  private static final int LAYOUT_FILTERSINGREDIENTROW = 58;

  private static final int LAYOUT_FILTERSINGREDIENTROWREADONLY = 59;

  private static final int LAYOUT_FILTERSMENU = 60;

  private static final int LAYOUT_FILTERSSECTIONHEADER = 61;

  private static final int LAYOUT_FILTERSSELECTABLEROW = 62;

  private static final int LAYOUT_FOOTERFEEDBACK = 63;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINGREDIENTRECOGNITION = 64;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETINGREDIENTRECOGNITIONSLPANTRY = 65;

  private static final int LAYOUT_FRAGMENTINGREDIENTRECOGNITIONSEARCH = 66;

  private static final int LAYOUT_FRAGMENTMEALPLANNER = 67;

  private static final int LAYOUT_FRAGMENTONBOARDINGCOOKINGSKILLS = 68;

  private static final int LAYOUT_FRAGMENTONBOARDINGDIETARYPREFS = 69;

  private static final int LAYOUT_FRAGMENTONBOARDINGDISLIKEDINGREDIENTS = 70;

  private static final int LAYOUT_FRAGMENTONBOARDINGFAVCUISINES = 71;

  private static final int LAYOUT_FRAGMENTONBOARDINGPANTRY = 72;

  private static final int LAYOUT_FRAGMENTONBOARDINGPRO = 73;

  private static final int LAYOUT_FRAGMENTONBOARDINGUPSELL = 74;

  private static final int LAYOUT_FRAGMENTONBOARDINGYUMS = 75;

  private static final int LAYOUT_FRAGMENTOTHERSOURCESSINGLECOLLECTION = 76;

  private static final int LAYOUT_FRAGMENTUPSELL = 77;

  private static final int LAYOUT_FRAGMENTUPSELLMEALPLAN = 78;

  private static final int LAYOUT_FRAGMENTVOICECONTROLTOGGLETOAST = 79;

  private static final int LAYOUT_GRIDITEM = 80;

  private static final int LAYOUT_GRIDITEMADDTOMPOVERLAY = 81;

  private static final int LAYOUT_GRIDITEMARTICLE = 82;

  private static final int LAYOUT_GRIDITEMCATEGORY = 83;

  private static final int LAYOUT_GRIDITEMGENERICCTA = 84;

  private static final int LAYOUT_GRIDITEMGUIDEDCOLLECTION = 85;

  private static final int LAYOUT_GRIDITEMRELATED = 86;

  private static final int LAYOUT_GRIDITEMSCHEDULEOVERLAYFINISH = 87;

  private static final int LAYOUT_GRIDITEMSCHEDULEOVERLAYSETUP = 88;

  private static final int LAYOUT_GRIDITEMSIMPLE = 89;

  private static final int LAYOUT_GRIDITEMSUGGESTEDCOLLECTION = 90;

  private static final int LAYOUT_GRIDITEMSUGGESTEDSEARCH = 91;

  private static final int LAYOUT_GRIDITEMVIDEO = 92;

  private static final int LAYOUT_GUIDEDVIDEOFOOTER = 93;

  private static final int LAYOUT_HFPANTRYREADYPROMPTLAYOUT = 94;

  private static final int LAYOUT_HOMECATEGORIESFRAGMENT = 95;

  private static final int LAYOUT_HOMEFRAGMENT = 96;

  private static final int LAYOUT_HOMEPAGEFRAGMENTLAYOUT = 97;

  private static final int LAYOUT_HOMETABSLAYOUT = 98;

  private static final int LAYOUT_INGREDIENTHEADERROW = 99;

  private static final int LAYOUT_INGREDIENTRECOGNITIONSUGGESTITEM = 100;

  private static final int LAYOUT_INGREDIENTSELECTIONITEMROW = 101;

  private static final int LAYOUT_INGREDIENTSUGGESTIONITEMROW = 102;

  private static final int LAYOUT_INPUTDIALOG = 103;

  private static final int LAYOUT_IRINTRO = 104;

  private static final int LAYOUT_ISSUEREPORTLAYOUT = 105;

  private static final int LAYOUT_ITEMEMPTYPLANNER = 106;

  private static final int LAYOUT_ITEMFAVCUISINE = 107;

  private static final int LAYOUT_ITEMGUIDEDRECIPEINCOLLECTION = 108;

  private static final int LAYOUT_ITEMONBOARDINGDIETARYPREFERENCE = 109;

  private static final int LAYOUT_ITEMONBOARDINGPRO = 110;

  private static final int LAYOUT_ITEMONBOARDINGYUMSRECIPE = 111;

  private static final int LAYOUT_ITEMPLANADDALLPROMPT = 112;

  private static final int LAYOUT_LANDINGPROFRAGMENT = 113;

  private static final int LAYOUT_MAKEITMODEALERTFRAGMENT = 114;

  private static final int LAYOUT_MAKEITPREPFRAGMENT = 115;

  private static final int LAYOUT_MAKEITREVIEWSTEPFRAGMENT = 116;

  private static final int LAYOUT_MAKEITSTEPFRAGMENT = 117;

  private static final int LAYOUT_MAKEITTOASTNOTIFICATION = 118;

  private static final int LAYOUT_MAKEITTRAYFRAGMENT = 119;

  private static final int LAYOUT_MAKEITTRAYINGREDIENTSFRAGMENT = 120;

  private static final int LAYOUT_MAKEITTRAYSTEPSFRAGMENT = 121;

  private static final int LAYOUT_MAKEMODEADDTIME = 122;

  private static final int LAYOUT_MEALPLANNERBOTTOMSHEET = 123;

  private static final int LAYOUT_MEALPLANNEREMPTYVIEW = 124;

  private static final int LAYOUT_MEALPLANNERITEM = 125;

  private static final int LAYOUT_MEALPLANNERITEMBACK = 126;

  private static final int LAYOUT_MEALPLANNERITEMFRONT = 127;

  private static final int LAYOUT_MYACCOUNTPROLAYOUT = 128;

  private static final int LAYOUT_MYACCOUNTPROFILELAYOUT = 129;

  private static final int LAYOUT_NOTSUPORTEDPROFEATUREDIALOG = 130;

  private static final int LAYOUT_OTHERSOURCESCOLLECTIONSPROFILEFRAGMENT = 131;

  private static final int LAYOUT_OTHERSOURCESPROFILEACTIVITY = 132;

  private static final int LAYOUT_PANTRYEMPTY = 133;

  private static final int LAYOUT_PANTRYFEEDBACKFOOTER = 134;

  private static final int LAYOUT_PANTRYFRAGMENT = 135;

  private static final int LAYOUT_PANTRYINGREDIENTSCOUNTPROMPTDIALOG = 136;

  private static final int LAYOUT_PANTRYITEMBACKVIEW = 137;

  private static final int LAYOUT_PANTRYITEMFRONTVIEW = 138;

  private static final int LAYOUT_PANTRYITEMROWEXPERIMENT = 139;

  private static final int LAYOUT_PANTRYITEMROWWITHSWIPE = 140;

  private static final int LAYOUT_PANTRYMENUBOTTOMSHEET = 141;

  private static final int LAYOUT_PANTRYPREFERENCES = 142;

  private static final int LAYOUT_PANTRYREADYPROMPTLAYOUT = 143;

  private static final int LAYOUT_PANTRYREADYSEARCHLOGGEDOUTPROMPTDIALOG = 144;

  private static final int LAYOUT_PANTRYRECIPESCOUNTPROMPTDIALOG = 145;

  private static final int LAYOUT_PERMISSIONDIALOG = 146;

  private static final int LAYOUT_PLANITEMMENUBOTTOMSHEET = 147;

  private static final int LAYOUT_POLICYACCEPTLAYOUT = 148;

  private static final int LAYOUT_POPUPWINDOWINGREDIENTRECOGNITION = 149;

  private static final int LAYOUT_POPUPWINDOWPARTIALRECOGNITION = 150;

  private static final int LAYOUT_PROCOLLECTIONLISTINGFRAGMENT = 151;

  private static final int LAYOUT_PRORECIPECOLLECTIONROW = 152;

  private static final int LAYOUT_PRORECIPELISTINGFRAGMENT = 153;

  private static final int LAYOUT_PROSUBSCRIPTIONCHEFITEM = 154;

  private static final int LAYOUT_PROSUBSCRIPTIONCURATEDRECIPESITEM = 155;

  private static final int LAYOUT_PROSUCCESSDIALOG = 156;

  private static final int LAYOUT_PROFILEFRAGMENT = 157;

  private static final int LAYOUT_PROFILETOOLBARTITLE = 158;

  private static final int LAYOUT_QUICKADDCAROUSELITEM = 159;

  private static final int LAYOUT_QUICKADDCAROUSELRECIPEITEM = 160;

  private static final int LAYOUT_QUICKADDMORERECIPESFRAGMENT = 161;

  private static final int LAYOUT_QUICKADDRECIPEMOREITEM = 162;

  private static final int LAYOUT_QUICKADDRECIPESFRAGMENT = 163;

  private static final int LAYOUT_RECIPEACTIVITY = 164;

  private static final int LAYOUT_RECIPEACTIVITYAPPBAR = 165;

  private static final int LAYOUT_RECIPEACTIVITYSUMMARY = 166;

  private static final int LAYOUT_RECIPEMEALPLANINTERACTIONLAYOUT = 167;

  private static final int LAYOUT_RECIPEREVIEWCOMPOSERFRAGMENT = 168;

  private static final int LAYOUT_RECIPESIDELIST = 169;

  private static final int LAYOUT_RECOGNITIONDISCLAIMERDIALOG = 170;

  private static final int LAYOUT_RECOGNITIONFRAGMENT = 171;

  private static final int LAYOUT_RECOGNITIONPROMPTDIALOG = 172;

  private static final int LAYOUT_RECOGNITIONRECIPEITEM = 173;

  private static final int LAYOUT_RECONNECTPOPUPFRAGMENT = 174;

  private static final int LAYOUT_REFRESHBAR = 175;

  private static final int LAYOUT_REGULARRECIPEDIRECTIONLIST = 176;

  private static final int LAYOUT_REGULARRECIPEDIRECTIONSDISPLAY = 177;

  private static final int LAYOUT_REGULARRECIPEDIRECTIONSMAIN = 178;

  private static final int LAYOUT_RELATEDRECIPEITEMVIEW = 179;

  private static final int LAYOUT_RELATEDRECIPESLISTFRAGMENT = 180;

  private static final int LAYOUT_RELATEDRECIPIESFRAGMENT = 181;

  private static final int LAYOUT_SEARCHFRAGMENT = 182;

  private static final int LAYOUT_SELECTAPPLIANCEDIALOGFRAGMENT = 183;

  private static final int LAYOUT_SERVINGDIALOG = 184;

  private static final int LAYOUT_SETTINGSABOUTFRAGMENT = 185;

  private static final int LAYOUT_SETTINGSACTIVITY = 186;

  private static final int LAYOUT_SETTINGSFAQARTICLEFRAGMENT = 187;

  private static final int LAYOUT_SETTINGSFAQITEMROW = 188;

  private static final int LAYOUT_SETTINGSFAQITEMS = 189;

  private static final int LAYOUT_SETTINGSFAQLAYOUT = 190;

  private static final int LAYOUT_SETTINGSMENUFRAGMENT = 191;

  private static final int LAYOUT_SETTINGSMENUITEM = 192;

  private static final int LAYOUT_SETTINGSMYACCOUNTFRAGMENT = 193;

  private static final int LAYOUT_SETTINGSPREFERENCESFRAGMENT = 194;

  private static final int LAYOUT_SETTINGSSTANDALONECONTAINER = 195;

  private static final int LAYOUT_SHOPPINGLISTFRAGMENT = 196;

  private static final int LAYOUT_SHOPPINGLISTITEMDELETEPOPUPCONTRACTED = 197;

  private static final int LAYOUT_SHOPPINGLISTITEMROWWITHDELETE = 198;

  private static final int LAYOUT_SHOPPINGMENUBOTTOMSHEET = 199;

  /**
   * The list is not strictly alphabetical here. Renumbering existing entries to restore order
   * would change every value that follows, so new names are safer added at the end.
   */
  private static final int LAYOUT_SHOPPINGLISTAISLEHEADER = 200;

  private static final int LAYOUT_SHOPPINGLISTEMPTY = 201;

  private static final int LAYOUT_SHOPPINGLISTITEM = 202;

  private static final int LAYOUT_SHOPPINGLISTRECIPEHEADER = 203;

  private static final int LAYOUT_SLSMARTPROMPT = 204;

  private static final int LAYOUT_SUBSCRIPTIONPLANLAYOUT = 205;

  private static final int LAYOUT_SUGGESTEDSOURCEITEM = 206;

  private static final int LAYOUT_SYNCBARLAYOUT = 207;

  private static final int LAYOUT_UPDATEPANTRYPROMPTLAYOUT = 208;

  private static final int LAYOUT_USERINGREDIENTSFRAGMENT = 209;

  private static final int LAYOUT_VIDEOPLAYERLAYOUT = 210;

  private static final int LAYOUT_VIEWRECIPEDIRECTIONSHEADER = 211;

  private static final int LAYOUT_VIEWRECIPEFAKEACTIONBAR = 212;

  private static final int LAYOUT_VIEWRECIPEMOREBYAUTHOR = 213;

  private static final int LAYOUT_VIEWRECIPENUTRITIONLAYOUT = 214;

  private static final int LAYOUT_VIEWRECIPERELATED = 215;

  private static final int LAYOUT_VIEWREVIEWMEDIA = 216;

  private static final int LAYOUT_VOICECONTROLDIALOGFRAGMENT = 217;

  private static final int LAYOUT_VOICEDIALOGITEM = 218;

  private static final int LAYOUT_WHATSNEWACTIVITY = 219;

  private static final int LAYOUT_WHATSNEWPAGEFRAGMENT = 220;

  private static final int LAYOUT_WHRDEEPLINKDISCLAIMERDIALOG = 221;

  private static final int LAYOUT_WOWOVERLAY = 222;

  private static final int LAYOUT_YUMSSEARCHFRAGMENT = 223;

  private static final int LAYOUT_YUMSSEARCHLISTITEM = 224;

  /**
   * This is the highest value. A new layout takes 226, and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below should rise with it to keep one slot per layout.
   */
  private static final int LAYOUT_ZENDESKTICKETFILTERSCHECKBOXROW = 225;

  /**
   * Initial capacity 225 matches the highest constant, so one slot per layout is allocated up
   * front. SparseIntArray grows if more keys are put, so this number only sizes the first
   * allocation and sets no limit. Its get(key) returns 0 for a key that was never put, which is
   * why the constants start at 1: a 0 result can only mean "not mapped".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(225);
}
