package com.ixlevex.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.feature.recipe.share.RecipeShareData;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.ShoppingListItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharingFormatter {

    public static final String TAG = "SharingFormatter";
    public static final String LINK_WWW_IXLEVEX_COM_RECIPE = "https://www.ixlevex.com/recipe/";

    /**
     * Used by the feedback and report builders to look up the app's own package info; all
     * user-visible phrases come from res instead.
     */
    private final Context context;
    private final Resources res;

    /**
     * Null when built with the one-argument constructor; every method that reads it checks for
     * null first.
     */
    private final RecipeShareData recipeShareData;

    public SharingFormatter(Context context, RecipeShareData recipeShareData) {
        this.context = context;
        this.res = context.getResources();

        this.recipeShareData = recipeShareData;
    }

    /** For the texts that name no recipe (feedback, report a problem, app sharing). */
    public SharingFormatter(Context context) {
        this(context, null);
    }

    /**
     * The recipe heading, ingredients, time and servings are added only when share data exists;
     * the intro message, the link to localUrl (used both as the href and as the visible text) and
     * the footer are always added.
     */
    public String getShareRecipeEmail(String localUrl) {
        StringBuilder emailBody = new StringBuilder();
        emailBody.append("<body>");
        emailBody.append(res.getString(R.string.share_recipe_email_message));
        if (this.recipeShareData != null) {
            emailBody.append("<h4>")
                    .append(this.recipeShareData.recipeDetailName)
                    .append("</h4><h5>")
                    .append(this.recipeShareData.recipeDetailSource)
                    .append("</h5>");
            // The h6 is opened even when there are no ingredients, and it then receives no label
            // or closing tag from this branch.
            emailBody.append("<h6>");
            if (!this.recipeShareData.formattedIngredients.isEmpty()) {
                emailBody.append(res.getString(R.string.ingredients_text))
                        .append("</h6><p>");
                for (String ingredient : this.recipeShareData.formattedIngredients) {
                    emailBody.append("   ")
                            .append(ingredient)
                            .append("<br>");
                }
            }
            // The time line is skipped when the time is null or equals this fixed sentinel string,
            // so no "total time … mins" line is shown without a real value.
            if (this.recipeShareData.recipeDetailTime != null && !this.recipeShareData.recipeDetailTime.equals("\u22c5\u22c5\u22c5")) {
                emailBody.append("</p>")
                        .append(res.getString(R.string.total_time_text))
                        .append(this.recipeShareData.recipeDetailTime)
                        .append(res.getString(R.string.mins_text));
            }
            if (this.recipeShareData.recipeDetailServing != null) {
                emailBody.append("<br>")
                        .append(res.getString(R.string.servings_text))
                        .append(this.recipeShareData.recipeDetailServing);
            }
        }

        emailBody.append("<br><h6>")
                .append(res.getString(R.string.recipe_on_ixlevex_text))
                .append("</h6><a href=\"")
                .append(localUrl)
                .append("\">")
                .append(localUrl)
                .append("</a>");
        emailBody.append(getFormattedCopyrightInfoEmail());
        emailBody.append("</body>");
        return new String(emailBody);
    }

    /**
     * Has the same structure as the recipe email but omits ingredients and timing, and adds the
     * image only when imageUrl is non-null.
     */
    public String getShareVideoEmail(String videoUrl, String imageUrl) {
        StringBuilder emailBody = new StringBuilder();
        emailBody.append("<body>");
        emailBody.append(res.getString(R.string.share_video_email_message));

        if (this.recipeShareData != null) {
            emailBody.append("<h4>")
                    .append(this.recipeShareData.recipeDetailName)
                    .append("</h4><h5>")
                    .append(this.recipeShareData.recipeDetailSource)
                    .append("</h5>");
        }

        if (imageUrl != null) {
            emailBody.append("<img src=\"")
                    .append(imageUrl)
                    .append("\">");
        }

        emailBody.append("<br>")
                .append(res.getString(R.string.video_on_ixlevex_text))
                .append("<a href=\"")
                .append(videoUrl)
                .append("\">")
                .append(videoUrl)
                .append("</a>");

        emailBody.append(getFormattedCopyrightInfoEmail());
        emailBody.append("</body>");
        return new String(emailBody);
    }

    /**
     * Builds a fixed HTML template containing %%NAME%% markers, then fills the markers from the
     * share data. %%APPINVITE_LINK_PLACEHOLDER%% is never filled here and stays in the returned
     * string.
     */
    public String getAppInviteRecipeEmail(){
        String htmlTemplate = "";
        StringBuilder emailBody = new StringBuilder(htmlTemplate);

        emailBody.append("<body link=\"#e26434\" vlink=\"#e26434\" alink=\"#e26434\" style=\"font-family:Arial, Helvetica, sans-serif; font-size:11.5px; line-height=\"1.5\">\n");

        emailBody.append("<img width=320 src=\"http://s3.amazonaws.com/ixlevex-static/mobile-email-assets/RecipeShareHeader.jpg\" /><br/><br/><br/> \n");
        emailBody.append("<table width='320px'>\n");
        //Body content table:
        emailBody.append("<tr>\n");
        emailBody.append("<td style=\"width:22px;font-size:11.5px;line-height=\"15px;\"></td> \n");
        emailBody.append("<td style=\"color:#343434\">").append(res.getString(R.string.share_app_invite_message)).append("</td>\n");
        emailBody.append("</tr>\n");
        emailBody.append("<tr>\n");
        emailBody.append("<td style=\"width:22px\"></td>\n");
        emailBody.append("<td style=\"color:#343434\"><br/><br/><b style=\"color:black\">%%RECIPE_TITLE%%</b>\n");
        emailBody.append("<br>%%AUTHOR%%");
        emailBody.append("</td></tr>\n");
        emailBody.append("<td style=\"width:22px\"></td>\n");
        emailBody.append("<td style=\"color:#343434\">\n");
        emailBody.append("<a href=\"%%APPINVITE_LINK_PLACEHOLDER%%\"><img style=\"vertical-align: top;\" src=\"%%RECIPE_IMAGE_URL%%\" width =\"245px\" height =\"245px\" alt=\"Easy Slow Cooker Chili-Lime Mexican Shredded Beef\"/></a><br/><br/><b style=\"color:black\">Ingredients</b> \n");
        emailBody.append("<ul style=\"color:#343434\">%%RECIPE_INGREDIENTS%% </ul>\n");
        emailBody.append("<br/>%%RECIPE_TIME%%<br/>%%RECIPE_SERVINGS%%<br/><br/><b style=\"color=#343434;\">").append(res.getString(R.string.share_app_invite_view_recipe)).append("<a style=\"text-decoration: none;color:#e26434\" href=\" %%APPINVITE_LINK_PLACEHOLDER%%\"> Ixlevex</a></b>");
        emailBody.append("</td>\n");
        emailBody.append("</tr> \n");

        emailBody.append("</table>\n");
        //Footer and return
        emailBody.append("</table><span style=\"text-align:center\"></span><br/> \n");
        emailBody.append("<div style=\"overflow:hidden;width:320px;margin:0px 0px auto 0px;background-color:#515151\">\n");
        emailBody.append("<img width=320 src=\"http://static.ixlevex.com/mobile-email-assets/EmailFooter.jpg\" /> \n");
        emailBody.append("<div style=\"width:300px;color:#9d9d9d;font-size:8px;background-color:#515151;margin:-8px auto 0 0 !important;padding-left:10px;padding-right:10px;padding-bottom:10px;padding-top:4px;display:block;\">Copyright © 2016 Ixlevex. All rights reserved<br/>You are receiving this email directly from the sender above. Ixlevex will not directly email you without your consent. 100 Sample Road Exampleville, CA 00000<br/> </div>\n");
        emailBody.append("</div>\n");
        emailBody.append("</body>");

        // Each marker is looked up again after the previous replacement, because replacing text
        // shifts every later index. Only the first occurrence of each marker is replaced.
        int placeHolderPos = emailBody.indexOf("%%RECIPE_TITLE%%");
        if (placeHolderPos != -1) {
            // Both a missing share data object and a null name become an empty string, so the
            // marker never appears in the output.
            emailBody.replace(placeHolderPos, placeHolderPos+"%%RECIPE_TITLE%%".length(),
                    this.recipeShareData == null ? "" : this.recipeShareData.recipeDetailName == null? "" : this.recipeShareData.recipeDetailName);
        }
        placeHolderPos = emailBody.indexOf("%%AUTHOR%%");
        if (placeHolderPos != -1) {
            emailBody.replace(placeHolderPos, placeHolderPos+"%%AUTHOR%%".length(),
                    this.recipeShareData == null ? "" : this.recipeShareData.recipeDetailSource == null? "" : this.recipeShareData.recipeDetailSource);
        }

        placeHolderPos = emailBody.indexOf("%%RECIPE_IMAGE_URL%%");
        if(placeHolderPos != -1){
            emailBody.replace(placeHolderPos, placeHolderPos+"%%RECIPE_IMAGE_URL%%".length(),
                    this.recipeShareData == null ? "" : this.recipeShareData.recipeImageUrl == null? "" : this.recipeShareData.recipeImageUrl);
        }
        placeHolderPos = emailBody.indexOf("%%RECIPE_INGREDIENTS%%");
        if (placeHolderPos != -1) {
            StringBuilder ingText = new StringBuilder();
            // With no share data or a null list, ingText stays empty and the marker is replaced by
            // nothing, which leaves an empty list element.
            ArrayList<String> ingredients = this.recipeShareData == null ? null : this.recipeShareData.formattedIngredients;
            if(ingredients != null){
                for(String ingredient : ingredients){
                    ingText.append("<li>"+ingredient+"</li>");
                }
            }

            emailBody.replace(placeHolderPos, placeHolderPos+"%%RECIPE_INGREDIENTS%%".length(),
                    ingText.toString());
        }
        placeHolderPos = emailBody.indexOf("%%RECIPE_TIME%%");
        if (placeHolderPos != -1) {
            // Unlike the recipe email, the labels are still written when the time is missing: a
            // null or sentinel time gives the total-time label directly followed by the mins
            // label.
            String time = this.recipeShareData == null || this.recipeShareData.recipeDetailTime == null
                    || this.recipeShareData.recipeDetailTime.equals("\u22c5\u22c5\u22c5") ? "" : this.recipeShareData.recipeDetailTime ;
            emailBody.replace(placeHolderPos, placeHolderPos+"%%RECIPE_TIME%%".length(),
                    res.getString(R.string.total_time_text) + time + res.getString(R.string.mins_text));
        }
        placeHolderPos = emailBody.indexOf("%%RECIPE_SERVINGS%%");
        if (placeHolderPos != -1) {
            // Missing servings likewise leave only the servings label.
            String servings = this.recipeShareData != null && this.recipeShareData.recipeDetailServing != null ? this.recipeShareData.recipeDetailServing : "";
            emailBody.replace(placeHolderPos, placeHolderPos + "%%RECIPE_SERVINGS%%".length(),
                    res.getString(R.string.servings_text) + servings);
        }
        return new String(emailBody);
    }

    /**
     * Returns "" when there is no share data or no recipe URL. Otherwise it appends a query
     * string, so the base URL must not already contain one. For example, medium "email" and term
     * "x" give base +
     * "?utm_source=android-app&utm_medium=email&utm_term=x&utm_campaign=app-social-recipe".
     * Neither value is encoded.
     */
    public String getRecipeCampaignURL(String medium, String term) {
        String recipeUrlIxlevex = this.recipeShareData == null ? null : this.recipeShareData.recipeUrlIxlevex;

        if(recipeUrlIxlevex == null)
            return "";
        StringBuilder recipeUrl = new StringBuilder(recipeUrlIxlevex);
        recipeUrl.append("?utm_source=android-app")
                .append("&utm_medium=")
                .append(medium)
                .append("&utm_term=")
                .append(term)
                .append("&utm_campaign=app-social-recipe");
        return recipeUrl.toString();
    }

    /**
     * The id is appended as given, with no encoding; an id "abc" produces a watch URL ending in
     * "?v=abc".
     */
    public String getRecipeVideoURL(String videoId) {
        StringBuilder videoUrl = new StringBuilder();
        videoUrl.append("https://www.youtube.com/watch?v=");
        videoUrl.append(videoId);

        return videoUrl.toString();
    }

    /**
     * Holds only the message and the common footer; no opening body tag is written here.
     */
    public String getShareAppEmail() {
        StringBuilder emailBody = new StringBuilder();
        emailBody.append(res.getString(R.string.share_app_email_message));
        emailBody.append(getFormattedCopyrightInfoEmail());
        return new String(emailBody);
    }

    /**
     * Produces plain text, not HTML: the default share phrase directly followed by the app link.
     */
    public String getShareAppDefaultContent() {
        StringBuilder emailBody = new StringBuilder();
        String ixlevexAppLink = res.getString(R.string.ixlevex_app_link);
        emailBody.append(res.getString(R.string.share_app_default_content)).append(ixlevexAppLink);
        return new String(emailBody);
    }

    /**
     * Appends the app version, device and OS release to the feedback template. The footer is not
     * appended.
     */
    public String getFeedbackEmail() {
        String versionInfo = "";
        try {
            versionInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The version reads as name(code), for example "5.2(520)". If the package lookup
            // throws, the error is logged and the version stays empty.
            versionInfo = versionInfo + "(" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            com.ixlevex.android.commons.YLog.error(TAG, e.getMessage());
        }
        String osVersion = Build.VERSION.RELEASE;
        String deviceName = getDeviceName();
        StringBuilder emailBody = new StringBuilder(res.getString(R.string.feedback_email_body));
        emailBody.append(res.getString(R.string.ixlevex_android_version)).append(versionInfo).append("<br>")
                .append(res.getString(R.string.device)).append(deviceName).append("<br>")
                .append(res.getString(R.string.os_version)).append(osVersion);
        return new String(emailBody);
    }

    /**
     * Combines the build's manufacturer and model for the feedback and report emails.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive. Manufacturer "Nokia" with model "Nokia 7" uses the model
        // alone, which avoids "Nokia Nokia 7". A lowercase manufacturer paired with a capitalised
        // model falls through to the combined form.
        if (model.startsWith(manufacturer)) {
            return StringUtils.toCapitalized(model);
        } else {
            return StringUtils.toCapitalized(manufacturer) + " " + model;
        }
    }

    /**
     * The path is base + encoded user + "/" + collection segment + "/" + encoded collection name.
     * In the query, only term is encoded, so medium must already be URL-safe.
     */
    public String getCollectionCampaignURL(String userName, String collectionName, String medium, String term) {
        StringBuilder collectionUrl = new StringBuilder(res.getString(R.string.collection_base_url) + getEncodedString(userName) + "/" + res.getString(R.string.collection_text) + "/" + getEncodedString(collectionName));
        collectionUrl.append("?utm_source=android-app")
                .append("&utm_medium=")
                .append(medium)
                .append("&utm_term=")
                .append(getEncodedString(term))
                .append("&utm_campaign=app-social-collection");
        return new String(collectionUrl);
    }

    /**
     * The profile URL is the collection base followed by the encoded user name, with no query
     * string.
     */
    public String getProfileURL(String userName) {
        StringBuilder profileUrl = new StringBuilder(res.getString(R.string.collection_base_url) + getEncodedString(userName));
        return new String(profileUrl);
    }

    /**
     * Uses the same query parameters as the collection campaign URL, including its campaign value.
     * Term is encoded and medium is not.
     */
    public String getProfileCampaignURL(String userName, String medium, String term) {
        StringBuilder profileUrl = new StringBuilder(res.getString(R.string.collection_base_url) + getEncodedString(userName));
        profileUrl.append("?utm_source=android-app")
                .append("&utm_medium=")
                .append(medium)
                .append("&utm_term=")
                .append(getEncodedString(term))
                .append("&utm_campaign=app-social-collection");
        return new String(profileUrl);
    }

    /**
     * Builds the same path as getCollectionCampaignURL, without the query string.
     */
    public String getCollectionURL(String userName, String collectionName) {
        StringBuilder collectionUrl = new StringBuilder(res.getString(R.string.collection_base_url) + getEncodedString(userName) + "/" + res.getString(R.string.collection_text) + "/" + getEncodedString(collectionName));
        return new String(collectionUrl);
    }

    /**
     * The two branches use different resource strings. Only the isOwner branch passes ownerName
     * into its message.
     */
    public String getShareCollectionEmail(boolean isOwner, String ownerName, String collectionUrl,
                                          String collectionName, Number countItems) {
        StringBuilder emailBody = new StringBuilder();
        emailBody.append("<body>");

        if (isOwner) {
            emailBody.append(res.getString(R.string.share_collection_email_message, ownerName));
            // The count goes through intValue() for the format argument, so a Double of 3.0 is
            // shown as 3.
            emailBody.append("<h5>").append(res.getString(R.string.here_is_a_collection, ownerName, collectionName, countItems.intValue()));
        } else {
            emailBody.append(res.getString(R.string.share_my_collection_email_message));
            // This branch appends countItems through its own toString, so a Double of 3.0 is shown
            // as "3.0" here, unlike the owner branch.
            emailBody.append("<h5>")
                    .append(res.getString(R.string.here_is_my_collection))
                    .append("</h5><h5>")
                    .append(collectionName)
                    .append("</h5>")
                    .append(countItems)
                    .append(res.getString(R.string.recipes));
        }

        emailBody.append("<br><br><h6>")
                .append(res.getString(R.string.view_the_whole_collection))
                .append("</h6><a href=\"")
                .append(collectionUrl)
                .append("\">")
                .append(collectionUrl)
                .append("</a>");
        emailBody.append(getFormattedCopyrightInfoEmail());
        emailBody.append("</body>");
        return new String(emailBody);
    }

    /**
     * Returns rawString unchanged if the UTF-8 encoding is unsupported.
     */
    private String getEncodedString(String rawString) {
        try {
            // URLEncoder writes spaces as '+', which this replaces with "%20", so "My Pies"
            // becomes "My%20Pies". A literal '+' in the input is already encoded as "%2B" and is
            // not affected.
            return URLEncoder.encode(rawString, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return rawString;
    }

    /**
     * Uses the context argument rather than the field for its strings. Every key in items must map
     * to a non-null list, because each list is iterated without a check.
     */
    public String getShareShoppingListEmail(Context context,
                                            Map<String, List<ShoppingListItem>> items,
                                            List<Recipe> associatedRecipes) {
        StringBuilder emailBuilder = new StringBuilder();
        emailBuilder.append(context.getString(R.string.shopping_list_share_email_header));
        emailBuilder.append(context.getString(R.string.shopping_list_share_email_subtitle));

        // Categories appear in the map's own iteration order; pass an ordered map to control the
        // order in the email.
        Set<String> categories = items.keySet();
        for (String category : categories) {
            List<ShoppingListItem> itemsInCategory = items.get(category);
            emailBuilder.append("<br/><b>");
            emailBuilder.append(category);
            emailBuilder.append("</b><br/>");
            for (ShoppingListItem item : itemsInCategory) {
                emailBuilder.append(formatHtmlShoppingListItem(item));
            }

        }

        emailBuilder.append(context.getString(R.string.shopping_list_share_email_footer_title));
        for (Recipe recipe : associatedRecipes) {
            emailBuilder.append(formatHtmlRecipeItem(recipe));
        }

        emailBuilder.append(getFormattedCopyrightInfoEmail());
        return emailBuilder.toString();
    }

    /**
     * @param items key=category, value=items in category
     * @return HTML body of the e-mail
     */
    public String getSharePantryListEmail(Map<String, List<PantryItemModel>> items) {
        // Matches the shopping-list email but with no recipe section. It reuses the shopping-list
        // subtitle string.
        StringBuilder emailBuilder = new StringBuilder();
        emailBuilder.append(res.getString(R.string.pantry_share_email_header));
        emailBuilder.append(res.getString(R.string.shopping_list_share_email_subtitle));

        Set<String> categories = items.keySet();
        for (String category : categories) {
            List<PantryItemModel> itemsInCategory = items.get(category);
            // Each header shows the item count, for example "Dairy (3)" for a list of three.
            emailBuilder.append("<br/><b>").append(category).append(" (").append(itemsInCategory.size()).append(")").append("</b><br/>");
            for (PantryItemModel item : itemsInCategory) {
                emailBuilder.append(formatHtmlPantryItem(item));
            }
        }

        emailBuilder.append(getFormattedCopyrightInfoEmail());
        return emailBuilder.toString();
    }

    /**
     * Writes the recipe name, the source name in small grey text, and the recipe URL as both the
     * href and the link text, followed by two line breaks.
     */
    private String formatHtmlRecipeItem(Recipe recipeItem) {
        return recipeItem.getName() + "<br/>"
                + "<font size=\"-1\" color=\"lightgray\">" + recipeItem.getSource().getSourceDisplayName() + "</font>"
                + "<br/>"
                + "<a href=\"" + recipeItem.getRecipeUrl() + "\">"
                + recipeItem.getRecipeUrl()
                + "</a><br/><br/>";
    }

    private String formatHtmlShoppingListItem(ShoppingListItem item) {
        String itemHtml = "- " + item.getFullRecipeDescription() + "<br/>";

        // The recipe link is added only when the URL name is neither null nor empty; it is built
        // from the fixed recipe base constant plus that name.
        if (org.apache.commons.lang.StringUtils.isNotEmpty(item.getRecipeUrlName())) {
            itemHtml += "<a href=\"" + LINK_WWW_IXLEVEX_COM_RECIPE + item.getRecipeUrlName() + "\">"
                    + item.getRecipeName()
                    + "</a>";
        }

        // This break is always added, so every item ends with a break whether or not it has a
        // link.
        itemHtml += "<br/>";
        return itemHtml;
    }

    /**
     * format pantry item to HTML format shopping item text
     *
     * @param item PantryItemModel
     * @return HTML format string
     */
    private String formatHtmlPantryItem(PantryItemModel item) {
        // Writes only the name, followed by two breaks, so each pantry entry is separated by a
        // blank line.
        String itemHtml = "- " + item.getName() + "<br/>";
        itemHtml += "<br/>";
        return itemHtml;
    }

    private String getFormattedCopyrightInfoEmail() {
        StringBuilder emailBody = new StringBuilder();
        String ixlevexAppLink = res.getString(R.string.ixlevex_app_link);
        emailBody.append("<p>&nbsp;")
                .append("<h6>")
                .append(res.getString(R.string.download_ixlevex_android_app_text))
                .append("</h6>")
                .append("<a href=\"")
                .append(ixlevexAppLink)
                .append("\">")
                .append(ixlevexAppLink)
                .append("</a>");

        emailBody.append("<p>")
                .append(res.getString(R.string.share_email_copyright, Calendar.getInstance().get(Calendar.YEAR)))
                .append("</p>")
                .append("<p>")
                .append(res.getString(R.string.share_email_ixlevex_info))
                .append("</p>")
                .append("</body>");

        return new String(emailBody);
    }


    /**
     * Places subjectTitle and description into the HTML as given, before the report template and
     * the same version, device and OS lines as the feedback email.
     */
    public String getReportProblemEmail(String subjectTitle, String description) {

        String versionInfo = "";
        try {
            versionInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            versionInfo = versionInfo + "(" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            com.ixlevex.android.commons.YLog.error(TAG, e.getMessage());
        }
        String osVersion = Build.VERSION.RELEASE;
        String deviceName = getDeviceName();
        StringBuilder emailBody = new StringBuilder();
        emailBody.append("<h6>").append(subjectTitle).append("</h6>")
                .append("<p>").append(description).append("</p>")
                .append(res.getString(R.string.report_problem_email_body))
                .append(res.getString(R.string.ixlevex_android_version)).append(versionInfo).append("<br>")
                .append(res.getString(R.string.device)).append(deviceName).append("<br>")
                .append(res.getString(R.string.os_version)).append(osVersion);
        return new String(emailBody);
    }

}
