/*
 * Runs account, review, recipe, collection and appliance-cooking network work on a job queue and
 * reports each outcome back to the caller. Static start methods pack an action and its arguments
 * into an Intent, stamp a fresh request id on it and enqueue it; onHandleWork reads the action
 * back and dispatches to a private handler. Most handlers add a Volley request or subscribe to a
 * repository call and return, so results arrive later in listeners. Listeners report through
 * notifyUI with a status, a result type and a Bundle, sent to the carried RequestResultReceiver
 * or, without one, broadcast. The repositories set in onCreate and the rollBackReview field are
 * shared across handlers.
 */
package com.ixlevex.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.FixedJobIntentService;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.AddAYumURBDialog;
import com.ixlevex.android.analytics.CrashlyticsAnalyticsHelper;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FeatureRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.di.NetworkingModule;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.iot.AWSIotUtil;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.makemode.model.VariationExtension;
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recipe.model.GuidedVariation;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.feature.recipe.model.ReviewSummary;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedsDto;
import com.ixlevex.android.data.feature.shopping.list.remote.model.SimilarRecipesResponseListDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.EndpointUtil;
import com.ixlevex.android.data.util.PushNotificationUtils;
import com.ixlevex.android.feature.auth.model.AppleUserModel;
import com.ixlevex.android.feature.auth.model.AppleUserNameModel;
import com.ixlevex.android.feature.recipe.MakeModeFlags;
import com.ixlevex.android.model.Auth;
import com.ixlevex.android.model.GenericResponse;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.ImageUrlsHolder;
import com.ixlevex.android.model.IsRegisteredResponse;
import com.ixlevex.android.model.ResetEmailResponse;
import com.ixlevex.android.networking.ApiError;
import com.ixlevex.android.networking.ApplianceCommunicationRequest;
import com.ixlevex.android.networking.AppliancesLocationsApiRequest;
import com.ixlevex.android.networking.AuthenticationAwareRequest;
import com.ixlevex.android.networking.AuthenticationAwareStringRequest;
import com.ixlevex.android.networking.CustomBodyJsonBaseRequest;
import com.ixlevex.android.networking.GenericApiRequest;
import com.ixlevex.android.networking.GuidedRecipesApiRequest;
import com.ixlevex.android.networking.IsRegisteredApiRequest;
import com.ixlevex.android.networking.LinkingStatusApiRequest;
import com.ixlevex.android.networking.LocaleAwareRequest;
import com.ixlevex.android.networking.PopularRecipesApiRequest;
import com.ixlevex.android.networking.ResetEmailApiRequest;
import com.ixlevex.android.networking.SearchApiResult;
import com.ixlevex.android.networking.WhirlpoolAccessTokenApiRequest;
import com.ixlevex.android.networking.WhirlpoolAccessTokenResult;
import com.ixlevex.android.networking.WhirlpoolAuthenticatedGsonRequest;
import com.ixlevex.android.networking.WhirlpoolRefreshTokenApiRequest;
import com.ixlevex.android.service.collection.AddCollectionData;
import com.ixlevex.android.service.collection.AddCollectionRequestHandler;
import com.ixlevex.android.service.collection.AddToCollectionRequestHandler;
import com.ixlevex.android.service.collection.CollectionOperationData;
import com.ixlevex.android.service.collection.DeleteCollectionRequestHandler;
import com.ixlevex.android.service.collection.DeleteFromCollectionRequestHandler;
import com.ixlevex.android.service.collection.RequestHandlerCallback;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.Preferences;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent;
import com.ixlevex.android.util.EventsUtil;
import com.ixlevex.android.util.GenericErrorMapper;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.Util;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs network requests enqueued as work and reports the results either through a
 * {@link RequestResultReceiver} or, when there is none, through an api broadcast.
 */
@Deprecated
public class RequestIntentService extends FixedJobIntentService implements UiNotifier, RequestHandlerCallback {

	/**
	 * Instance field, so the static trackVolleyError cannot read it and passes its own copy of the
	 * same text to the analytics helper.
	 */
	private final String TAG = "RequestIntentService";

	private static final String ACTION_DO_AUTHENTICATION = "com.ixlevex.android.service.action.AUTHENTICATION";
	/**
	 * Unlike the other action values this one is a short bare string; createEmailSignupRequest
	 * sets it and onHandleWork matches it, so the two must stay equal.
	 */
	private static final String ACTION_DO_EMAIL_AUTH = "email-signup";
	/**
	 * Read with getBooleanExtra and default false, so an authentication intent without it is
	 * handled as a silent re-login that syncs the account instead of running initUser.
	 */
	private static final String EXTRA_PARAM_IS_LOGIN = "com.ixlevex.android.service"
			+ ".extra.EXTRA_PARAM_IS_LOGIN";

	private static final String ACTION_ADD_A_YUM_URB = "com.ixlevex.android.service.action.ADD_A_YUM_URB";

	private static final String ACTION_IS_REGISTERED = "com.ixlevex.android.service.action.IS_REGISTERED";

	private static final String ACTION_CONFIRMATION_EMAIL = "com.ixlevex.android.service.action.CONFIRMATION_EMAIL";

	private static final String ACTION_GET_IXLEVEX_LOGIN_TOKEN = "com.ixlevex.android.service.action.USER_GET_IXLEVEX_LOGIN_TOKEN";

	/**
	 * Key for the id that assignRequestId stamps on each intent; most success and error bundles
	 * put the same key back, so a receiver can match a result with the number its start call
	 * returned.
	 */
	public static final String EXTRA_PARAM_REQUEST_ID = "sequence";

	/**
	 * The receiver rides in the intent as a Parcelable; when a start method leaves it out,
	 * onHandleWork reads null and any notifyUI call falls back to the api broadcast.
	 */
	private static final String RESULT_RECEIVER_PARAM = "receiver";

	/**
	 * These keys serve twice: as Intent extra names and, except for username, as form field names
	 * in the sign-up and authentication requests built from those extras.
	 */
	private static final String SIGNUP_USERNAME = "username";
	private static final String SIGNUP_LAST_NAME_KEY = "last-name";
	private static final String SIGNUP_EMAIL = "email-address";
	private static final String SIGNUP_FIRST_NAME_KEY = "first-name";
	private static final String SIGNUP_PASSWORD = "password";

	/**
	 * Values sent as the type form field; getAuthenticationType picks one from the stored provider
	 * id, and AUTH_PROVIDER_APPLE also adds the client, name, email and redirect fields.
	 */
	private static final String AUTH_PROVIDER_FACEBOOK = "fb";
	private static final String AUTH_PROVIDER_GOOGLE = "gplus";
	private static final String AUTH_PROVIDER_APPLE = "apple";
	private static final String AUTH_PROVIDER_GOOGLE_SMART_LOCK = "googleId";
	/**
	 * One email key is shared by the is-registered, confirmation and reset actions; each intent
	 * carries a single action, so the key never means two things in one intent.
	 */
	private static final String EXTRA_PARAM_EMAIL = "com.ixlevex.android.service.extra" + ".EMAIL";
	private static final String EXTRA_PARAM_TEMP_TOKEN = "com.ixlevex.android.service.extra"
			+ ".EXTRA_PARAM_TEMP_TOKEN";

	/**
	 * The content, user, review and auth endpoints below are built on this base. The cooking
	 * endpoints use IXLEVEX_COOKING_BASE_URL on the host from EndpointUtil.
	 */
	public static final String IXLEVEX_BASE_URL = DataInjector.getRepoProvider().getNetworkingModule().getIxlevexEndpoint() + "/mapi/v17/";
	/**
	 * These URLs are static finals computed once when the class loads, from the endpoint the
	 * networking module reports at that moment; a later endpoint change does not reach them.
	 */
	public static final String IXLEVEX_HOMEFEED_URL = IXLEVEX_BASE_URL + "content/feed?";
	/**
	 * The recipe id is URL-encoded and appended right after id=, e.g. an id written a b becomes
	 * content/feed?id=a+b.
	 */
	public static final String IXLEVEX_RECIPE_URL = IXLEVEX_HOMEFEED_URL + "id=";
	public static final String IXLEVEX_SEARCH_RESULTS_URL = IXLEVEX_BASE_URL + "content/search?";
	public static final String IXLEVEX_SHOPPING_LISTS = IXLEVEX_BASE_URL + "shopping-lists";
	public static final String IXLEVEX_ADD_A_YUM_URB = IXLEVEX_BASE_URL + "urb";
	public static final String IXLEVEX_GET_USER_URL = IXLEVEX_BASE_URL + "user/";
	/**
	 * The %s slot takes the raw email; in this class the template is only formatted for a debug
	 * log, while the request itself is built by IsRegisteredApiRequest.
	 */
	public static final String IXLEVEX_IS_REGISTERED_URL = IXLEVEX_GET_USER_URL + "is-registered?email=%s";
	public static final String IXLEVEX_GET_IXLEVEX_LOGIN_TOKEN = IXLEVEX_GET_USER_URL + "email-auth";
	/**
	 * Review list and create URLs are this base plus the recipe global id plus /reviews; edits,
	 * deletes and review actions use the comment/ URL instead.
	 */
	private static final String IXLEVEX_RECIPE_REVIEWS = IXLEVEX_BASE_URL + "recipe/";
	public static final String GUIDED_RECIPES_URL = IXLEVEX_BASE_URL + "variation-details";
	public static final String IXLEVEX_GET_COLLECTIONS = IXLEVEX_BASE_URL + "collections/";
	public static final String IXLEVEX_YUMS_SUGGESTIONS_URL = IXLEVEX_GET_COLLECTIONS + "%s/autocomplete.mobile/all-yums?q=%s&maxResult=%d";

	/**
	 * An atomic int that will always have the last request id that was assigned.
	 */
	private static final AtomicInteger lastRequestId = new AtomicInteger(0);

	/**
	 * addAndGet keeps ids unique across threads; the counter starts at 0, so the first id is 1 and
	 * 0 stays free to mean no id. Example: three calls return 1, 2 and 3. The counter is static,
	 * so ids start again at 1 in a new process.
	 */
	private static int assignRequestId(Intent intent) {
		int requestId = lastRequestId.addAndGet(1);
		// A null intent still consumes an id; only the write into the extras is skipped.
		if (intent != null) {
			intent.putExtra(RequestIntentService.EXTRA_PARAM_REQUEST_ID, requestId);
		}
		return requestId;
	}

	/* ********************************************************************************************
	 * Convenient static methods.
	 **********************************************************************************************
	 */

	private AuthRepo authRepo;

	private AccountRepo accountRepo;

	private FeatureRepo featureRepo;

	private SyncAccountUseCase syncAccountUseCase;

	/**
	 * Holds the appliance user name and appliance list; the token-refresh and appliance-location
	 * callbacks write it, and an incomplete IoT credentials reply clears the list.
	 */
	private MakeModeLocalStore prefLocalDataStore;

	public RequestIntentService() {
		super();
	}

	@Override
	public void onCreate(){
		// Dependencies are resolved per service instance here; onHandleWork, the handlers and
		// their listeners read these fields, so they must be set before any work is handled.
		super.onCreate();

		this.authRepo = DataInjector.getRepoProvider().provideAuthRepo();
		this.accountRepo = DataInjector.getRepoProvider().provideAccountRepo();
		this.featureRepo = DataInjector.getRepoProvider().provideFeatureRepo();
		this.syncAccountUseCase = IxlevexApp.getRepoProvider().provideSyncAccountRepo();
		this.prefLocalDataStore = new MakeModeLocalStore();
	}

	/**
	 * The id is stamped on the intent before enqueueWork so onHandleWork can read it back; the
	 * caller keeps the returned copy to match the result bundle.
	 */
	public static int startActionDoAuthentication(Context context, boolean isLogin,
			RequestResultReceiver receiver) {
		Intent intent = new Intent();
		intent.setAction(ACTION_DO_AUTHENTICATION);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_IS_LOGIN, isLogin);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * Expects an intent from one of the createEmail builders, which already carry
	 * ACTION_DO_EMAIL_AUTH; this method adds only the receiver and id, and it changes the caller's
	 * intent in place.
	 */
	public static int startActionDoEmailAuth(Context context, RequestResultReceiver receiver,
			Intent emailSignupRequest) {
		emailSignupRequest.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(emailSignupRequest);
		enqueueWork(context, emailSignupRequest);
		return requestId;
	}

	/**
	 * Leaves last name and password null; handleActionDoEmailSignup skips null fields, so the
	 * request sends app, type, email-address and first-name only.
	 */
	public static Intent createEmailSigninRequest(String emailAddress, String firstName) {
		return RequestIntentService
				.createEmailSignupRequest(firstName, null, emailAddress, null);
	}

	/**
	 * With first and last name null, the form carries app, type, password and email-address.
	 */
	public static Intent createEmailSigninRequestPass(String emailAddress, String pass) {
		return RequestIntentService.createEmailSignupRequest(null, null, emailAddress, pass);
	}

	public static Intent createEmailSignupRequest(String firstName, String lastName, String emailAddress,
			String password) {
		// Null arguments are stored as null extras and read back as null by getStringExtra, which
		// is how the two sign-in variants drop fields from the form.
		Intent emailSignupRequest = new Intent();
		emailSignupRequest.setAction(ACTION_DO_EMAIL_AUTH);
		emailSignupRequest.putExtra(SIGNUP_FIRST_NAME_KEY, firstName);
		emailSignupRequest.putExtra(SIGNUP_LAST_NAME_KEY, lastName);
		emailSignupRequest.putExtra(SIGNUP_EMAIL, emailAddress);
		emailSignupRequest.putExtra(SIGNUP_PASSWORD, password);
		return emailSignupRequest;
	}

	private static final String EXTRA_PARAM_YUM_A_RECIPE_URB_RECIPE_TITLE = "com.ixlevex.android"
			+ ".service.extra.YUM_A_RECIPE_URB_RECIPE_TITLE";
	private static final String EXTRA_PARAM_YUM_A_RECIPE_URB_RECIPE_URL = "com.ixlevex.android"
			+ ".service.extra.YUM_A_RECIPE_URB_RECIPE_URL";

	/**
	 * Carries no receiver: the outcome is shown by starting AddAYumURBDialog from the handler,
	 * never through notifyUI.
	 */
	public static int startActionAddAYumURB(Context context, String recipeTitle, String recipeURL) {
		Intent intent = new Intent();
		intent.setAction(ACTION_ADD_A_YUM_URB);
		intent.putExtra(EXTRA_PARAM_YUM_A_RECIPE_URB_RECIPE_TITLE, recipeTitle);
		intent.putExtra(EXTRA_PARAM_YUM_A_RECIPE_URB_RECIPE_URL, recipeURL);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * A 404 reply can still count as success here; see the error listener in
	 * handleActionIsRegistered.
	 */
	public static int startActionIsRegistered(Context context, RequestResultReceiver receiver, String email) {
		Intent intent = new Intent();
		intent.setAction(ACTION_IS_REGISTERED);
		intent.putExtra(EXTRA_PARAM_EMAIL, email);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * A 400 reply whose body reports the user as not found is sent to the receiver as success; see
	 * handleActionConfirmationEmail.
	 */
	public static int startActionConfirmationEmail(Context context, RequestResultReceiver receiver, String email) {
		Intent intent = new Intent();
		intent.setAction(ACTION_CONFIRMATION_EMAIL);
		intent.putExtra(EXTRA_PARAM_EMAIL, email);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	private static final String ACTION_RESET_EMAIL = "com.ixlevex.android.service.action.RESET_EMAIL";

	/**
	 * Like the confirmation email, a 400 answer carrying a user-not-found response is reported as
	 * success by handleActionResetEmail.
	 */
	public static int startActionResetEmail(Context context, RequestResultReceiver receiver, String email) {
		Intent intent = new Intent();
		intent.setAction(ACTION_RESET_EMAIL);
		intent.putExtra(EXTRA_PARAM_EMAIL, email);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * The temporary token is exchanged for a login token; success then follows the same initUser
	 * path as email sign-up.
	 */
	public static int startActionGetIxlevexLoginToken(Context context, String tempToken, RequestResultReceiver receiver) {
		Intent intent = new Intent();
		intent.setAction(ACTION_GET_IXLEVEX_LOGIN_TOKEN);
		intent.putExtra(EXTRA_PARAM_TEMP_TOKEN, tempToken);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**********************************************************************************
	 * Reviews related calls
	 **********************************************************************************
	 */

	private static final String ACTION_REVIEWS_FETCH_REVIEWS_LIST = "com.ixlevex.android"
			+ ".service.action.ACTION_REVIEWS_FETCH_REVIEWS_LIST";

	private static final String ACTION_REVIEWS_UPDATE_REVIEW = "com.ixlevex.android"
			+ ".service.action.ACTION_REVIEWS_UPDATE_REVIEW";
	
	private static final String ACTION_REVIEWS_CREATE_REVIEW = "com.ixlevex.android"
			+ ".service.action.ACTION_REVIEWS_CREATE_REVIEW";
	
	private static final String ACTION_REVIEWS_DELETE_REVIEW = "com.ixlevex.android"
			+ ".service.action.ACTION_REVIEWS_DELETE_REVIEW";
	
	private static final String ACTION_REVIEWS_CREATE_REVIEW_ACTION = "com.ixlevex.android"
			+ ".service.action.ACTION_REVIEWS_CREATE_REVIEW_ACTION";
	
	private static final String ACTION_REVIEWS_DELETE_REVIEW_ACTION = "com.ixlevex.android"
			+ ".service.action.ACTION_REVIEWS_DELETE_REVIEW_ACTION";

	private static final String EXTRA_PARAM_REVIEW_START = "com.ixlevex.android.service" +
			".extra.REVIEW_START";

	private static final String EXTRA_PARAM_REVIEW = "com.ixlevex.android.service.extra"
			+ ".EXTRA_REVIEW";

	public static final String EXTRA_PARAM_RECIPE_REVIEW_ID = "com.ixlevex.android.service.extra"
			+ ".EXTRA_PARAM_RECIPE_REVIEW_ID";

	private static final String EXTRA_PARAM_RECIPE_REVIEW_ACTION_ID = "com.ixlevex.android"
			+ ".service.extra.EXTRA_PARAM_RECIPE_REVIEW_ACTION_ID";
	
	private static final String EXTRA_PARAM_RECIPE_REVIEW_USERNAME = "com.ixlevex.android"
			+ ".service.extra.EXTRA_PARAM_RECIPE_REVIEW_USERNAME";
	
	private static final String EXTRA_PARAM_RECIPE_REVIEW_ACTION_REASON = "com.ixlevex.android"
			+ ".service.extra.EXTRA_PARAM_RECIPE_REVIEW_ACTION_REASON";

	private static final String EXTRA_PARAM_REVIEW_PHOTOS_COUNT = "com.ixlevex.android"
			+ ".service.extra.EXTRA_PARAM_REVIEW_PHOTOS_COUNT";

	private static final String EXTRA_PARAM_SOFT_UPDATE = "com.ixlevex.android"
			+ ".service.extra.SOFT_UPDATE";

	public static final String IXLEVEX_IMAGE_UPLOAD_URL = IXLEVEX_BASE_URL + "file-store/upload-url?object-type" +
			"=review-image";

	/**
	 * Starts this service to perform action Fetch Reviews.
	 * If the service is already performing a task this action will be queued.
	 */
	public static int startActionFetchRecipeReviews(Context context, RequestResultReceiver receiver,
			String recipeGlobalId, int currentPage) {
		// softUpdate defaults to false, so a fetch from offset 0 clears the cached reviews before
		// storing the new page.
		return startActionFetchRecipeReviews(context, receiver, recipeGlobalId, currentPage, false);
	}
	
	/**
	 * Starts this service to perform action Fetch Reviews.
	 * If the service is already performing a task this action will be queued.
	 */
	public static int startActionFetchRecipeReviews(Context context, RequestResultReceiver receiver,
			String recipeGlobalId, int currentPage, boolean softUpdate) {
		Intent intent = new Intent();
		intent.setAction(ACTION_REVIEWS_FETCH_REVIEWS_LIST);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);
		// The value is used unchanged as the offset query parameter with a fixed limit of 20; e.g.
		// 20 asks for the second batch of twenty reviews.
		intent.putExtra(EXTRA_PARAM_REVIEW_START, currentPage);
		// True keeps the cached reviews on a first-page fetch and skips storing and returning the
		// user's own review.
		intent.putExtra(EXTRA_PARAM_SOFT_UPDATE, softUpdate);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}


	/**
	 * Starts this service to perform action Update Review.
	 * If the service is already performing a task this action will be queued.
	 */
	public static int startActionUpdateReview(Context context, RequestResultReceiver receiver, String recipeGlobalId, Review review) {
		// The review travels as a Parcelable extra; the handler writes it locally first and keeps
		// the previous stored copy for rollback.
		Intent intent = new Intent();
		intent.setAction(ACTION_REVIEWS_UPDATE_REVIEW);
		intent.putExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_REVIEW, review);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}


	/**
	 * Starts this service to perform action Delete Review.
	 * If the service is already performing a task this action will be queued.
	 */
	public static int startActionDeleteReview(Context context, RequestResultReceiver receiver,
			String reviewId) {
		// The local row is deleted only after the server answers the delete successfully.
		Intent intent = new Intent();
		intent.setAction(ACTION_REVIEWS_DELETE_REVIEW);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_ID, reviewId);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * Starts this service to perform action Create Review. If the service
	 * is already performing a task this action will be queued.
	 */
	public static int startActionCreateReview(Context context, RequestResultReceiver receiver, String recipeGlobalId,
			Review review) {
		// The handler stores this review locally under TEMP_REVIEW_ID before sending it, so it
		// shows at once and is replaced or removed when the reply arrives.
		Intent intent = new Intent();
		intent.setAction(ACTION_REVIEWS_CREATE_REVIEW);
		intent.putExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_REVIEW, review);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * Starts this service to perform action Create Review Action. If the service
	 * is already performing a task this action will be queued.
	 */
	public static int startActionCreateReviewAction(Context context, RequestResultReceiver receiver,
			String reviewId, int reviewPhotosCount, String username,
			Review.ActionType actionType, Review.ActionReason actionReason) {
		// Every extra is read back as a string or int in onHandleWork; the action type is stored
		// through getType, and the success handlers map it back with valueOf on its upper-cased
		// form.
		Intent intent = new Intent();
		intent.setAction(ACTION_REVIEWS_CREATE_REVIEW_ACTION);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_ID, reviewId);
		intent.putExtra(EXTRA_PARAM_REVIEW_PHOTOS_COUNT, reviewPhotosCount);
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_USERNAME, username);
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_ACTION_ID, actionType.getType());
		// Only a non-null reason is stored; when absent, getStringExtra yields null and the
		// request body is sent as {"actionReason":null}.
		if(null != actionReason) intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_ACTION_REASON, actionReason.getReason());
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}



	/**********************************************************************************
	 * IOT data sync
	 **********************************************************************************/
	private static final String IXLEVEX_COOKING_BASE_URL = "/v1";

	/**
	 * Path only; handleActionFetchIOTCredentials prefixes the cooking API host from EndpointUtil,
	 * giving host/v1/aws-iot/connect.
	 */
	private static final String IXLEVEX_WHR_DATA_SYNC = IXLEVEX_COOKING_BASE_URL + "/aws-iot/connect";

	private static final String ACTION_FETCH_IOT_CREDENTIALS = "com.ixlevex.android.service" +
			".action.FETCH_IOT_CREDENTIALS";

	/**
	 * No receiver is attached and the handler never calls notifyUI: the credentials are only
	 * stored, or cleared when the reply is incomplete.
	 */
	public static int startActionFetchIOTCredentials(Context context) {
		Intent intent = new Intent();
		intent.setAction(ACTION_FETCH_IOT_CREDENTIALS);

		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/******************************************************************
	 * Guided recipes
	 *******************************************************************/
	private static final String ACTION_APPLIANCES_GUIDED_RECIPES = "com.ixlevex.android" +
			".service.action.GUIDED_RECIPES";
	/**
	 * The same key carries a recipe id for the guided-recipe, fetch-recipe and collection actions.
	 */
	private static final String EXTRA_PARAM_RECIPE_ID = "com.ixlevex" +
			".android.service.extra.CONTENT_ID";
	private static final String EXTRA_PARAM_GUIDED_VARIATION_ID = "com.ixlevex.android" +
			".service.extra.GUIDED_VARIATION_ID";

	/**
	 * Handled by handleActionFetchRecipe with loadVariation true: the recipe is fetched first and
	 * one of its guided variations is requested afterwards.
	 */
	public static int startActionFetchGuidedRecipes(Context context, RequestResultReceiver receiver,
			String contentId) {
		Intent intent = new Intent();
		intent.setAction(ACTION_APPLIANCES_GUIDED_RECIPES);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_RECIPE_ID, contentId);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}
   
   private static final String ACTION_GUIDED_RECIPE_VARIATION = 
         "com.ixlevex.android.service.action.ACTION_GUIDED_RECIPE_VARIATION";
   /**
    * Fetches one variation directly; no recipe JSON is passed along, so the result bundle holds
    * only the guided_recipe entry.
    */
   public static int startActionFetchGuidedRecipeVariations(final Context context,
         final RequestResultReceiver receiver, final String variationId) {
      final Intent intent = new Intent();
      intent.setAction(ACTION_GUIDED_RECIPE_VARIATION);
      intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
      intent.putExtra(EXTRA_PARAM_GUIDED_VARIATION_ID, variationId);
      final int requestId = assignRequestId(intent);
      enqueueWork(context, intent);
      return requestId;
   }

	/******************************************************************
	 * Whirlpool api related calls
	 *******************************************************************/

	private static final String ACTION_WHIRLPOOL_ACCESS_TOKEN = "com.ixlevex.android.service" +
			".action.WHIRLPOOL_CLIENT_TOKEN";

	private static final String ACTION_WHIRLPOOL_REFRESH_TOKEN = "com.ixlevex.android.service" +
			".action.WHIRLPOOL_REFRESH_TOKEN";

	private static final String ACTION_SEND_RECIPE = "com.ixlevex.android.service.action" +
			".ACTION_SEND_RECIPE";

	private static final String ACTION_CANCEL_RECIPE = "com.ixlevex.android.service.action" +
			".ACTION_CANCEL_RECIPE";

	private static final String ACTION_ADVANCE_TO_APPLIANCE_STEP = "com.ixlevex.android.service" +
			".action.ACTION_ADVANCE_TO_APPLIANCE_STEP";

	private static final String ACTION_EXTEND_RECIPE = "com.ixlevex.android.service.action" +
			".ACTION_EXTEND_RECIPE";

	/**
	 * Keys for the step number and the extension values; each is read back with a getter of the
	 * type it was stored with, because a mismatched Bundle getter returns the default value
	 * instead.
	 */
	private static final String RECIPE_STEP_NO = "recipe_step_number";

	private static final String EXTENSION_TYPE = "recipe_extension";

	private static final String EXTENSION_TEMP = "recipe_extension_temp";

	private static final String EXTENSION_SECONDS = "recipe_extension_seconds";

	private static final String EXTENSION_COOK_MODE = "recipe_extension_cook_mode";

	/**
	 * The recipe stays a raw JSON string end to end and is handed unparsed to the appliance
	 * request builder.
	 */
	private static final String EXTRA_PARAM_RECIPE_JSON = "com.ixlevex.android.service.extra" +
			".RECIPE_JSON";

	/**
	 * Public so receivers can read review results under the same key that the fetch-reviews
	 * handler writes into its bundle.
	 */
	public static final String EXTRA_PARAM_RECIPE_GLOBAL_ID = "com.ixlevex.android.service" +
			".extra.EXTRA_RECIPE_GLOBAL_ID";

	private static final String EXTRA_PARAM_APPLIANCE_NAME = "appliance_name";

	private static final String EXTRA_PARAM_END_MAKE_MODE_FLAGS = "end_make_mode_flags";

	public static final String WHIRLPOOL_AUTH_SERVER = "/v4/ixlevex";
	public static final String APPLIANCES_LOCATIONS_URL = IXLEVEX_COOKING_BASE_URL + "/cc" +
			"/locations";

	public static final String WHIRLPOOL_AUTH_REFRESH_TOKEN = "/refresh/oauth" + "/token";
	public static final String WHIRLPOOL_AUTH_GET_TOKEN = "/oauth/token";
	public static final String WHIRLPOOL_LINKING_STATUS = "/v4" +
			"/setLinkingStatus";

	/**
	 * getConnectedApiSendARecipeUrl only prefixes the cooking host and leaves the %1$s slot in
	 * place; every appliance request receives that URL together with the thing id.
	 */
	private static final String CONNECTED_API_SEND_A_RECIPE = IXLEVEX_COOKING_BASE_URL + "/cc" +
			"/appliance-unit/%1$s" + "/capability";

	/**
	 * Extra key for the token carried by the refresh-token action.
	 */
	private static final String WHIRLPOOL_REFRESH_TOKEN = "refresh_token";
	/**
	 * Placeholder id for a review stored locally before the server assigns one; create success and
	 * create failure both delete the row stored under this id.
	 */
	public static final String TEMP_REVIEW_ID = "-1";
	/**
	 * Built once because Gson needs a full Type to read a generic list; List.class alone would
	 * produce untyped maps instead of ImageUrlsHolder items.
	 */
	private static final java.lang.reflect.Type IMAGE_URL_HOLDER_TYPE = new TypeToken<List<ImageUrlsHolder>>() {
	}.getType();


	/**
	 * The account name and password ride as extras under the sign-up keys and reach the token
	 * request unchanged.
	 */
	public static int startActionFetchWhirlpoolClientToken(Context context,
			RequestResultReceiver receiver, String username, String password) {
		Intent intent = new Intent();
		intent.setAction(ACTION_WHIRLPOOL_ACCESS_TOKEN);
		intent.putExtra(SIGNUP_USERNAME, username);
		intent.putExtra(SIGNUP_PASSWORD, password);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * On success the handler also reschedules the next refresh two minutes before the new expiry.
	 */
	public static int startActionRefreshWhirlpoolClientToken(Context context, RequestResultReceiver receiver, String refreshToken) {
		Intent intent = new Intent();
		intent.setAction(ACTION_WHIRLPOOL_REFRESH_TOKEN);
		intent.putExtra(WHIRLPOOL_REFRESH_TOKEN, refreshToken);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/******************************************************************
	 * Make mode
	 *******************************************************************/

	public static int startActionSendRecipe(Context context, RequestResultReceiver receiver,
			String rawRecipeObj, String applianceName, MakeModeFlags makeModeFlags) {

		// Do nothing if there is no appliance associated to this recipe
		if (null == makeModeFlags || null == makeModeFlags.getThingId()) {
			// Returns 0 without enqueueing; assignRequestId starts at 1, so a caller can tell that
			// no request was made.
			return 0;
		}

		Intent intent = new Intent(context, RequestIntentService.class);
		intent.setAction(ACTION_SEND_RECIPE);
		intent.putExtra(EXTRA_PARAM_APPLIANCE_NAME, applianceName);
		intent.putExtra(EXTRA_PARAM_RECIPE_JSON, rawRecipeObj);
		// The flags come back in the result bundles of the make-mode handlers under
		// make_mode_flags.
		intent.putExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS, makeModeFlags);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	public static int startActionCancelRecipe(Context context, RequestResultReceiver receiver,
			MakeModeFlags makeModeFlags) {

		// Do nothing if there is no appliance associated to this recipe
		if (null == makeModeFlags || null == makeModeFlags.getThingId()) {
			return 0;
		}

		Intent intent = new Intent(context, RequestIntentService.class);
		intent.setAction(ACTION_CANCEL_RECIPE);
		intent.putExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS, makeModeFlags);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	public static int startActionAdvanceToApplianceStep(Context context, RequestResultReceiver receiver, long stepNumber,
			MakeModeFlags makeModeFlags) {

		// Do nothing if there is no appliance associated to this recipe
		if (null == makeModeFlags || null == makeModeFlags.getThingId()) {
			return 0;
		}

		Intent intent = new Intent(context, RequestIntentService.class);
		intent.setAction(ACTION_ADVANCE_TO_APPLIANCE_STEP);
		// Stored as a long and read with getLongExtra; storing an int under this key would make
		// the read return its default 0.
		intent.putExtra(RECIPE_STEP_NO, stepNumber);
		intent.putExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS, makeModeFlags);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	public static int startActionExtendRecipe(Context context, RequestResultReceiver receiver,
			VariationExtension durationInstruction,
			String extensionType,
			MakeModeFlags makeModeFlags) {

		// Do nothing if there is no appliance associated to this recipe
		if (null == makeModeFlags || null == makeModeFlags.getThingId()) {
			return 0;
		}

		Intent intent = new Intent(context, RequestIntentService.class);
		intent.setAction(ACTION_EXTEND_RECIPE);
		intent.putExtra(EXTENSION_TYPE, extensionType);
		// onHandleWork reads temperature and seconds with getIntExtra and default 0, so a value
		// stored under another type, such as long, would arrive as 0.
		intent.putExtra(EXTENSION_TEMP, durationInstruction.getTemperature());
		intent.putExtra(EXTENSION_SECONDS, durationInstruction.getNumSeconds());
		intent.putExtra(EXTENSION_COOK_MODE, durationInstruction.getCookMode());
		intent.putExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS, makeModeFlags);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}


	private static final String ACTION_DELETE_COLLECTION = "com.ixlevex.android.service.action"
			+ ".DELETE_COLLECTION";
	private static final String EXTRA_PARAM_COLLECTION_URL = "com.ixlevex.android.service.extra"
			+ ".COLLECTION_URL";

	/**
	 * The URL is kept as given; DeleteCollectionRequestHandler builds the request from it when the
	 * work runs.
	 */
	public static int startActionDeleteCollection(Context context, RequestResultReceiver receiver, String collectionUrl) {
		Intent intent = new Intent();
		intent.setAction(ACTION_DELETE_COLLECTION);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_COLLECTION_URL, collectionUrl);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	private static final String ACTION_FETCH_POPULAR_RECIPES = "com.ixlevex.android.service.action"
			+ ".FETCH_POPULAR_RECIPES";
	private static final String EXTRA_PARAM_START_OFFSET = "com.ixlevex.android.service.extra"
			+ ".START_OFFSET";
	private static final String EXTRA_PARAM_PAGE_SIZE = "com.ixlevex.android.service.extra"
			+ ".PAGE_SIZE";

	/**
	 * Popular, home-feed and similar-recipe fetches share startPagedAction, which stores offset
	 * and page size under the same two keys.
	 */
	public static int startActionFetchPopularRecipes(Context context, int startOffset, int pageSize,
			RequestResultReceiver receiver) {
		return startPagedAction(context, ACTION_FETCH_POPULAR_RECIPES, startOffset, pageSize, receiver);
	}

	private static final String ACTION_FETCH_HOMEFEED = "com.ixlevex.android.service.action"
			+ ".FETCH_HOMEFEED";

	public static int startActionFetchHomefeed(Context context, int startOffset, int pageSize,
			boolean requirePictures, RequestResultReceiver receiver) {
		// Forwards with connectedOnly false; the overload below does not put either flag into the
		// intent.
		return startActionFetchHomefeed(context, startOffset, pageSize, requirePictures, false, receiver);
	}

	/**
	 * Fetches a page of the home feed into the recommendations store. The feed's paging and
	 * content are the recipe repository's own, so the page size and the two flags of the old
	 * request are carried but not used.
	 */
	public static int startActionFetchHomefeed(Context context, int startOffset, int pageSize,
			boolean requirePictures, boolean connectedOnly, RequestResultReceiver receiver) {
		return startPagedAction(context, ACTION_FETCH_HOMEFEED, startOffset, pageSize, receiver);
	}

	private static final String ACTION_FETCH_SIMILAR_RECIPES = "com.ixlevex.android.service.action"
			+ ".FETCH_SIMILAR_RECIPES";

	public static int startActionFetchSimilarRecipes(Context context, int startOffset, int pageSize,
			RequestResultReceiver receiver) {
		return startPagedAction(context, ACTION_FETCH_SIMILAR_RECIPES, startOffset, pageSize, receiver);
	}

	/**
	 * onHandleWork reads offset and size with default 0; the home-feed handler uses only the
	 * offset.
	 */
	private static int startPagedAction(Context context, String action, int startOffset, int pageSize,
			RequestResultReceiver receiver) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_START_OFFSET, startOffset);
		intent.putExtra(EXTRA_PARAM_PAGE_SIZE, pageSize);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	private static final String ACTION_ADD_COLLECTION = "com.ixlevex.android.service.action"
			+ ".ADD_COLLECTION";
	private static final String ACTION_ADD_TO_COLLECTION = "com.ixlevex.android.service.action"
			+ ".ADD_TO_COLLECTION";
	private static final String ACTION_REMOVE_FROM_COLLECTION = "com.ixlevex.android.service.action"
			+ ".REMOVE_FROM_COLLECTION";
	private static final String EXTRA_PARAM_COLLECTION_NAME = "com.ixlevex.android.service.extra"
			+ ".COLLECTION_NAME";
	private static final String EXTRA_PARAM_YUM_COUNT = "com.ixlevex.android.service.extra"
			+ ".YUM_COUNT";
	private static final String EXTRA_PARAM_ITEM_TYPE = "com.ixlevex.android.service.extra"
			+ ".ITEM_TYPE";

	public static int startActionAddCollection(Context context, IxlevexApp app, RequestResultReceiver receiver,
			String collectionName, String recipeId, int yumCount, String itemType) {
		return startCollectionAction(context, ACTION_ADD_COLLECTION, receiver, collectionName, recipeId, yumCount, itemType);
	}

	public static int startActionAddToCollection(Context context, IxlevexApp app, RequestResultReceiver receiver,
			String collectionUrlName, String recipeId, int yumCount, String itemType) {
		return startCollectionAction(context, ACTION_ADD_TO_COLLECTION, receiver, collectionUrlName, recipeId, yumCount, itemType);
	}

	public static int startActionRemoveFromCollection(Context context, IxlevexApp app, RequestResultReceiver receiver,
			String collectionUrl, String recipeId, int yumCount, String itemType) {
		return startCollectionAction(context, ACTION_REMOVE_FROM_COLLECTION, receiver, collectionUrl, recipeId, yumCount, itemType);
	}

	/**
	 * One intent layout serves add, add-to and remove-from: the collection name or URL name always
	 * goes under EXTRA_PARAM_COLLECTION_NAME, and onHandleWork reads it from that key for all
	 * three.
	 */
	private static int startCollectionAction(Context context, String action, RequestResultReceiver receiver,
			String collection, String recipeId, int yumCount, String itemType) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_COLLECTION_NAME, collection);
		intent.putExtra(EXTRA_PARAM_RECIPE_ID, recipeId);
		// The handlers read this count with default -1, unlike most int extras here, which default
		// to 0.
		intent.putExtra(EXTRA_PARAM_YUM_COUNT, yumCount);
		intent.putExtra(EXTRA_PARAM_ITEM_TYPE, itemType);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	private static final String ACTION_FETCH_RECIPE = "com.ixlevex.android.service.action"
			+ ".FETCH_RECIPE";

	public static int startActionFetchRecipe(Context context, String recipeId, IxlevexApp app,
			RequestResultReceiver receiver) {
		Intent intent = new Intent();
		intent.setAction(ACTION_FETCH_RECIPE);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_RECIPE_ID, recipeId);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	private static final String ACTION_UPDATE_USER_TASTES = "com.ixlevex.android.service.action"
			+ ".UPDATE_USER_TASTES";

	/**
	 * Takes no arguments: the handler reads the saved filter preferences and the current user when
	 * the work runs, not when it is queued.
	 */
	public static int startActionUpdateUserTastes(Context context, RequestResultReceiver receiver) {
		Intent intent = new Intent();
		intent.setAction(ACTION_UPDATE_USER_TASTES);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**********************************************************************************
	 * Action Review Actions
	 **********************************************************************************
	 */
	
	public static final String IXLEVEX_RECIPE_REVIEWS_COMMENT = IXLEVEX_BASE_URL + "comment/";

	public static int startActionDeleteReviewAction(Context context, RequestResultReceiver receiver, String reviewId, String username, Review.ActionType actionType) {
		Intent intent = new Intent();
		intent.setAction(ACTION_REVIEWS_DELETE_REVIEW_ACTION);
		intent.putExtra(RESULT_RECEIVER_PARAM, receiver);
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_ID, reviewId);
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_USERNAME, username);
		// No reason is stored for a delete; the URL alone names the review and the action.
		intent.putExtra(EXTRA_PARAM_RECIPE_REVIEW_ACTION_ID, actionType.getType());
		int requestId = assignRequestId(intent);
		enqueueWork(context, intent);
		return requestId;
	}

	/**
	 * Restricts the work intent to this package and enqueues it.
	 */
	public static void enqueueWork(Context context, Intent work) {

		// Every start method funnels through here, so each queued intent is limited to this app's
		// package before it reaches the job queue.
		work.setPackage(context.getPackageName());
		// The job id is the same for every call, as JobIntentService requires a single id for all
		// work enqueued for one service class.
		enqueueWork(context, RequestIntentService.class, 654133, work);
	}

	@Override
	protected void onHandleWork(Intent intent) {

		Bundle extras = intent.getExtras();
		if (extras == null) {
			// Every start method writes at least the request id, so an intent with no extras did
			// not come from them and is dropped with no result sent.
			return;
		}

		String action = intent.getAction();
		// Null for actions started without a receiver; any notifyUI call for them then falls back
		// to the broadcast.
		final RequestResultReceiver receiver =
				(RequestResultReceiver) intent.getExtras().getParcelable(RESULT_RECEIVER_PARAM);
		// 0 when the extra is missing, a value assignRequestId never hands out from a fresh
		// counter.
		final int requestId = intent.getExtras().getInt(EXTRA_PARAM_REQUEST_ID);

		// Each start method sets one of the constants matched below; an unmatched action falls out
		// of the switch and nothing is reported.
		switch (action) {
			case ACTION_DO_AUTHENTICATION: {
				boolean isLogin = intent.getBooleanExtra(EXTRA_PARAM_IS_LOGIN, false);
				try {
					handleActionDoAuthentication(isLogin, receiver, requestId);
				} catch (UnsupportedEncodingException e) {
					// Reported under the same result type that authentication success uses, so a
					// receiver listening for that type sees both outcomes, with status 1 marking
					// the failure.
					this.notifyUiWithErrorCode(1, 5,
							receiver,
							GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(),
							0, requestId);
					return;
				}
			}
			break;
			case ACTION_DO_EMAIL_AUTH: {
				final String firstName = intent.getStringExtra(SIGNUP_FIRST_NAME_KEY);
				final String lastName = intent.getStringExtra(SIGNUP_LAST_NAME_KEY);
				final String emailAddress = intent.getStringExtra(SIGNUP_EMAIL);
				final String password = intent.getStringExtra(SIGNUP_PASSWORD);
				handleActionDoEmailSignup(firstName, lastName, emailAddress, password, receiver, requestId);
			}
			break;
			case ACTION_ADD_A_YUM_URB: {
				String recipeTitle = intent.getStringExtra(EXTRA_PARAM_YUM_A_RECIPE_URB_RECIPE_TITLE);
				String recipeURL = intent.getStringExtra(EXTRA_PARAM_YUM_A_RECIPE_URB_RECIPE_URL);
				try {
					// Both outcomes of this action open AddAYumURBDialog; the catch passes the
					// recipe title as the dialog's message.
					handleActionAddAYumURB(recipeTitle, recipeURL);
				} catch (UnsupportedEncodingException e) {
					handleAddAYumURBFailed(recipeTitle, GenericErrorMapper.NetworkErrorType
							.UnsupportedEncodingError.ordinal());
				}
			}
			break;
			case ACTION_IS_REGISTERED: {
				String email = intent.getStringExtra(EXTRA_PARAM_EMAIL);
				try {
					handleActionIsRegistered(email, receiver, requestId);
				} catch (UnsupportedEncodingException e) {
					this.notifyUiWithErrorCode(1, 24,
							receiver,
							GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(),
							0, requestId);
					return;
				}
			}
			break;
			case ACTION_GET_IXLEVEX_LOGIN_TOKEN: {
				String tempToken = intent.getStringExtra(EXTRA_PARAM_TEMP_TOKEN);
				handleActionGetIxlevexLoginToken(tempToken, receiver, requestId);
			}
			break;
			case ACTION_RESET_EMAIL: {
				handleActionResetEmail(intent.getStringExtra(EXTRA_PARAM_EMAIL), receiver, requestId);
			}
			break;
			case ACTION_CONFIRMATION_EMAIL: {
				String email = intent.getStringExtra(EXTRA_PARAM_EMAIL);
				try {
					handleActionConfirmationEmail(email, receiver, requestId);
				} catch (UnsupportedEncodingException e) {
					this.notifyUiWithErrorCode(1, 38,
							receiver,
							GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(),
							0, requestId);
					return;
				}
			}
			break;
			case ACTION_REVIEWS_FETCH_REVIEWS_LIST: {
				String recipeGlobalId = intent.getStringExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID);
				int currentStartPosition = intent.getIntExtra(EXTRA_PARAM_REVIEW_START, 0);
				boolean softUpdate = intent.getBooleanExtra(EXTRA_PARAM_SOFT_UPDATE, false);
				try {
					handleActionFetchRecipeReviews(receiver, requestId, recipeGlobalId, currentStartPosition, softUpdate);
				} catch (UnsupportedEncodingException e) {
					// The encoding failure goes down the same path as a network error, so a
					// first-page fetch still clears the cached reviews before reporting.
					this.handleReceivedRecipeReviewsFailed(receiver, requestId, recipeGlobalId, currentStartPosition
							, GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(), 0);
				}
			}
			break;
			case ACTION_REVIEWS_UPDATE_REVIEW: {
				String recipeGlobalId = intent.getStringExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID);
				Review review = intent.getParcelableExtra(EXTRA_PARAM_REVIEW);
				// These review handlers are not given the intent's request id, so their result
				// bundles do not carry it.
				handleActionUpdateReview(receiver, recipeGlobalId, review);
			}
			break;
			case ACTION_REVIEWS_CREATE_REVIEW: {
				String recipeGlobalId = intent.getStringExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID);
				Review review = intent.getParcelableExtra(EXTRA_PARAM_REVIEW);
				handleActionCreateReview(receiver, recipeGlobalId, review);
			}
			break;
			case ACTION_REVIEWS_DELETE_REVIEW: {
				String reviewId = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_ID);
				handleActionDeleteReview(receiver, reviewId);
			}
			break;
			case ACTION_REVIEWS_CREATE_REVIEW_ACTION: {
				String reviewId = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_ID);
				String username = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_USERNAME);
				// Read as a string because the start method stored actionType.getType(); the
				// success handlers turn it back into an enum.
				String actionTypeId = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_ACTION_ID);
				int reviewPhotosCount = intent.getIntExtra(EXTRA_PARAM_REVIEW_PHOTOS_COUNT, 0);
				String actionReason = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_ACTION_REASON);
				handleActionCreateReviewAction(receiver, reviewId, reviewPhotosCount, username, actionTypeId, actionReason);
			}
			break;
			case ACTION_REVIEWS_DELETE_REVIEW_ACTION: {
				String reviewId = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_ID);
				String username = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_USERNAME);
				String actionTypeId = intent.getStringExtra(EXTRA_PARAM_RECIPE_REVIEW_ACTION_ID);
				handleActionDeleteReviewAction(receiver, reviewId, username, actionTypeId);
			}
			break;
			case ACTION_FETCH_IOT_CREDENTIALS: {
				// Nothing is reported to any receiver for this action.
				handleActionFetchIOTCredentials();
			}
			break;
			case ACTION_APPLIANCES_GUIDED_RECIPES: {
				String contentId = intent.getStringExtra(EXTRA_PARAM_RECIPE_ID);
				try {
					// Guided recipes reuse the recipe fetch with loadVariation true, so the
					// outcome arrives from the variation request, or as a failure when the recipe
					// has no variations.
					handleActionFetchRecipe(contentId, receiver, true, requestId);
				} catch (UnsupportedEncodingException e) {
					this.notifyUiWithErrorCode(1, 6,
							receiver
							, GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(),
							0);
					return;
				}
			}
			break;
			case ACTION_GUIDED_RECIPE_VARIATION: {
				final String variationId = intent.getStringExtra(EXTRA_PARAM_GUIDED_VARIATION_ID);
				// No recipe JSON is passed, so the result holds only the variation.
				handleActionFetchGuidedRecipeVariations(receiver, variationId, null, requestId);
			}
			break;
			case ACTION_WHIRLPOOL_ACCESS_TOKEN: {
				String username = intent.getStringExtra(SIGNUP_USERNAME);
				String password = intent.getStringExtra(SIGNUP_PASSWORD);
				this.handleWhirlpoolAccessTokenResults(receiver, requestId, username, password);
			}
			break;
			case ACTION_WHIRLPOOL_REFRESH_TOKEN: {
				String refreshToken = intent.getStringExtra(WHIRLPOOL_REFRESH_TOKEN);
				this.handleWhirlpoolRefreshTokenResults(receiver, requestId, refreshToken);
			}
			break;
			case ACTION_SEND_RECIPE: {
				String rawRecipesObJ = intent.getStringExtra(EXTRA_PARAM_RECIPE_JSON);
				String applianceName = intent.getStringExtra(EXTRA_PARAM_APPLIANCE_NAME);
				MakeModeFlags endMakeModeFlagsParam =
						intent.getParcelableExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS);
				this.handleActionSendRecipeToAppliance(receiver, requestId, rawRecipesObJ,
						applianceName, endMakeModeFlagsParam);
			}
			break;
			case ACTION_CANCEL_RECIPE: {
				MakeModeFlags endMakeModeFlagsParam =
						intent.getParcelableExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS);
				this.handleActionCancelRecipe(receiver, requestId, endMakeModeFlagsParam);
			}
			break;
			case ACTION_ADVANCE_TO_APPLIANCE_STEP: {
				// A missing step reads as 0; this first try may be retried once with the next
				// step.
				long recipeStepNo = intent.getLongExtra(RECIPE_STEP_NO, 0);
				MakeModeFlags endMakeModeFlagsParam =
						intent.getParcelableExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS);
				this.handleActionAdvanceToApplianceStep(receiver, recipeStepNo, requestId,
						endMakeModeFlagsParam, true);
			}
			break;
			case ACTION_EXTEND_RECIPE: {
				// Missing values read as 0 or null and go unchanged into the extension request.
				int temperature = intent.getIntExtra(EXTENSION_TEMP, 0);
				int numSeconds = intent.getIntExtra(EXTENSION_SECONDS, 0);
				String cookMode = intent.getStringExtra(EXTENSION_COOK_MODE);
				String extensionType = intent.getStringExtra(EXTENSION_TYPE);
				MakeModeFlags endMakeModeFlagsParam =
						intent.getParcelableExtra(EXTRA_PARAM_END_MAKE_MODE_FLAGS);
				this.handleActionExtendRecipe(receiver, requestId, extensionType, numSeconds,
						temperature, cookMode, endMakeModeFlagsParam);
			}
				break;
			case ACTION_DELETE_COLLECTION: {
				String collectionUrl = intent.getStringExtra(EXTRA_PARAM_COLLECTION_URL);
				try {
					// The user name and token are read now, when the work runs; the handler
					// reports back through this service, which it receives as its
					// RequestHandlerCallback.
					getRequestQueue().add(new DeleteCollectionRequestHandler(collectionUrl, receiver, requestId,
							accountRepo.getUserName(), authRepo.getIxlevexAuthenticationToken())
							.createRequest(AppDataSource.getInstance(this), this));
				} catch (UnsupportedEncodingException e) {
					this.notifyUiWithErrorCode(1, 10, receiver,
							GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(), 0, requestId);
				}
			}
				break;
			case ACTION_FETCH_POPULAR_RECIPES: {
				handleActionFetchPopularRecipes(intent.getIntExtra(EXTRA_PARAM_START_OFFSET, 0),
						intent.getIntExtra(EXTRA_PARAM_PAGE_SIZE, 0), receiver, requestId);
			}
				break;
			case ACTION_FETCH_HOMEFEED: {
				handleActionFetchHomefeed(intent.getIntExtra(EXTRA_PARAM_START_OFFSET, 0), receiver, requestId);
			}
				break;
			case ACTION_FETCH_SIMILAR_RECIPES: {
				handleActionFetchSimilarRecipes(intent.getIntExtra(EXTRA_PARAM_START_OFFSET, 0),
						intent.getIntExtra(EXTRA_PARAM_PAGE_SIZE, 0), receiver, requestId);
			}
				break;
			case ACTION_ADD_COLLECTION: {
				// The yum count defaults to -1 when missing, marking an absent count rather than
				// zero.
				AddCollectionData data = new AddCollectionData.Builder(intent.getStringExtra(EXTRA_PARAM_COLLECTION_NAME))
						.setIxlevexAuthentication(authRepo.getIxlevexAuthenticationToken())
						.setRecipeId(intent.getStringExtra(EXTRA_PARAM_RECIPE_ID))
						.setYumNumber(intent.getIntExtra(EXTRA_PARAM_YUM_COUNT, -1))
						.setRecipeType(intent.getStringExtra(EXTRA_PARAM_ITEM_TYPE))
						.setReceiver(receiver)
						.setRequestId(requestId)
						.create();
				getRequestQueue().add(new AddCollectionRequestHandler(data).createRequest(this, AppDataSource.getInstance(this)));
			}
				break;
			case ACTION_ADD_TO_COLLECTION:
			case ACTION_REMOVE_FROM_COLLECTION: {
				CollectionOperationData data = new CollectionOperationData(intent.getStringExtra(EXTRA_PARAM_COLLECTION_NAME),
						null, intent.getStringExtra(EXTRA_PARAM_RECIPE_ID), null,
						intent.getIntExtra(EXTRA_PARAM_YUM_COUNT, -1), receiver, requestId,
						intent.getStringExtra(EXTRA_PARAM_ITEM_TYPE), authRepo.getIxlevexAuthenticationToken());
				try {
					// The add handler is also given this service a second time and the queue
					// itself; the remove handler takes the current user name instead.
					Request<?> request = ACTION_ADD_TO_COLLECTION.equals(action)
							? new AddToCollectionRequestHandler(data).createRequest(AppDataSource.getInstance(this), this, this, getRequestQueue())
							: new DeleteFromCollectionRequestHandler(data, accountRepo.getUserName()).createRequest(AppDataSource.getInstance(this), this);
					getRequestQueue().add(request);
				} catch (UnsupportedEncodingException e) {
					// The result type is picked by which action failed, 11 for add-to and 12 for
					// remove-from.
					this.notifyUiWithErrorCode(1, ACTION_ADD_TO_COLLECTION.equals(action) ? 11 : 12, receiver,
							GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(), 0, requestId);
				}
			}
				break;
			case ACTION_FETCH_RECIPE: {
				try {
					// loadVariation false: success sends the first feed item as JSON text.
					handleActionFetchRecipe(intent.getStringExtra(EXTRA_PARAM_RECIPE_ID), receiver, false, requestId);
				} catch (UnsupportedEncodingException e) {
					this.notifyUiWithErrorCode(1, 6, receiver,
							GenericErrorMapper.NetworkErrorType.UnsupportedEncodingError.ordinal(), 0, requestId);
				}
			}
				break;
			case ACTION_UPDATE_USER_TASTES: {
				// Runs without a receiver argument; the outcome is only logged.
				handleActionUpdateUserTastes();
			}
				break;
		}
	}

	/**
	 * Sends the dietary preferences saved by the filters (disliked ingredient names, diet and
	 * allergy ids) to the server as search values, keeping the user's cuisines and cooking skill.
	 */
	private void handleActionUpdateUserTastes() {
		// Diets and allergies are saved as filter ids, while disliked ingredients are saved as the
		// very strings sent to the server.
		Preferences preferences = Preferences.getInstance(this);
		Set<String> dietIds = preferences.getStringSet("diets", new HashSet<>());
		Set<String> allergyIds = preferences.getStringSet("allergies", new HashSet<>());
		List<String> disliked = new ArrayList<>(preferences.getStringSet("disliked", new HashSet<>()));
		List<String> diets = new ArrayList<>();
		// Ids map to search values through the full filter lists; e.g. saved ids {3} and a diet
		// filter with id 3 and search value vegan give [vegan], and an id with no matching filter
		// is dropped.
		for (Filter diet : AppDataSource.getInstance(this).getAllDiets()) {
			if (dietIds.contains(diet.getId())) diets.add(diet.getSearchValue());
		}
		List<String> allergies = new ArrayList<>();
		for (Filter allergy : AppDataSource.getInstance(this).getAllAllergies()) {
			if (allergyIds.contains(allergy.getId())) allergies.add(allergy.getSearchValue());
		}
		List<String> cuisines = new ArrayList<>();
		// Defaults are an empty cuisine list and an empty skill when no user is stored; only the
		// first listed skill is sent, e.g. [beginner, expert] sends beginner.
		String cookingSkill = "";
		UserEntity user = accountRepo.getCurrentUser();
		if (user != null) {
			cuisines.addAll(user.getAttributes().getCuisinePreferences());
			List<String> skills = user.getAttributes().getCookingSkills();
			if (skills != null && !skills.isEmpty()) cookingSkill = skills.get(0);
		}
		// No receiver is notified for this action; success and failure are only logged.
		accountRepo.saveTastes(disliked, allergies, diets, cuisines, cookingSkill).subscribe(
				() -> YLog.debug(TAG, "handleActionUpdateUserTastes: done"),
				throwable -> YLog.error(TAG, "handleActionUpdateUserTastes", throwable));
	}

	/**
	 * Copies the ApiError's kind, code, description and entity fields into the bundle so the
	 * receiver can show server details, then sends it with status 1.
	 */
	@Override
	public void handleApiError(ApiError apiError,
			int eventType,
			RequestResultReceiver receiver,
			int requestId) {

		Bundle b = new Bundle();
		b.putString("apiErrorKind", apiError.getErrorKind());
		b.putString("apiErrorCode", apiError.getErrorCode());
		b.putString("apiErrorDescription", apiError.getDescription());
		b.putString("apiErrorEntityType", apiError.getEntityType());
		b.putString("apiErrorEntityValue", apiError.getEntityValue());
		// The ApiError is passed as the VolleyError it extends, so it maps to a code the same way
		// other Volley errors do.
		b.putInt("errorCode", GenericErrorMapper.getErrorCodeFromVolleyError
				(apiError));
		b.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
		notifyUI(1, eventType, b, receiver);
	}


	// /////////////////////////////////
	// Helper methods
	// /////////////////////////////////
	private RequestQueue getRequestQueue() {
		// Handlers only add requests here and return, so onHandleWork finishes before replies
		// arrive; listeners later call back into this instance to report.
		return IxlevexApp.getProvider().provideRequestQueue().getRequestQueue();
	}


	/**
	 * Posts the email form to the auth URL; which fields are sent depends on the builder that made
	 * the intent, since null ones are skipped.
	 */
	private void handleActionDoEmailSignup(final String firstName, final String lastName, final String emailAddress,
			final String password, final RequestResultReceiver receiver, final int requestId) {

		RequestQueue queue = getRequestQueue();
		Response.Listener<Auth> listener = new Response.Listener<Auth>() {
			@Override
			public void onResponse(Auth response) {
				YLog.debug(TAG, "Email signup successful.");
				// Provider 0 marks the user email-connected, and calledDuringLogin true routes to
				// the login initUser call.
				handleAuthenticationSuccess(response, 0, true, receiver, requestId);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error in email signup");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error in email signup:");

				// An ApiError carries server error fields and goes through handleApiError; other
				// failures carry only a mapped code and the HTTP status.
				if (error instanceof ApiError) {
					final ApiError apiError = (ApiError) error;
					handleApiError(apiError, 5, receiver, requestId);
				}
				else {
					notifyUiWithErrorCode(1, 5,
							receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error), requestId);
				}
			}
		};

		// Cancels any email sign-up still pending, found by the Auth.class tag set on the new
		// request below; the provider authentication request is untagged and unaffected. A
		// cancelled Volley request delivers neither a response nor an error.
		queue.cancelAll(Auth.class);

		Map<String, String> emailSignupParams = new ArrayMap<>();
		emailSignupParams.put("app", "mobile-shopping");
		emailSignupParams.put("type", "email");

		// Absent fields are left out of the form rather than sent empty.
		if (password != null) {
			emailSignupParams.put(SIGNUP_PASSWORD, password);
		}

		emailSignupParams.put(SIGNUP_EMAIL, emailAddress);

		if (firstName != null) {
			emailSignupParams.put(SIGNUP_FIRST_NAME_KEY, firstName);
		}

		if (lastName != null) {
			emailSignupParams.put(SIGNUP_LAST_NAME_KEY, lastName);
		}
		Gson gson = GsonFactory.getGson();
		LocaleAwareRequest<Auth> request = new LocaleAwareRequest<>(
				gson, Request.Method.POST, Auth.class, getIxlevexAuthUrl(), listener, errorListener,
				emailSignupParams);
		// Auth replies are kept out of Volley's response cache.
		request.setShouldCache(false);
		request.setTag(Auth.class);
		queue.add(request);

	}

	@Override
	public void notifyUI(int status, int typeResult, RequestResultReceiver receiver) {
		// With a null bundle the final overload creates one, so the result holds only status and
		// type.
		notifyUI(status, typeResult, (Bundle) null, receiver);
	}

	@Override public void notifyUI(int status, int typeResult, String result,
			RequestResultReceiver receiver) {
		// The text goes under actualresult, the key the success and failure bundles also use for
		// their payload.
		Bundle bundle = new Bundle();
		bundle.putString("actualresult", result);
		notifyUI(status, typeResult, bundle, receiver);
	}

	/**
	 * Modifies the caller's bundle in place, adding error code, request id and HTTP status next to
	 * keys it already holds, such as make_mode_flags.
	 */
	public void notifyUiWithErrorCode(int status, int typeResult, Bundle bundle,
			RequestResultReceiver receiver, int errorCode, int networkStatusCode, int requestId) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putInt("errorCode", errorCode);
		bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
		bundle.putInt("networkStatusCode", networkStatusCode);
		notifyUI(status, typeResult, bundle, receiver);
	}
	
	public void notifyUiWithErrorCode(int status, int typeResult,
			RequestResultReceiver receiver, int errorCode, int networkStatusCode, int requestId) {
		Bundle bundle = new Bundle();
		bundle.putInt("errorCode", errorCode);
		bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
		bundle.putInt("networkStatusCode", networkStatusCode);
		notifyUI(status, typeResult, bundle, receiver);
	}

	/**
	 * Carries a text message instead of a code and sets no networkStatusCode key.
	 */
	public void notifyUiWithErrorMessage(int status, int typeResult,
			RequestResultReceiver receiver, String  errorMessage, int requestId) {
		Bundle bundle = new Bundle();
		bundle.putString("errorMessage", errorMessage);
		bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
		notifyUI(status, typeResult, bundle, receiver);
	}

	/**
	 * Sets no request id key, so a receiver reading one gets the Bundle default.
	 */
	public void notifyUiWithErrorCode(int status, int typeResult,
			RequestResultReceiver receiver, int errorCode, int networkStatusCode) {
		Bundle bundle = new Bundle();
		bundle.putInt("errorCode", errorCode);
		bundle.putInt("networkStatusCode", networkStatusCode);
		notifyUI(status, typeResult, bundle, receiver);
	}

	@Override
	public void notifyUiWithErrorCode(int typeResult, RequestResultReceiver receiver,
			int requestStatus, VolleyError volleyError, int requestId) {
		// requestStatus becomes the error code; the HTTP status is taken from the error's
		// response, 0 when there is none.
		notifyUiWithErrorCode(1, typeResult, receiver,
				requestStatus, getNetworkStatusCode(volleyError), requestId);
	}

	@Override
	public void notifyUI(int status, int typeResult, Bundle bundle, RequestResultReceiver receiver) {
		// status and typeResult are written last, overwriting any same-named keys already in the
		// bundle.
		if (bundle == null) {
			bundle = new Bundle();
		}

		bundle.putInt("status", status);
		bundle.putInt("typeResult", typeResult);

		if (receiver != null) {
			// The result code is always 0; outcome and type travel only inside the bundle.
			receiver.send(getApplicationContext(), 0, bundle);
		} else {
			// Without a receiver the same bundle goes out as the app's api broadcast.
			EventsUtil.sendApiBroadcast(getApplicationContext(), bundle);
		}
	}

	/**
	 * Fetches one recipe by id through the feed endpoint and either returns it as JSON or, for
	 * guided recipes, continues with a variation fetch.
	 */
	private void handleActionFetchRecipe(final String contentId, final RequestResultReceiver receiver,
			final boolean loadVariation, final int requestId)
			throws UnsupportedEncodingException {

		// A null id returns before any request, and no result is sent for it.
		if (contentId == null) {
			return;
		}

		RequestQueue queue = getRequestQueue();
		Response.Listener<FeedsDto> feedsListener = new Response.Listener<FeedsDto>() {
			@Override
			public void onResponse(FeedsDto response) {
				YLog.debug(TAG, "Success fetching recipe result");
				List<FeedDto> feed = response.getFeed();
				// Only the first feed item is used; with an empty or null feed, Gson turns the
				// null into the text null, which is what the plain fetch then reports.
				FeedDto recipe = (feed == null || feed.isEmpty()) ? null : feed.get(0);
				String recipeAsJson = GsonFactory.getGson().toJson(recipe);
				if (loadVariation) {
					if (recipe != null && recipe.getContent() != null
							&& recipe.getContent().getGuidedVariationsList() != null
							&& !recipe.getContent().getGuidedVariationsList().isEmpty()) {

						List<GuidedVariation> guidedVariations =
								recipe.getContent().getGuidedVariationsList();
						// With two or more variations the second is fetched, otherwise the first;
						// e.g. [A, B, C] fetches B and [A] fetches A.
						if (recipe.getContent().getGuidedVariationsList().size() > 1) {
							handleActionFetchGuidedRecipeVariations(receiver, guidedVariations.get(1).getId(), recipeAsJson, requestId);
						} else {
							handleActionFetchGuidedRecipeVariations(receiver, guidedVariations.get(0).getId(), recipeAsJson, requestId);
						}
					} else {
						// A recipe without variations is reported as a failure under the variation
						// result type.
						notifyUI(1, 40, receiver);
					}
				} else {
					// The plain fetch returns the recipe JSON under actualresult with status 0.
					notifyUI(0, 6, recipeAsJson, receiver);
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error fetching recipe result");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error fetching recipe result:");
				notifyUiWithErrorCode(1, 6,
						receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
						getNetworkStatusCode(error));
			}
		};
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "-----------------------------------------RECIPE REQUEST--------------------------------------------------------------");
		// URLEncoder's UTF-8 overload declares UnsupportedEncodingException although every Java
		// platform supports UTF-8, which is why handlers declare it and onHandleWork catches it.
		// Example: id a b/c is sent as a+b%2Fc.
		YLog.debug(TAG, IXLEVEX_RECIPE_URL + URLEncoder.encode(contentId, "UTF-8"));
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		// The request takes the stored auth token as read at this moment.
		AuthenticationAwareRequest<FeedsDto> recipeContentRequest =
				new AuthenticationAwareRequest<>(GsonFactory.getGson(), FeedsDto.class,
						IXLEVEX_RECIPE_URL + URLEncoder.encode(contentId, "UTF-8"), feedsListener,
						errorListener, authRepo.getIxlevexAuthenticationToken());
		queue.add(recipeContentRequest);

	}

	/**
	 * Exchanges the stored provider token for an app auth token, or skips the exchange for a user
	 * already connected by email.
	 */
	private void handleActionDoAuthentication(final boolean calledDuringLogin,
			final RequestResultReceiver receiver,
			final int requestId) throws UnsupportedEncodingException {
		RequestQueue queue = getRequestQueue();
		// Provider type and token are read once up front and reused below, even if they change
		// before the reply.
		String authenticationProvider = getAuthenticationType();
		String authenticationToken = authRepo.getAuthenticationToken();
		final int connectedProvider = authRepo.getConnectedProvider();

		// Provider 0 maps to an empty type in getAuthenticationType and is the one recorded as
		// email-connected; a user already connected that way has no token to exchange, so it goes
		// straight to handleInitUser as an existing user.
		if (authRepo.isConnected() && connectedProvider == 0) {
			// user already logged to ixlevex
			handleInitUser(calledDuringLogin, false, receiver, requestId);
			return;
		}

		// The lambda captures the provider id read above, so the success path uses the value from
		// when the request was made.
		Response.Listener<Auth> listener = response -> {
			YLog.debug(TAG, "Success authenticating");
			handleAuthenticationSuccess(response, connectedProvider, calledDuringLogin,
					receiver, requestId);
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error authenticating");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error authenticating:");
				notifyUiWithErrorCode(1, 5,
						receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
						getNetworkStatusCode(error), requestId);
			}
		};

		// Both type and token must be non-empty; e.g. provider id 4 maps to an empty type, so
		// nothing is sent and the call fails at once with ClientError.
		if (authenticationProvider.length() > 0 && authenticationToken.length() > 0) {
			YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
			YLog.debug(TAG, "-----------------------------------AUTHENTICATION REQUEST------------------------------------------------------");
			YLog.debug(TAG, getIxlevexAuthUrl());
			YLog.debug(TAG, "Params= app=mobile-shopping&type="+ authenticationProvider);
			YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
			YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

			Map<String, String> params = new ArrayMap<>();
			params.put("app", "mobile-shopping");
			params.put("type", authenticationProvider);
			params.put("token", authenticationToken);

			// AUTH_PROVIDER_APPLE also needs client-id and redirect-uri, plus name and email
			// fields that are always present, empty when unknown.
			if (AUTH_PROVIDER_APPLE.equals(authenticationProvider)) {
				params.put("client-id", "com.ixlevex.applesso");
				String userData = authRepo.getAppleUserJson();

				if (!TextUtils.isEmpty(userData)) {
					// The stored user JSON may lack a name or email; each missing piece is sent as
					// an empty string.
					AppleUserModel appleUserModel = GsonFactory.getGson().fromJson(userData, AppleUserModel.class);
					AppleUserNameModel name = appleUserModel.getName();
					params.put(SIGNUP_FIRST_NAME_KEY, name != null && !TextUtils.isEmpty(name.getFirstName()) ? name.getFirstName() : "");
					params.put(SIGNUP_LAST_NAME_KEY, name != null && !TextUtils.isEmpty(name.getLastName()) ? name.getLastName() : "");
					params.put(SIGNUP_EMAIL, !TextUtils.isEmpty(appleUserModel.getEmail()) ? appleUserModel.getEmail() : "");
				} else {
					params.put(SIGNUP_FIRST_NAME_KEY, "");
					params.put(SIGNUP_LAST_NAME_KEY, "");
					params.put(SIGNUP_EMAIL, "");
				}

				params.put("redirect-uri", EndpointUtil.getAppleSignInRedirectUri());
			}

			Gson gson = GsonFactory.getGson();
			LocaleAwareRequest<Auth> request = new LocaleAwareRequest<>(
					gson, Auth.class, getIxlevexAuthUrl(),
					listener, errorListener, params);
			// Auth replies are not cached.
			request.setShouldCache(false);
			queue.add(request);
		} else {
			this.notifyUiWithErrorCode(1, 5,
					receiver, GenericErrorMapper.NetworkErrorType.ClientError.ordinal(), 0, requestId);
		}
	}

	/**
	 * Maps stored provider ids to type strings: 1, 2, 3 and 5 as below, and anything else,
	 * including 0 and 4, to the empty string.
	 */
	private String getAuthenticationType() {
		String authenticationProvider;
		int providerId = authRepo.getConnectedProvider();
		if (providerId == 1) {
			authenticationProvider = AUTH_PROVIDER_FACEBOOK;
		} else if (providerId == 2) {
			authenticationProvider = AUTH_PROVIDER_GOOGLE;
		} else if (providerId == 3) {
			authenticationProvider = AUTH_PROVIDER_GOOGLE_SMART_LOCK;
		} else if (providerId == 5) {
			authenticationProvider = AUTH_PROVIDER_APPLE;
		} else {
			authenticationProvider = "";
		}
		return authenticationProvider;
	}

	/**
	 * @param calledDuringLogin: login vs silent login
	 * @param isNewUser          : true when authToken belong to a new user
	 * @param receiver           : callback
	 * @param requestId          : request id
	 */
	private void handleInitUser(boolean calledDuringLogin, boolean isNewUser, RequestResultReceiver receiver, int requestId) {

		YLog.debug(TAG, "handleInitUser - isNewUser: " + isNewUser + ", isCalledDuringLogin: " + calledDuringLogin);

		// A login runs initUser and reports whether the user is new; a silent re-login only syncs
		// the account and reports plain success.
		if(calledDuringLogin) {
			IxlevexApp.getRepoProvider().provideLoginUseCase()
					.initUser()
					.subscribe(
							dto -> {
								YLog.debug(TAG, "handleInitUser: initUser done");
								Bundle bundle = new Bundle();
								
								// the user is new if either the login call or initUser says so
								bundle.putBoolean("newUser", isNewUser || dto.isNewUser());
								bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
								notifyUI(0, 5, bundle, receiver);
							},
							throwable -> {
								YLog.error(TAG, "handleInitUser", throwable);
								notifyUiWithErrorCode(1, 5,
										receiver, GenericErrorMapper.NetworkErrorType.AuthFailureError.ordinal(), -1);
							}
					);
		} else {
			// The sync's completion or error alone decides the result; neither path sets the
			// newUser flag.
			syncAccountUseCase.syncAccount()
					.subscribe(new CompletableObserver() {
						@Override
						public void onSubscribe(Disposable d) { }

						@Override
						public void onComplete() {
							Bundle bundle = new Bundle();
							bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
							notifyUI(0, 5, bundle, receiver);
						}

						@Override
						public void onError(Throwable e) {
							notifyUiWithErrorCode(1, 5,
									receiver, GenericErrorMapper.NetworkErrorType.AuthFailureError.ordinal(), -1);
						}
					});
		}
	}

	private void handleAuthenticationSuccess(Auth authentication, int authenticationProvider,
			boolean calledDuringLogin, RequestResultReceiver receiver, int requestId) {
		// Logs the expiry only; it is not stored here.
		YLog.debug("authentication results", authentication.getExpires().toString());
		if (authenticationProvider == 0) {
			// Only provider 0 sets the email-connected flag.
			authRepo.setEmailConnected(true);
		}
		// The token is saved before handleInitUser, so anything it triggers that reads the stored
		// token sees the new one.
		authRepo.saveIxlevexToken(authentication.getAccess_token());
		// getNew_user feeds the newUser flag, which handleInitUser ORs with the initUser reply on
		// the login path.
		handleInitUser(calledDuringLogin, authentication.getNew_user(), receiver, requestId);
	}

	/**
	 * Convenience method to get appDataSource directly
	 */
	private AppDataSource getAppDataSource() {
		return AppDataSource.getInstance(getApplicationContext());
	}

	/**
	 * Returns 0 when there is no HTTP response, such as a timeout or no connection, so 0 means no
	 * status rather than a real code.
	 */
	private int getNetworkStatusCode(VolleyError error) {
		if (error != null && error.networkResponse != null) {
			return error.networkResponse.statusCode;
		}
		return 0;
	}

	private static void trackVolleyError(final VolleyError volleyError,
			final String errorName) {
		CrashlyticsAnalyticsHelper
				.trackVolleyError( "RequestIntentService",
						errorName, volleyError);
	}


	/**
	 * ***************************************
	 * Reviews
	 *****************************************
	 */
	private void persistReviewInDB(Review newReview) {
		AppDataSource source = getAppDataSource();
		source.storeReview(newReview);
	}


	/**
	 * Holds the stored copy of the review being edited; tweakAndPersistInDB sets it, and
	 * handleActionUpdateReviewFailed writes it back and clears it. It is one field for the whole
	 * service instance.
	 */
	private Review rollBackReview = null;

	/**
	 * Writes the edited review locally before the server call so the edit shows at once. If no
	 * stored copy exists, nothing is written and rollBackReview stays null.
	 */
	private void tweakAndPersistInDB(Review editedReview) {
		AppDataSource source = getAppDataSource();
		//keep a copy of the old one, just in case...
		rollBackReview = source.getReviewById(editedReview.getId());
		if (rollBackReview == null) return;

		// Reuse the stored images that are still part of the edited review, so that a
		// rollback keeps them
		if(rollBackReview.hasImages() && editedReview.hasImages()) {
			ArrayList<ReviewImage> images = new ArrayList<>();

			ArrayList<ReviewImage> rollbackImages = rollBackReview.getImages();
			ArrayList<ReviewImage> editedReviewImages = editedReview.getImages();
			for (ReviewImage img : editedReviewImages) {
				// Matching relies on ReviewImage.equals; e.g. stored [A, B] and edited [B2, C]
				// with B2 equal to B give [B, C], keeping the stored B object.
				if (rollbackImages.contains(img)) {
					images.add(rollbackImages.get(rollbackImages.indexOf(img)));
				} else {
					images.add(img);
				}
			}

			editedReview.setImages(images);
		}

		source.updateReview(editedReview);

	}

	/**
	 * Stores the review locally with a temporary id and submits it to the server.
	 */
	private void handleActionCreateReview(final RequestResultReceiver receiver, final String recipeGlobalId, final Review reviewContent) {

		RequestQueue queue = getRequestQueue();

		//create fake review with tmp id so publisher's new review will be shown on screen
		final Review fakeReview = reviewContent;
		// fakeReview and reviewContent are the same object, so reviewContent also carries the
		// temporary id from here on.
		fakeReview.setId(TEMP_REVIEW_ID);
		// Stored before the login check, so the not-logged-in path below depends on
		// handleActionCreateReviewFailed to remove the row again.
		persistReviewInDB(fakeReview);

		Response.Listener<NetworkResponse> listener = new Response.Listener<NetworkResponse>() {
			@Override
			public void onResponse(NetworkResponse response) {
				// Only exactly 200 counts as success; any other status reaching this listener,
				// e.g. 201, goes to the failure path with the body as message.
				if (response.statusCode == 200) {
					handleActionCreateReviewSuccess(response, receiver, recipeGlobalId, reviewContent);
				} else {
					// The body is decoded with the platform default charset.
					handleActionCreateReviewFailed(new String(response.data), receiver);
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error creating a new review");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error creating a new review: ");


				// A 401 auth failure removes the temporary review and reports an error code with
				// -1 as request id; other errors report a text message through
				// handleActionCreateReviewFailed, which also removes it.
				if (mustHandleTokenAuthError(error)) {
					deleteReviewFromDB(TEMP_REVIEW_ID);
					notifyUiWithErrorCode(1, 26,
							receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error), -1);
				} else {
					String message = Util.getErrorString(error, "Error creating a new review: ");

					handleActionCreateReviewFailed(message, receiver);
				}
			}
		};

		if (!authRepo.isConnected()) {
			YLog.error(TAG, "User not logged in");
			handleActionCreateReviewFailed("User not logged in", receiver);
			return;
		}

		// The body carries only text and rating; the rating is truncated by intValue, e.g. 4.5 is
		// sent as 4.
		JsonObject creationRequest = new JsonObject();
		creationRequest.addProperty("text", reviewContent.getText());
		creationRequest.addProperty("rating", reviewContent.getRating().intValue());
		String creationJson = creationRequest.toString();

		// URL example: for global id abc, the base plus recipe/abc/reviews.
		final CustomBodyJsonBaseRequest<NetworkResponse> customizedRequest =
				new CustomBodyJsonBaseRequest<NetworkResponse>(GsonFactory.getGson(), Request
						.Method.POST, IXLEVEX_RECIPE_REVIEWS + recipeGlobalId + "/reviews",
						NetworkResponse.class, creationJson, listener, errorListener);

		// The request is given the repository to read the auth token from, instead of a token
		// string as other calls pass.
		customizedRequest.setAuthRepo(authRepo);


		customizedRequest.setShouldCache(false);
		// Tagged with the action name so requests of this kind can be cancelled together through
		// cancelAll.
		customizedRequest.setTag(ACTION_REVIEWS_CREATE_REVIEW);
		queue.add(customizedRequest);
	}

	private void deleteReviewFromDB(String reviewId) {
		AppDataSource source = getAppDataSource();
		source.deleteReview(reviewId);
	}

	/**
	 * The server's review is stored before the temporary one is deleted, so the local store holds
	 * the user's review throughout, and the image upload then uses the server's id.
	 */
	private void handleActionCreateReviewSuccess(NetworkResponse response, RequestResultReceiver receiver,
			final String recipeGloablId, final Review reviewContent) {
		String json = new String(response.data);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("resultFieldActionType", UiNotifier.ReviewActionType.CREATE);
		Review review = Review.createFromBlob(json);
		review.setOwnReview(true);
		// Images come from the submitted content, not from the server's reply.
		review.setImages(reviewContent.getImages());

		//firstly persist...
		AppDataSource source = getAppDataSource();
		source.storeReview(review);

		// replace the temporary review and upload its images
		deleteReviewFromDB("-1");
		handleActionUploadAndUpdateReviewImages(receiver, recipeGloablId, review);

		//... and notify the listeners
		bundle.putParcelable("actualresult", review);
		// Sent once the upload URL request is queued, not after it completes; upload URL failures
		// are reported separately under their own result type.
		notifyUI(0, 26, bundle, receiver);
	}

	private void handleActionCreateReviewAction(final RequestResultReceiver receiver, final String reviewId,
			final int reviewPhotosCount, final String userName, final String actionId, final String actionReason) {
		RequestQueue queue = getRequestQueue();
		Response.Listener<NetworkResponse> listener = new Response.Listener<NetworkResponse>() {
			@Override
			public void onResponse(NetworkResponse response) {
				if (response.statusCode == 200) {
					handleActionCreateReviewActionSuccess(response, actionId, reviewId, reviewPhotosCount,
							userName, receiver);
				} else {
					handleActionCreateReviewActionFailed(new String(response.data), receiver);
				}

			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error creating a new review action");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error creating a new review action: ");
				String errorString = Util
						.getErrorString(error, "Error creating a new review action: ");

				handleActionCreateReviewActionFailed(errorString, receiver);
				
			}
		};

		if(!authRepo.isConnected()){
			YLog.error(TAG, "User not logged in");
			handleActionCreateReviewActionFailed("User not logged in", receiver);
			return;

		}

		JsonObject creationRequest = new JsonObject();
		// A null reason is sent as JSON null.
		creationRequest.addProperty("actionReason", actionReason);
		String bodyJson = creationRequest.toString();

		// URL example: comment/123/action/helpful for review 123 and action id helpful.
		final CustomBodyJsonBaseRequest<NetworkResponse> customizedRequest =
				new CustomBodyJsonBaseRequest<>(GsonFactory.getGson(), Request
						.Method.POST, IXLEVEX_RECIPE_REVIEWS_COMMENT + reviewId + "/action/" +
						actionId,
						NetworkResponse.class, bodyJson, listener, errorListener);

		customizedRequest.setAuthRepo(authRepo);


		customizedRequest.setShouldCache(false);
		customizedRequest.setTag(ACTION_REVIEWS_CREATE_REVIEW_ACTION);
		queue.add(customizedRequest);

	}
    /**
     * True only for an AuthFailureError with status 401; other failures take the message path.
     */
    private boolean mustHandleTokenAuthError(VolleyError error){
		return error instanceof AuthFailureError &&
				((AuthFailureError) error).networkResponse.statusCode == 401;
	}

	/**
	 * Stores the server's version with the images of the locally stored copy, then uploads images
	 * from the edited content, the list the user just submitted.
	 */
	private void handleActionUpdateReviewSuccess(NetworkResponse response, RequestResultReceiver receiver, String recipeGloablId, Review reviewContent) {
		final String json = new String(response.data);
		final Bundle bundle = new Bundle();
		bundle.putSerializable("resultFieldActionType", UiNotifier.ReviewActionType.UPDATE);
		final Review review = Review.createFromBlob(json);
		review.setOwnReview(true);

		//firstly persist... because what we have in DB is not updated, but reviewContent is up-to-date
		final AppDataSource source = getAppDataSource();
		// This local copy shadows the field; when present it is the row tweakAndPersistInDB wrote,
		// already holding the merged images.
		Review rollBackReview = source.getReviewById(review.getId());

		if (rollBackReview != null) {
			review.setImages(rollBackReview.getImages());
		}
		source.updateReview(review);
		handleActionUploadAndUpdateReviewImages(receiver, recipeGloablId, reviewContent);

		//... and notify the listeners
		bundle.putParcelable("actualresult", review);

		notifyUI(0, 26, bundle, receiver);
	}

	/**
	 * Restores the copy taken before the edit, then clears it so a later failure cannot restore it
	 * twice.
	 */
	private void handleActionUpdateReviewFailed(String message, RequestResultReceiver receiver) {
		//restore DB to previous state on fail
		if (rollBackReview != null) {
			AppDataSource source = getAppDataSource();
			source.updateReview(rollBackReview);
			rollBackReview = null;
		}

		Bundle bundle = new Bundle();
		bundle.putString("actualresult", message);
		bundle.putSerializable("resultFieldActionType", UiNotifier.ReviewActionType.UPDATE);
		notifyUI(1, 26, bundle, receiver);
	}


	/**
	 * The reply is passed on as text and also parsed as a ReviewSummary for the receiver.
	 */
	private void handleActionDeleteReviewSuccess(String message, RequestResultReceiver receiver,
			final String reviewId) {
		Bundle bundle = new Bundle();
		bundle.putString("actualresult", message);
		bundle.putSerializable("resultFieldActionType", UiNotifier.ReviewActionType.DELETE);
		bundle.putParcelable("review_summary", ReviewSummary.createFromBlob(message));

		final AppDataSource source = getAppDataSource();
		source.deleteReview(reviewId);
		notifyUI(0, 26, bundle, receiver);
	}

	/**
	 * Updates the locally stored review after a helpful or flag action succeeds, so counts change
	 * without refetching the reviews.
	 */
	private void updateReviewLikeFlag(String reviewId, Review.ActionType currentReviewActionType,
			UiNotifier.ReviewActionType actionTypeOperation) {
		final AppDataSource source = getAppDataSource();
		Review review = source.getReviewById(reviewId);
		if (review == null) return;
		int currentTypeValue = 0;
		// Only HELPFUL and FLAG counts are tracked; any other type is logged and leaves the review
		// untouched.
		switch (currentReviewActionType) {
			case HELPFUL:
				if (review.getHelpfulCount() != null) {
					currentTypeValue = review.getHelpfulCount().intValue();
				}
				break;
			case FLAG:
				if (review.getFlagCount() != null) {
					currentTypeValue = review.getFlagCount().intValue();
				}
				break;
			default:
				YLog.error(TAG, "please update this method to support the newly added action types.");
				return;
		}


		if (actionTypeOperation != null) {
			List<String> thisUserActions = review.getThisUserActions();
			switch (actionTypeOperation) {
				case CREATE:
					// Example: helpful count 3 with CREATE gives 4 and adds the type to this
					// user's actions; DELETE with count 0 keeps 0.
					currentTypeValue++;
					if (thisUserActions == null) {
						thisUserActions = new ArrayList<>();
						review.setThisUserActions(thisUserActions);
					}
					// add does not check for an existing entry, and remove drops only the first
					// match.
					thisUserActions.add(currentReviewActionType.getType());
					break;
				case DELETE:
					if (currentTypeValue > 0) {
						currentTypeValue--;
					}
					if (thisUserActions != null) {
						thisUserActions.remove(currentReviewActionType.getType());
					}
					break;
				default:
					YLog.error(TAG,
							"please update this method to support the newly added action type operations.");
					return;
			}

			switch (currentReviewActionType) {
				case HELPFUL:
					review.setHelpfulCount(currentTypeValue);
					break;
				case FLAG:
					review.setFlagCount(currentTypeValue);
					break;
			}
			// Written only when an operation was given; a null operation changes nothing.
			source.updateReview(review);
		}
	}

	/**
	 * convenience method will perform the edit review api call
	 *
	 * @param receiver
	 * @param reviewContent
	 */
	private void handleActionUpdateReview(final RequestResultReceiver receiver, final String recipeGloablId, final Review reviewContent) {
		RequestQueue queue = getRequestQueue();

		//must do a little db tweak...
		tweakAndPersistInDB(reviewContent);

		// The local edit is already written, so the not-logged-in path rolls it back through
		// handleActionUpdateReviewFailed.
		if (!authRepo.isConnected()) {
			YLog.error(TAG, "User not logged in");
			handleActionUpdateReviewFailed("User not logged in", receiver);
			return;
		}

		Response.Listener<NetworkResponse> listener = new Response.Listener<NetworkResponse>() {
			@Override
			public void onResponse(NetworkResponse response) {
				if (response.statusCode == 200) {
					handleActionUpdateReviewSuccess(response, receiver, recipeGloablId, reviewContent);
				} else {
					String json = new String(response.data);
					handleActionUpdateReviewFailed(json, receiver);
				}
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error updating a review comment");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error updating a review comment: ");
				String errorString = Util
						.getErrorString(error, "Error updating a review comment: ");

				handleActionUpdateReviewFailed(errorString, receiver);

			}
		};


		// Same body as create: the text and the rating truncated to an int.
		JsonObject creationRequest = new JsonObject();
		creationRequest.addProperty("text", reviewContent.getText());
		creationRequest.addProperty("rating", reviewContent.getRating().intValue());

		String creationJson = creationRequest.toString();

		CustomBodyJsonBaseRequest<NetworkResponse> customizedRequest =
				new CustomBodyJsonBaseRequest<>(GsonFactory.getGson(), Request
						.Method.PUT, IXLEVEX_RECIPE_REVIEWS_COMMENT + reviewContent.getId(),
						NetworkResponse.class, creationJson, listener, errorListener);
		customizedRequest.setAuthRepo(authRepo);

		customizedRequest.setShouldCache(false);
		customizedRequest.setTag(ACTION_REVIEWS_UPDATE_REVIEW);
		queue.add(customizedRequest);


	}

	/**
	 * The message is either the server body or an error string; the temporary row is removed in
	 * both cases.
	 */
	private void handleActionCreateReviewFailed(String message, RequestResultReceiver receiver) {
		//restore DB to previous state on fail, by removing the temp one
		deleteReviewFromDB(TEMP_REVIEW_ID);

		Bundle bundle = new Bundle();
		bundle.putString("actualresult", message);
		bundle.putSerializable("resultFieldActionType", UiNotifier.ReviewActionType.CREATE);
		notifyUI(1, 26, bundle, receiver);
	}

	/**
	 * Delete comment from server, and when ok we delete also from DB
	 *
	 * @param receiver
	 * @param reviewId
	 */
	private void handleActionDeleteReview(final RequestResultReceiver receiver, final String reviewId) {
		RequestQueue queue = getRequestQueue();

		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				YLog.debug(TAG, s);
				handleActionDeleteReviewSuccess(s, receiver, reviewId);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error deleting a review comment");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error deleting a review comment: ");
				String errorString = Util
						.getErrorString(error, "Error deleting a review comment: ");

				handleActionDeleteReviewFailed(errorString, receiver);
			}
		};

		if(!authRepo.isConnected()){
			YLog.error(TAG, "User not logged in");
			handleActionDeleteReviewFailed("User not logged in", receiver);
			return;
		}

		// DELETE with the token read now; the reply is handled as plain text.
		AuthenticationAwareStringRequest stringRequest = new AuthenticationAwareStringRequest(
				Request.Method.DELETE, IXLEVEX_RECIPE_REVIEWS_COMMENT + reviewId,
				listener, errorListener, authRepo.getIxlevexAuthenticationToken());
		stringRequest.setShouldCache(false);
		stringRequest.setTag(ACTION_REVIEWS_DELETE_REVIEW);
		queue.add(stringRequest);
	}

	private void handleActionDeleteReviewFailed(String message, RequestResultReceiver receiver) {
		Bundle bundle = new Bundle();
		bundle.putString("actualresult", message);
		bundle.putSerializable("resultFieldActionType", UiNotifier.ReviewActionType.DELETE);
		notifyUI(1, 26, bundle, receiver);
	}


	private void handleActionCreateReviewActionSuccess(NetworkResponse response, String actionId, String reviewId, int reviewPhotosCount, String userName, RequestResultReceiver receiver) {
		String reviewActionResponse = new String(response.data);

		final Bundle bundle = new Bundle();
		bundle.putString("actualresult", reviewActionResponse);
		// valueOf needs the upper-cased id to match an enum name, e.g. helpful becomes HELPFUL; an
		// id with no matching constant throws IllegalArgumentException.
		bundle.putSerializable("resultFieldActionType",
				Review.ActionType.valueOf(actionId.toUpperCase()));
		bundle.putSerializable("resultFieldActionTypeOperation",
				UiNotifier.ReviewActionType.CREATE);
		bundle.putString("review_id", reviewId);
		// This key carries the photo count passed to startActionCreateReviewAction.
		bundle.putInt("total_review_count", reviewPhotosCount);
		bundle.putString("userName", userName);
		// The local counts are updated before the receiver is notified, so it can reread the
		// stored review.
		updateReviewLikeFlag(reviewId, Review.ActionType.valueOf(actionId.toUpperCase()),
				UiNotifier.ReviewActionType.CREATE);

		notifyUI(0, 27, bundle,
				receiver);
	}

	private void handleActionDeleteReviewAction(final RequestResultReceiver receiver, final String reviewId, final String username, final String actionId) {

		RequestQueue queue = getRequestQueue();

		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String jsonResponse) {
				handleActionDeleteReviewActionSuccess(jsonResponse, actionId, reviewId, username, receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error deleting a comment action");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error deleting a comment action: ");
				String errorString = Util
						.getErrorString(error, "Error deleting a comment action: ");

				handleActionDeleteReviewActionFailed(errorString, receiver);
			}
		};

		if(!authRepo.isConnected()){
			YLog.error(TAG, "User not logged in");
			handleActionDeleteReviewActionFailed("User not logged in", receiver);
			return;
		}

		String url = IXLEVEX_RECIPE_REVIEWS_COMMENT + reviewId + "/action/" + actionId;
		AuthenticationAwareStringRequest stringRequest =
				new AuthenticationAwareStringRequest(Request.Method.DELETE, url, listener,
						errorListener, authRepo.getIxlevexAuthenticationToken());
		stringRequest.setShouldCache(false);
		stringRequest.setTag(ACTION_REVIEWS_DELETE_REVIEW_ACTION);
		queue.add(stringRequest);

	}

	/**
	 * Failures send the message as actualresult text with status 1.
	 */
	private void handleActionCreateReviewActionFailed(String message, RequestResultReceiver
			receiver) {
		notifyUI(1, 27, message, receiver);
	}

	private void handleActionDeleteReviewActionSuccess(String jsonResponse, String actionId, String reviewId, String username, RequestResultReceiver receiver) {
		Bundle bundle = new Bundle();
		bundle.putString("actualresult", jsonResponse);
		bundle.putSerializable("resultFieldActionType",
				Review.ActionType.valueOf(actionId.toUpperCase()));
		bundle.putString("review_id", reviewId);
		bundle.putString("userName", username);
		bundle.putSerializable("resultFieldActionTypeOperation",
				UiNotifier.ReviewActionType.DELETE);
		updateReviewLikeFlag(reviewId, Review.ActionType.valueOf(actionId.toUpperCase()),
				UiNotifier.ReviewActionType.DELETE);

		notifyUI(0, 27, bundle,
				receiver);
	}

	private void handleActionDeleteReviewActionFailed(String message, RequestResultReceiver
			receiver) {
		notifyUI(1, 27, message, receiver);
	}

	/********************************************
	 * Add A Yum URB
	 ********************************************/

	private void handleActionAddAYumURB(final String recipeTitle, String recipeURL) throws
			UnsupportedEncodingException {
		// Requires a login; the auth token is read when the request is built.
		RequestQueue queue = getRequestQueue();
		Response.Listener<String> listener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				handleAddAYumURBSuccess(recipeTitle, recipeURL);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error adding a yum URB");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error adding a yum URB:");


				// Every network error is shown as an ApiError code; a missing login is shown as
				// ClientError before any request.
				handleAddAYumURBFailed(recipeTitle, GenericErrorMapper.NetworkErrorType.ApiError
						.ordinal());
			}
		};


		if(!authRepo.isConnected()){
			YLog.error(TAG, "User not logged in");
			handleAddAYumURBFailed(recipeTitle, GenericErrorMapper.NetworkErrorType.ClientError
					.ordinal());
			return;
		}

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "--------------------------------------------------ADD A YUM URB------------------------------------------------------");
		YLog.debug(TAG, IXLEVEX_ADD_A_YUM_URB);
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		Map<String, String> params = new ArrayMap<>();
		// A null title is sent as an empty string; the URL is sent as given.
		params.put("recipe-title", recipeTitle == null ? "" : recipeTitle);
		params.put("recipe-url", recipeURL);

		AuthenticationAwareStringRequest stringRequest = new AuthenticationAwareStringRequest
				(IXLEVEX_ADD_A_YUM_URB,
				listener, errorListener, authRepo.getIxlevexAuthenticationToken(), params);
		stringRequest.setShouldCache(false);
		stringRequest.setTag(ACTION_ADD_A_YUM_URB);
		queue.add(stringRequest);
	}

	/********************************************
	 ** Email validity
	 ********************************************/

	private void handleActionIsRegistered(final String email, final RequestResultReceiver receiver, final int requestId)
			throws UnsupportedEncodingException {
		RequestQueue queue = getRequestQueue();

		Response.Listener<IsRegisteredResponse> listener = new Response.Listener<IsRegisteredResponse>() {
			@Override
			public void onResponse(IsRegisteredResponse response) {
				handleActionIsRegisteredSuccess(response, receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// the API answers with 404 for an unregistered email, so it arrives in the error listener
				if (getNetworkStatusCode(error) == 404) {
					NetworkResponse errResponse = error.networkResponse;
					Charset charset;
					try {
						// The charset comes from the Content-Type header; Volley's parser falls
						// back to ISO-8859-1 when none is given, and an unsupported name falls
						// back to the platform default.
						charset = Charset.forName(HttpHeaderParser
								.parseCharset(errResponse.headers));
					} catch (UnsupportedCharsetException e) {
						charset = Charset.defaultCharset();
					}

					// An empty body cannot hold the new-user flag, so it is reported as a failure.
					if (errResponse.data == null || errResponse.data.length == 0) {
						trackVolleyError(error, "Error isRegistered");
						notifyUiWithErrorCode(1,
								24, receiver,
								GenericErrorMapper.getErrorCodeFromVolleyError(error),
								getNetworkStatusCode(error), requestId);
						return;
					}


					InputStreamReader inputStreamReader = new InputStreamReader(
							new ByteArrayInputStream(errResponse.data), charset);
					try {
						IsRegisteredResponse response = GsonFactory.getGson().fromJson(inputStreamReader, IsRegisteredResponse.class);
						// The email is set from the request so the receiver gets it back whatever
						// the body holds.
						response.setEmail(email);
						// Only a body marking a new user counts as success, e.g. 404 with
						// isNewUser true gives status 0; any other 404 body is reported as an
						// error.
						if (response.isNewUser()) {
							handleActionIsRegisteredSuccess(response, receiver);
						} else {
							trackVolleyError(error, "Error isRegistered");
							notifyUiWithErrorCode(1,
									24, receiver,
									GenericErrorMapper.getErrorCodeFromVolleyError(error),
									getNetworkStatusCode(error),
									requestId);
						}
					} catch (JsonSyntaxException e) {
						trackVolleyError(error, "Error isRegistered");
						notifyUiWithErrorCode(1,
								24, receiver,
								GenericErrorMapper.getErrorCodeFromVolleyError(error),
								getNetworkStatusCode(error),
								requestId);
					}

				} else {
					trackVolleyError(error, "Error isRegistered");
					com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error isRegistered:");
					notifyUiWithErrorCode(1,
							24, receiver,
							GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error),
							requestId);
				}
			}
		};

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "-------------------------------------------------IS REGISTERED-------------------------------------------------------");
		YLog.debug(TAG, String.format(IXLEVEX_IS_REGISTERED_URL, email));
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		// Only the newest check reports: earlier pending checks with this tag are cancelled, and
		// cancelled Volley requests deliver nothing.
		queue.cancelAll(IsRegisteredApiRequest.class);
		IsRegisteredApiRequest request =
				IsRegisteredApiRequest.Builder.newRequest()
				.setEmail(email)
				.setGson(GsonFactory.getGson())
				.setListener(listener)
				.setErrorListener(errorListener)
				.build();

		// Setting the tag after add still works, since cancelAll reads tags when it runs.
		queue.add(request).setTag(IsRegisteredApiRequest.class);
	}

	/** *
	 *
	 * Confirmation email
	 *
	 * *** */
	public static final String getIxlevexAuthUrl() {
		// Built from the static base on each call; e.g. the base plus auth/, and for confirmation
		// auth/auth-email.
		return IXLEVEX_BASE_URL + "auth/";
	}

	public static final String getIxlevexConfirmationEmailUrl() {
		return getIxlevexAuthUrl() + "auth-email";
	}

	private void handleActionResetEmail(final String email, final RequestResultReceiver receiver, final int requestId) {
		// The success listener forwards only the response code.
		ResetEmailApiRequest request = ResetEmailApiRequest.Builder.newRequest()
				.setEmail(email)
				.setListener(response -> handleActionResetEmailSuccess(response.getResponseCode(), receiver))
				.setErrorListener(error -> {
					// a 400 answer may still carry a "user not found" response
					if (getNetworkStatusCode(error) == 400) {
						try {
							// The body is decoded with the platform default charset rather than
							// the header's, unlike the is-registered and confirmation listeners.
							ResetEmailResponse response = GsonFactory.getGson().fromJson(
									new String(error.networkResponse.data, Charset.defaultCharset()), ResetEmailResponse.class);
							// A user-not-found body is reported as success with its response code;
							// other 400 bodies and parse errors fall through to the error report.
							if (response != null && response.isUserNotFound()) {
								handleActionResetEmailSuccess(response.getResponseCode(), receiver);
								return;
							}
						} catch (JsonSyntaxException e) {
							YLog.error(TAG, "Error resetEmail: " + e.getMessage());
						}
					}
					trackVolleyError(error, "Error resetEmail");
					// Failures use the same result type as handleActionResetEmailSuccess, so a
					// receiver sees both outcomes on one type.
					notifyUiWithErrorCode(1, 26, receiver,
							GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error),
							requestId);
				})
				.build();
		getRequestQueue().add(request);
	}

	private void handleActionResetEmailSuccess(ResetEmailResponse.ResponseCode responseCode,
			RequestResultReceiver receiver) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("actualresult", responseCode);
		notifyUI(0, 26, bundle, receiver);
	}

	private void handleActionConfirmationEmail(final String email, final RequestResultReceiver receiver, final int requestId)
			throws UnsupportedEncodingException {
		RequestQueue queue = getRequestQueue();

		Response.Listener<GenericResponse> listener = new Response.Listener<GenericResponse>() {
			@Override
			public void onResponse(GenericResponse response) {
				handleActionConfirmationEmailSuccess(response.getResponseCode(), receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// a 400 answer may still carry a "user not found" response
				if (getNetworkStatusCode(error) == 400) {
					NetworkResponse errResponse = error.networkResponse;
					Charset charset;
					try {
						charset = Charset.forName(HttpHeaderParser
								.parseCharset(errResponse.headers));
					} catch (UnsupportedCharsetException e) {
						charset = Charset.defaultCharset();
					}

					InputStreamReader inputStreamReader = new InputStreamReader(
							new ByteArrayInputStream(errResponse.data), charset);
					try {
						// An empty body parses to null and is reported as an error; malformed JSON
						// is caught below and reported the same way.
						GenericResponse response = GsonFactory.getGson().fromJson(inputStreamReader, GenericResponse.class);
						if(response != null && response.isUserNotFound()) {
							handleActionConfirmationEmailSuccess(response.getResponseCode(), receiver);
						} else {
							trackVolleyError(error, "Error confirmationEmail");
							notifyUiWithErrorCode(1,
									38, receiver,
									GenericErrorMapper.getErrorCodeFromVolleyError(error),
									getNetworkStatusCode(error),
									requestId);
						}
					} catch (JsonSyntaxException e) {
						trackVolleyError(error, "Error confirmationEmail");
						notifyUiWithErrorCode(1,
								38, receiver,
								GenericErrorMapper.getErrorCodeFromVolleyError(error),
								getNetworkStatusCode(error),
								requestId);
					}

				} else {
					trackVolleyError(error, "Error confirmationEmail");
					com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error confirmationEmail:");
					notifyUiWithErrorCode(1,
							38, receiver,
							GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error),
							requestId);
				}
			}
		};

		// The request carries the stored auth token and the email; its URL is logged below.
		GenericApiRequest request = GenericApiRequest.Builder.newRequest()
				.setEndpoint(getIxlevexConfirmationEmailUrl())
				.setEmail(email)
				.setAuthToken(authRepo.getIxlevexAuthenticationToken())
				.setListener(listener)
				.setErrorListener(errorListener)
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "------------------------------------------------CONFIRMATION EMAIL---------------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		queue.add(request);
	}

	/**
	 * Exchanges a temporary token for a Ixlevex login token.
	 */
	private void handleActionGetIxlevexLoginToken(String key, final RequestResultReceiver receiver, final int requestId) {
		RequestQueue queue = getRequestQueue();
		
		Response.Listener<Auth> listener = new Response.Listener<Auth>() {
			@Override
			public void onResponse(Auth response) {
				YLog.debug(TAG, "Get Ixlevex login token successful.");
				// Success follows the email sign-up path: provider 0 and login true.
				handleAuthenticationSuccess(response, 0, true, receiver, requestId);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error in get Ixlevex login token");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error in get Ixlevex login token:");

				if (error instanceof ApiError) {
					final ApiError apiError = (ApiError) error;
					handleApiError(apiError, 5, receiver, requestId);
				}
				else {
					notifyUiWithErrorCode(1, 5,
							receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error), requestId);
				}
			}
		};

		Map<String, String> params = new ArrayMap<>();
		// The form holds only value=true; the temporary token is given to the request through
		// setTempToken.
		params.put("value", "true");
		Gson gson = GsonFactory.getGson();
		LocaleAwareRequest<Auth> request = new LocaleAwareRequest<>(
				gson, Request.Method.POST, Auth.class, IXLEVEX_GET_IXLEVEX_LOGIN_TOKEN,
				listener, errorListener,
				params);
		request.setTempToken(key);
		request.setShouldCache(false);
		queue.add(request);
	}
	

	private void handleAddAYumURBSuccess(String recipeTitle, String recipeURL) {
		Intent intentAddAYumURBDialog = new Intent(this, AddAYumURBDialog.class);
		// Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
		intentAddAYumURBDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentAddAYumURBDialog.putExtra("actualresult", recipeTitle);
		intentAddAYumURBDialog.putExtra("recipe_url", recipeURL);
		// status 0 tells the dialog the add succeeded, as 1 marks failure below.
		intentAddAYumURBDialog.putExtra("status", 0);
		startActivity(intentAddAYumURBDialog);
	}


	private void handleAddAYumURBFailed(String message, int errorCode) {
		Intent intentAddAYumURBDialog = new Intent(this, AddAYumURBDialog.class);
		intentAddAYumURBDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The message is the recipe title passed by the callers.
		intentAddAYumURBDialog.putExtra("actualresult", message);
		intentAddAYumURBDialog.putExtra("status", 1);
		intentAddAYumURBDialog.putExtra("errorCode", errorCode);
		startActivity(intentAddAYumURBDialog);
	}

	private void handleActionUploadAndUpdateReviewImages(
			final RequestResultReceiver receiver,
			final String recipeGlobalId,
			final Review review) {
		// Nothing is requested when the review has no images.
		if(!review.hasImages()) return;

		final TimeMeasure tm = TimeMeasure.start();
		RequestQueue queue = getRequestQueue();
		// The URL count comes from the images still to upload, which may be fewer than all images.
		final List<ReviewImage> imagesList = review.getImagesToUpload();
		final Response.Listener<String> responseListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				tm.log(" ### RequestIntentService.handleActionFetchUploadImageUrls() took ");

				ArrayList<ImageUrlsHolder> imageUrlsHolders = GsonFactory.getGson()
						.fromJson(json, IMAGE_URL_HOLDER_TYPE);

				// The reply must hold exactly one URL holder per image to upload; e.g. asking for
				// 3 and getting 2 is tracked and reported as a failure with the raw reply.
				if (imageUrlsHolders == null || imagesList.size() != imageUrlsHolders.size()) {

					RecipeReviewsTrackingHelper
							.trackReviewPhotoUploadError(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
									review.getId(),
									PhotoUploadFailedEvent.PhotoUploadFailErrorType.GENERATEURLS,
									"", null, null);
					YLog.debug(TAG, "### imageUrlsHolders " + (imageUrlsHolders != null ? imageUrlsHolders.size() : -1));
					notifyUI(1, 32, json, receiver);
					return;
				}

				// The upload itself runs in RequestReviewImageUploadIntentService with the review
				// and the URL holders.
				RequestReviewImageUploadIntentService.startActionUploadImagesToS3(getApplicationContext(), recipeGlobalId, review, imageUrlsHolders);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error upload and update review images");
				tm.log(" ### RequestIntentService.handleActionFetchUploadImageUrls() took ");
				RecipeReviewsTrackingHelper
						.trackReviewPhotoUploadError(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
								review.getId(),
								PhotoUploadFailedEvent.PhotoUploadFailErrorType.GENERATEURLS,
								error.networkResponse != null ?
										String.valueOf(error.networkResponse.statusCode) :
										"", null, null);
				notifyUI(1, 32, receiver);
			}
		};

		// The base already has a query string, so the count is appended with &, e.g.
		// ...object-type=review-image&num-urls=3.
		String url = IXLEVEX_IMAGE_UPLOAD_URL + "&num-urls="+imagesList.size();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "--------------------------------------------------UPLOAD IMAGE URLS REQUEST------------------------------------------");
		YLog.debug(TAG, url);
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		AuthenticationAwareStringRequest stringRequest = new AuthenticationAwareStringRequest(
				Request.Method.GET, url, responseListener, errorListener, authRepo.getIxlevexAuthenticationToken());

		queue.add(stringRequest);
	}

	private void handleActionIsRegisteredSuccess(IsRegisteredResponse response, RequestResultReceiver receiver) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("actualresult", response);
		notifyUI(0, 24, bundle, receiver);
	}

	private void handleActionConfirmationEmailSuccess(GenericResponse.ResponseCode responseCode,
			RequestResultReceiver receiver) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("actualresult", responseCode);
		notifyUI(0, 38, bundle, receiver);
	}

	/**
	 * Fetches one page of reviews; storage and result building continue in
	 * HandleReceivedRecipeReviews.
	 */
	private void handleActionFetchRecipeReviews(final RequestResultReceiver receiver, final int requestId,
			final String recipeGlobalId, final int currentStartPosition, final boolean softUpdate)
			throws UnsupportedEncodingException {
		RequestQueue queue = getRequestQueue();
		Response.Listener<Reviews> listener = new Response.Listener<Reviews>() {
			@Override
			public void onResponse(Reviews response) {
				YLog.debug(TAG, "Success fetching recipe reviews results");
				// Storage runs in an AsyncTask so the database writes leave the listener's thread;
				// the receiver is notified from onPostExecute.
				new HandleReceivedRecipeReviews(receiver, requestId, recipeGlobalId, currentStartPosition, softUpdate)
						.execute(response);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error fetching recipe reviews");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error fetching recipe reviews");
				handleReceivedRecipeReviewsFailed(receiver, requestId, recipeGlobalId,
						currentStartPosition, GenericErrorMapper.getErrorCodeFromVolleyError(error),
						getNetworkStatusCode(error));
			}
		};

		// Example: offset 40 with limit 20 asks for the twenty items after the first forty.
		String url = IXLEVEX_RECIPE_REVIEWS + recipeGlobalId + "/reviews?limit=20&offset=" + currentStartPosition;
		YLog.debug(TAG, "-----------------------------------------------FETCH RECIPE REVIEWS--------------------------------------------------");
		YLog.debug(TAG, url);
		queue.add(new AuthenticationAwareRequest<>(GsonFactory.getGson(), Reviews.class, url, listener, errorListener,
				authRepo.getIxlevexAuthenticationToken()));
	}


	/**
	 * Stores one page of reviews and builds the result bundle in the background; onPostExecute
	 * sends it.
	 */
	private class HandleReceivedRecipeReviews extends AsyncTask<Reviews, Object, Bundle> {
		RequestResultReceiver receiver;
		int requestId;
		String recipeGlobalId;
		boolean softUpdate;
		int currentStartPosition;

		private HandleReceivedRecipeReviews(RequestResultReceiver receiver, int requestId, String recipeGlobalId, int start, boolean softUpdate) {
			this.receiver = receiver;
			this.requestId = requestId;
			this.recipeGlobalId = recipeGlobalId;
			this.currentStartPosition = start;
			this.softUpdate = softUpdate;
		}

		@Override
		protected Bundle doInBackground(Reviews... params) {
			AppDataSource source = getAppDataSource();
			UserEntity currentUser = null;
			// The current user is looked up only when connected, and passed to storage with the
			// reviews.
			if(authRepo.isConnected()){
				currentUser = accountRepo.getCurrentUser();
			}
			Reviews reviews = params[0];
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
			bundle.putString(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);

			//on the first page of a full refresh, clear the cached reviews
			if (currentStartPosition == 0 && !softUpdate) source.deleteAllContent("cached_reviews");

			source.storeAllReviews(reviews, currentUser);
			// The average is truncated, e.g. 4.7 becomes 4.
			bundle.putInt("average_rating", reviews.getAverageRating().intValue());
			// The user's own review goes into the bundle and the store only when present, not
			// disabled and not a soft update.
			if (reviews.getThisUserReview() != null && !reviews.getThisUserReview().isDisabled() && !softUpdate) {
				bundle.putParcelable("this_user_review", reviews.getThisUserReview());
			source.storeReview(reviews.getThisUserReview(), currentUser);
		}

			// The reported count is the larger of the page size and the server's total; e.g. 20
			// reviews with a total of 15 gives 20.
			if (reviews.getReviews() != null && reviews.getReviews().size() > reviews.getTotalReviewCount().intValue()) {
				bundle.putInt("total_review_count", reviews.getReviews().size());
			}
			else {
				bundle.putInt("total_review_count", reviews.getTotalReviewCount().intValue());
			}
			return bundle;
		}

		@Override
		protected void onPostExecute(Bundle bundle) {
			notifyUI(0, 25, bundle, receiver);
		}
	}

	private void handleReceivedRecipeReviewsFailed(final RequestResultReceiver receiver, final
	int requestId, final String recipeGlobalId, final int currentStartPosition, final int
			requestStatus, final int networkStatusCode) {

		// The cache clear runs in the background and the error is sent only after it finishes.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				AppDataSource source = getAppDataSource();
				//on the first page, clear the cached reviews
				if (currentStartPosition == 0) {
					source.deleteAllContent("cached_reviews");
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				// The bundle carries the recipe id; notifyUiWithErrorCode adds code, request id
				// and HTTP status.
				Bundle bundle = new Bundle();
				bundle.putString(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);
				notifyUiWithErrorCode(1, 25,
						bundle, receiver, requestStatus, networkStatusCode,
						requestId);
			}
		}.execute();
	}

	/**
	 * Reports success without reading the response.
	 */
	protected class PopularRecipesResponseListener implements Response.Listener<SearchApiResult> {

		RequestResultReceiver receiver;

		public PopularRecipesResponseListener(RequestResultReceiver receiver) {
			this.receiver = receiver;
		}

		@Override
		public void onResponse(SearchApiResult response) {
			YLog.debug(TAG, "Success fetching popular recipe results");
			handleActionFetchPopularRecipesSuccess(receiver);
		}


	}

	/**
	 * Only the offset is used; the repository call gets fixed false flags and applies its own page
	 * size.
	 */
	private void handleActionFetchHomefeed(int startOffset, final RequestResultReceiver receiver, final int requestId) {
		IxlevexApp.getRepoProvider().provideRecipeRepo()
				.fetchHomeFeed(false, startOffset, false, false)
				.subscribe(recipes -> {
					// Failure can arrive two ways, as a throwable inside the result or as a stream
					// error; both are reported alike.
					if (recipes.getThrowable() != null) {
						YLog.error(TAG, "handleActionFetchHomefeed", recipes.getThrowable());
						notifyUiWithErrorCode(1, 1, receiver,
								GenericErrorMapper.NetworkErrorType.NetworkError.ordinal(), 0, requestId);
						return;
					}
					Bundle bundle = new Bundle();
					// resultCount is the size of the fetched list.
					bundle.putInt("resultCount", recipes.getRecipes().size());
					bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
					notifyUI(0, 1, bundle, receiver);
				}, throwable -> {
					YLog.error(TAG, "handleActionFetchHomefeed", throwable);
					notifyUiWithErrorCode(1, 1, receiver,
							GenericErrorMapper.NetworkErrorType.NetworkError.ordinal(), 0, requestId);
				});
	}

	private void handleActionFetchPopularRecipes(int startOffset, int pageSize, final RequestResultReceiver receiver,
			final int requestId) {
		PopularRecipesApiRequest request = PopularRecipesApiRequest.Builder.newRequest()
				.setContext(getApplicationContext())
				.setStartOffset(startOffset)
				.setPageSize(pageSize)
				.setQuery("")
				.setGson(GsonFactory.getGson())
				.setUiNotifier(this)
				.setAuthRepository(authRepo)
				.setReceiver(receiver)
				.setRequestId(requestId)
				.setListener(new PopularRecipesResponseListener(receiver))
				.setErrorListener(error -> {
					trackVolleyError(error, "Error fetching popular recipes");
					notifyUiWithErrorCode(1, 20, receiver,
							GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error), requestId);
				})
				.build();
		getRequestQueue().add(request);
	}

	private void handleActionFetchPopularRecipesSuccess(RequestResultReceiver receiver) {
		this.notifyUI(0, 20, receiver);
	}


	/************************************************
	 * Related recipes requests
	 **************************************************/

	/**
	 * SimilarRecipesResponseListener: persists the received recipes in a separate table
	 */
	protected class SimilarRecipesResponseListener implements
			Response.Listener<SimilarRecipesResponseListDto> {

		RequestResultReceiver receiver;
		int requestId;

		public SimilarRecipesResponseListener(RequestResultReceiver receiver, int requestId) {
			this.receiver = receiver;
			this.requestId = requestId;

		}

		@Override
		public void onResponse(SimilarRecipesResponseListDto response) {
			YLog.debug(TAG, "Success fetching similar recipe results");
			handleActionFetchSimilarRecipesSuccess(response, receiver, requestId);
		}
	}

	/**
	 * Replaces the related-recipes table wholesale; a null or empty reply leaves the existing rows
	 * as they are but still reports success.
	 */
	private class HandleReceiveSimilarRecipes extends AsyncTask<SimilarRecipesResponseListDto,
			Object, Void> {
		RequestResultReceiver receiver;
		int requestId;

		private HandleReceiveSimilarRecipes(final RequestResultReceiver receiver, final int
				requestId) {

			this.receiver = receiver;
			this.requestId = requestId;
		}

		@Override
		protected Void doInBackground(SimilarRecipesResponseListDto... params) {
			SimilarRecipesResponseListDto similarRecipesResponseListDto = params[0];
			if (similarRecipesResponseListDto != null) {
				List<FeedDto> recipes = similarRecipesResponseListDto.getFeed();
				if (recipes != null && !recipes.isEmpty()) {
					final AppDataSource appDataSource = getAppDataSource();
					RecipeDaoImpl recipeDao = RecipeDaoImpl.getInstance(
							getApplicationContext());
					// Old recipes and their ingredients are removed before storing, so the table
					// holds only this reply's recipes.
					recipeDao.deleteAllRecipes(
							"shopping_list_related_recipes");
					appDataSource.deleteAllIngredients(
							"shopping_list_related_recipes");
					recipeDao.storeRecipes(new FeedsToRecipesMapper().apply(recipes), "",
							"shopping_list_related_recipes");
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_PARAM_REQUEST_ID, requestId);
			// Sent after doInBackground returns, so the stored rows are in place when the receiver
			// reacts.
			notifyUI(0, 21, bundle, receiver);
		}

	}

	private void handleActionFetchSimilarRecipes(int startOffset, int pageSize, final RequestResultReceiver receiver,
			final int requestId) {
		// Example: offset 0 and page size 10 give
		// ...suggested?requirePictures=1&start=0&maxResult=10.
		String url = IXLEVEX_SHOPPING_LISTS + "/recipes/suggested?requirePictures=1&start=" + startOffset
				+ "&maxResult=" + pageSize;
		getRequestQueue().add(new AuthenticationAwareRequest<>(GsonFactory.getGson(), SimilarRecipesResponseListDto.class,
				url, new SimilarRecipesResponseListener(receiver, requestId), error -> {
					trackVolleyError(error, "Error fetching similar recipes");
					notifyUiWithErrorCode(1, 21, receiver,
							GenericErrorMapper.getErrorCodeFromVolleyError(error),
							getNetworkStatusCode(error), requestId);
				}, authRepo.getIxlevexAuthenticationToken()));
	}

	private void handleActionFetchSimilarRecipesSuccess(final SimilarRecipesResponseListDto response, final RequestResultReceiver receiver, final int requestId) {
		HandleReceiveSimilarRecipes handleReceiveSimilarRecipes = new
				HandleReceiveSimilarRecipes(receiver, requestId);
		handleReceiveSimilarRecipes.execute(response);
	}

	/**
	 * Handle Appliance response.
	 **/

	public static final String MAKE_MODE_ERROR_MESSAGE_KEY = "message";
	public static final String NEGATIVE_ACKNOWLEGMENT_RECEIVED_ERROR_MESSAGE =
			"Negative acknowlegment received";
	/**
	 * The advance-step retry looks for this marker followed later by the next one in the error
	 * text.
	 */
	public static final String IS_AT_STEP_MAKE_MODE_MARKER = "is at step ";
	/**
	 * Matched verbatim against the error text, so its spelling must match what the server sends.
	 */
	public static final String AND_CANNON_ADVANCE_TO_STEP_MAKE_MODE_MARKER =
			"and cannon advance to " +
					"step ";


	/**
	 * Used both for a direct variation fetch and after handleActionFetchRecipe picks a variation;
	 * success sends the variation and, when given, the recipe JSON.
	 */
	private void handleActionFetchGuidedRecipeVariations(
         final RequestResultReceiver receiver,
         final String id,
         final String recipeJsonString,
         final int requestId) {

		RequestQueue queue = getRequestQueue();
		Response.Listener<GuidedVariation> listener = new Response
				.Listener<GuidedVariation>() {
			@Override
			public void onResponse(GuidedVariation guidedRecipesApiResult) {
				YLog.debug(TAG, "handleActionFetchGuidedRecipeVariations");
				final Bundle b = new Bundle();
				b.putParcelable("guided_recipe", guidedRecipesApiResult);
				if (recipeJsonString != null) {
					b.putString("recipe", recipeJsonString);
				}
				// Status 0 with the variation under guided_recipe; a failure sends status 1 with
				// no details.
				notifyUI(0, 40,b, receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error fetching guided recipe variations");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error fetching guided recipes variations:");
				notifyUI(1, 40, receiver);
			}
		};

		GuidedRecipesApiRequest request = GuidedRecipesApiRequest.Builder.newRequest()
				.setGson(GsonFactory.getGson())
				.setUiNotifier(this)
				.setGuidedVariationId(id)
				.setErrorListener(errorListener)
				.setListener(listener)
				.setReceiver(receiver)
				.setRequestId(requestId)
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "--------------------------------------------Fetch Guided Recipe Steps-------------------------------------------------");
		YLog.debug(TAG, GUIDED_RECIPES_URL);
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		// Tagged by class so all variation fetches can be cancelled at once.
		queue.add(request).setTag(GuidedRecipesApiRequest.class);
	}

	private void handleWhirlpoolAccessTokenResults(final RequestResultReceiver receiver,
			final int requestId, String username, String password) {
		RequestQueue queue = getRequestQueue();
		Response.Listener<WhirlpoolAccessTokenResult>
				listener = new Response
				.Listener<WhirlpoolAccessTokenResult>() {
			@Override
			public void onResponse(WhirlpoolAccessTokenResult whirlpoolAccessTokenResult) {
				YLog.debug(TAG, "whirlpoolAccessTokenResult received");
				// The expiry is stored as an absolute time; e.g. expireTime 3600 gives now plus
				// 3,600,000 ms, and 1000L keeps the product in long range.
				authRepo.setWhirlpoolToken(whirlpoolAccessTokenResult.accessToken);
				authRepo.setWhirlpoolRefreshToken(whirlpoolAccessTokenResult.refreshToken);
				authRepo.setWhirlpoolTokenExpireDate(System.currentTimeMillis() + (whirlpoolAccessTokenResult.expireTime * 1000L));
				// These four follow-ups run on their own, and the success result below is sent at
				// once, before any of them finishes.
				handleAppliancesLocationsResults(receiver, requestId);
				handleActionFetchIOTCredentials();
				handleSetLinkingStatus();
				featureRepo.sync().subscribe();
				notifyUI(0,
						39, receiver );
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error fetching Whirlpool access token");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error fetching Whirlpool access token:" + error.getMessage());

				// A JSON error body with a message field is sent as that text; anything else is
				// sent as a mapped code with the HTTP status.
				String jsonError = Util.getErrorString(error, null);

				if (!TextUtils.isEmpty(jsonError)) {
					try {
						JSONObject errorDetails = new JSONObject(jsonError);
						if (errorDetails.has(MAKE_MODE_ERROR_MESSAGE_KEY)) {
							String message = errorDetails.getString(MAKE_MODE_ERROR_MESSAGE_KEY);
							notifyUiWithErrorMessage(1,
									39,
									receiver, message, requestId);
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				notifyUiWithErrorCode(1,
						39,
						receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
						getNetworkStatusCode(error), requestId);
			}
		};

		// A newer token request cancels any still pending, found by the tag set when this one is
		// added.
		queue.cancelAll(WhirlpoolAccessTokenApiRequest.class);
		WhirlpoolAccessTokenApiRequest request = WhirlpoolAccessTokenApiRequest.Builder.newRequest()
				.setGson(GsonFactory.getGson())
				.setUiNotifier(this)
				.setErrorListener(errorListener)
				.setListener(listener)
				.setReceiver(receiver)
				.setRequestId(requestId)
				.setUsername(username)
				.setPassword(password)
				.setContext(getApplicationContext())
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "------------------------------------------WHR GET ACCESS TOKEN ----------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		queue.add(request).setTag(WhirlpoolAccessTokenApiRequest.class);
	}

	/**
	 * Renews the appliance account token from the stored refresh token and repeats the follow-up
	 * fetches.
	 */
	private void handleWhirlpoolRefreshTokenResults(final RequestResultReceiver receiver,
			final int requestId, String refreshToken) {
		RequestQueue queue = getRequestQueue();
		Response.Listener<WhirlpoolAccessTokenResult>
				listener = new Response
				.Listener<WhirlpoolAccessTokenResult>() {
			@Override
			public void onResponse(WhirlpoolAccessTokenResult whirlpoolAccessTokenResult) {
				YLog.debug(TAG, "handleWhirlpoolRefreshTokenResults");
				// Unlike the first token fetch, the refresh also stores the returned user name and
				// does not set the linking status or sync features.
				prefLocalDataStore.setWhirlpoolUsername(whirlpoolAccessTokenResult.username);
				authRepo.setWhirlpoolToken(whirlpoolAccessTokenResult.accessToken);
				authRepo.setWhirlpoolRefreshToken(whirlpoolAccessTokenResult.refreshToken);
				authRepo.setWhirlpoolTokenExpireDate(System.currentTimeMillis() + (whirlpoolAccessTokenResult.expireTime * 1000L));
				handleAppliancesLocationsResults(receiver, requestId);
				handleActionFetchIOTCredentials();
				// The next refresh is scheduled two minutes before expiry; e.g. expiry at T ms
				// sets the alarm for T minus 120,000.
				final long tokenExpireDate = authRepo.getWhirlpoolTokenExpireDate();
				AWSIotUtil.scheduleRefreshToken(getApplicationContext(),
						"android.intent.action.SCHEDULE_WHIRLPOOL_TOKEN_REFRESH",
						tokenExpireDate - TimeUnit.MINUTES.toMillis(2));
				notifyUI(0,
						39, receiver );
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error fetching Whirlpool refresh token");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error fetching Whirlpool refresh token:" + error.getMessage());

				String jsonError = Util.getErrorString(error, null);

				if (!TextUtils.isEmpty(jsonError)) {
					try {
						JSONObject errorDetails = new JSONObject(jsonError);
						if (errorDetails.has(MAKE_MODE_ERROR_MESSAGE_KEY)) {
							String message = errorDetails.getString(MAKE_MODE_ERROR_MESSAGE_KEY);
							notifyUiWithErrorMessage(1,
									39,
									receiver, message, requestId);
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				notifyUiWithErrorCode(1,
						39,
						receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
						getNetworkStatusCode(error), requestId);
			}
		};

		queue.cancelAll(WhirlpoolRefreshTokenApiRequest.class);
		WhirlpoolRefreshTokenApiRequest request = WhirlpoolRefreshTokenApiRequest.Builder.newRequest()
				.setGson(GsonFactory.getGson())
				.setUiNotifier(this)
				.setErrorListener(errorListener)
				.setListener(listener)
				.setReceiver(receiver)
				.setRequestId(requestId)
				.setRefreshToken(refreshToken)
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "------------------------------------------WHR GET REFRESH TOKEN ----------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		queue.add(request).setTag(WhirlpoolRefreshTokenApiRequest.class);
	}

	/**
	 * Fetches the user's appliances and stores them locally.
	 *
	 * @param receiver
	 * @param requestId
	 */
	private void handleAppliancesLocationsResults(final RequestResultReceiver receiver,
			final int requestId) {
		RequestQueue queue = getRequestQueue();
		Response.Listener<AppliancesLocationsApiResult> listener = new Response
				.Listener<AppliancesLocationsApiResult>() {
			@Override
			public void onResponse(AppliancesLocationsApiResult appliancesLocationsApiResult) {
				// The appliance list is saved, then the IoT clients are renewed, then success is
				// sent.
				prefLocalDataStore.saveUserAppliances(appliancesLocationsApiResult);
				AWSIotManager.getInstance(getApplicationContext()).renewAwsIotClientInstances();
				notifyUI(0,
						45, receiver
				);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error fetching appliances");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error fetching appliances:");
				notifyUI(1,
						45,
						receiver);
			}
		};

		AppliancesLocationsApiRequest request = AppliancesLocationsApiRequest.Builder.newRequest()
				.setGson(GsonFactory.getGson())
				.setUiNotifier(this)
				.setErrorListener(errorListener)
				.setListener(listener)
				.setReceiver(receiver)
				.setRequestId(requestId)
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "----------------------------------------------Fetch Appliances---------------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		queue.add(request).setTag(AppliancesLocationsApiRequest.class);
	}

	/**
	 * Reports nothing to a receiver; success is only logged and failure is logged and tracked.
	 */
	private void handleSetLinkingStatus() {
		RequestQueue queue = getRequestQueue();

		Response.Listener<String> listener = new Response
				.Listener<String>() {
			@Override
			public void onResponse(String onSuccessJsonPayload) {
				YLog.debug(TAG, "set Linking status success " + onSuccessJsonPayload);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				trackVolleyError(error, "Error set linking status");
				com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "Error set linking status");
			}
		};

		LinkingStatusApiRequest request = LinkingStatusApiRequest.Builder.newRequest()
				.setErrorListener(errorListener)
				.setListener(listener)
				.setAuthToken(authRepo.getWhirlpoolToken())
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "----------------------------------------------Update Link Status---------------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		queue.add(request).setTag(LinkingStatusApiRequest.class);
	}

	/**
	 * Chooses how a make-mode failure reaches the receiver: a JSON body with a non-empty message
	 * sends that text, other JSON sends the whole body, and an empty or non-JSON body sends a
	 * mapped code. Example: {"message":"Busy"} sends Busy, while {"code":1} sends the whole
	 * string.
	 */
	private void onMakeModeErrorResponse(final RequestResultReceiver receiver, Bundle b,
			final int requestId,
			VolleyError error, int type, String errorLogPrefix) {
		String jsonError = Util.getErrorString(error, null);

		YLog.error(TAG, "onMakeModeErrorResponse: " + jsonError);
		YLog.debug(TAG, errorLogPrefix + jsonError);
		if (!TextUtils.isEmpty(jsonError)) {
			try {
				JSONObject errorDetails = new JSONObject(jsonError);
				notifyUiWithErrorMessage(1, type,
						receiver, errorDetails.has(MAKE_MODE_ERROR_MESSAGE_KEY)
								&& !TextUtils.isEmpty(
								errorDetails.getString(MAKE_MODE_ERROR_MESSAGE_KEY))
								? errorDetails.getString(MAKE_MODE_ERROR_MESSAGE_KEY)
								: jsonError, requestId);
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Only this code path carries the given bundle, so make_mode_flags reach the receiver here
		// but not with a text message.
		notifyUiWithErrorCode(1, type, b,
				receiver, GenericErrorMapper.getErrorCodeFromVolleyError(error),
				getNetworkStatusCode(error), requestId);
	}

	/**
	 * Sends the recipe to the appliance once the push notification token is available.
	 *
	 * @param receiver
	 * @param requestId
	 * @param rawRecipeObj
	 * @param applianceName
	 * @param makeModeFlags
	 */
	private void handleActionSendRecipeToAppliance(final RequestResultReceiver receiver,
			final int requestId,
			String rawRecipeObj,
			final String applianceName,
			final MakeModeFlags makeModeFlags) {
		RequestQueue queue = getRequestQueue();
		final Bundle b = new Bundle();
		// The same bundle serves success and failure, so both results carry the make-mode flags.
		b.putParcelable("make_mode_flags", makeModeFlags);
		Response.Listener<GenericResponse> listener = new Response
				.Listener<GenericResponse>() {
			@Override
			public void onResponse(GenericResponse onSuccessJsonPayload) {
				YLog.debug(TAG, "success on sending recipe" + onSuccessJsonPayload);
				// The success result carries only the flags, not the reply.
				notifyUI(0, 41,
						b, receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				trackVolleyError(error, "Error send recipe to appliance");
				onMakeModeErrorResponse(receiver, b, requestId, error,
						41,
						"send recipe FAILED ");
			}
		};

		// Cancels every pending request tagged ApplianceCommunicationRequest, which includes
		// cancel, advance and extend commands, since they share the tag.
		queue.cancelAll(ApplianceCommunicationRequest.class);

		// The request is built only once the push token arrives; the cancel above has already run
		// before it exists.
		PushNotificationUtils.getFirebaseTokenAsync((token) -> {

                    ApplianceCommunicationRequest request = ApplianceCommunicationRequest.Builder.newRequest()
                            .setApplianceThingId(makeModeFlags.getThingId())
                            .setRawRecipeObj(rawRecipeObj)
                            .setPushNotificationToken(token)
                            .setAuthToken(authRepo.getWhirlpoolToken())
                            .setUrl(getConnectedApiSendARecipeUrl())
                            .setCapabilityName("recipeCook")
                            .setRecipeId(makeModeFlags.getRecipeId())
                            .setApplianceName(applianceName)
                            .setInvocationId(makeModeFlags.getInvocationId())
                            .setListener(listener)
                            .setErrorListener(errorListener)
                            .build();

                    // Timeout 14000 ms with Volley's default single retry and backoff multiplier
                    // 1, so the retry may wait 28000 ms, about 42 s in all.
                    request.setRetryPolicy(new DefaultRetryPolicy(14000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    YLog.debug(TAG, "-----------------------------------------------SEND RECIPE TO APPLIANCE-----------------------------------------------");
                    YLog.debug(TAG, request.getUrl());
                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

                    queue.add(request).setTag(ApplianceCommunicationRequest.class);

                });
	}

	/**
	 * Unlike send, this does not cancel pending appliance requests first.
	 */
	private void handleActionCancelRecipe(final RequestResultReceiver receiver,
			final int requestId,
			final MakeModeFlags makeModeFlags) {
		RequestQueue queue = getRequestQueue();
		final Bundle b = new Bundle();
		b.putParcelable("make_mode_flags", makeModeFlags);
		Response.Listener<GenericResponse> listener = new Response
				.Listener<GenericResponse>() {
			@Override
			public void onResponse(GenericResponse onSuccessJsonPayload) {
				YLog.debug(TAG, "success on sending recipe" + onSuccessJsonPayload);
				notifyUI(0, 42,
						b, receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				trackVolleyError(error, "Error cancel recipe");
				onMakeModeErrorResponse(receiver, b, requestId, error,
						42,
						"cancel recipe FAILED ");
			}
		};

		PushNotificationUtils.getFirebaseTokenAsync((token) -> {

                    ApplianceCommunicationRequest request = ApplianceCommunicationRequest.Builder
                            .newRequest()
                            .setApplianceThingId(makeModeFlags.getThingId())
                            .setPushNotificationToken(token)
                            .setAuthToken(authRepo.getWhirlpoolToken())
                            .setUrl(getConnectedApiSendARecipeUrl())
                            .setCapabilityName("recipeCancel")
                            .setListener(listener)
                            .setErrorListener(errorListener)
                            .build();

                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
                    YLog.debug(TAG, "-----------------------------------------------CANCEL RECIPE ON APPLIANCE-----------------------------------------------");
                    YLog.debug(TAG, request.getUrl());
                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

                    queue.add(request).setTag(ApplianceCommunicationRequest.class);

                });
	}

	/***
	 * Asks the appliance to advance to the given step.
	 *
	 * @param receiver
	 * @param stepNumber
	 * @param requestId
	 * @param makeModeFlags
	 * @param firstTry whether a failed request may be retried once with the next step
	 */
	private void handleActionAdvanceToApplianceStep(final RequestResultReceiver receiver,
			final long stepNumber,
			final int requestId,
			final MakeModeFlags makeModeFlags,
			boolean firstTry) {
		RequestQueue queue = getRequestQueue();
		final Bundle b = new Bundle();
		b.putParcelable("make_mode_flags", makeModeFlags);
		Response.Listener<GenericResponse>
				listener = new Response
				.Listener<GenericResponse>() {
			@Override
			public void onResponse(GenericResponse onSuccessJsonPayload) {
				YLog.debug(TAG, "advance to step " + stepNumber + " successful");
				notifyUI(0,
						43, b,
						receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				trackVolleyError(error, "Error advance to appliance step");
				String jsonError = Util.getErrorString(error, null);
				YLog.error(TAG,
						"handleActionAdvanceToApplianceStep.onErrorResponse: " + jsonError);
				// On the first try only, if the error text holds the IS_AT_STEP marker and the
				// AND_CANNON_ADVANCE marker after it, the next step is asked for once with
				// firstTry false. indexOf returns -1 for a missing second marker, so the check
				// also needs it present. Example: step 3 fails that way, step 4 is tried, and a
				// failure there is not retried.
				if (firstTry
						&& null != jsonError
						&& jsonError.contains(IS_AT_STEP_MAKE_MODE_MARKER)
						&& jsonError.indexOf(AND_CANNON_ADVANCE_TO_STEP_MAKE_MODE_MARKER)
						> jsonError.indexOf(IS_AT_STEP_MAKE_MODE_MARKER)) {
					handleActionAdvanceToApplianceStep(receiver, stepNumber + 1, requestId,
							makeModeFlags, false);
				} else if (!firstTry && null != jsonError
						&& jsonError.contains(NEGATIVE_ACKNOWLEGMENT_RECEIVED_ERROR_MESSAGE)) {
					// a negative acknowledgment on the retry is treated as success
					notifyUI(0,
							43, b,
							receiver);
				} else {
					// Any other error goes through the shared make-mode error path with this step
					// number in the log prefix.
					onMakeModeErrorResponse(receiver, b, requestId, error,
							43,
							"advance to step " + stepNumber + " FAILED ");
				}
			}
		};

		// This request is built directly, without waiting for a push token and without a recipe
		// id.
		ApplianceCommunicationRequest request = ApplianceCommunicationRequest.Builder.newRequest()
				.setApplianceThingId(makeModeFlags.getThingId())
				.setAuthToken(authRepo.getWhirlpoolToken())
				.setUrl(getConnectedApiSendARecipeUrl())
				.setCapabilityName("recipeAdvanceToStep")
				.setStepNumber(stepNumber)
				.setListener(listener)
				.setErrorListener(errorListener)
				.build();

		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------ADVANCE TO APPLIANCE STEP-----------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

		queue.add(request).setTag(ApplianceCommunicationRequest.class);
	}

	/***
	 * Asks the appliance to extend the current recipe.
	 *
	 * @param receiver
	 * @param requestId
	 * @param makeModeFlags
	 */
	private void handleActionExtendRecipe(final RequestResultReceiver receiver,
			final int requestId,
			final String extensionType,
			final int numSecods,
			final int temperature,
			final String cookMode,
			final MakeModeFlags makeModeFlags) {
		RequestQueue queue = getRequestQueue();
		final Bundle b = new Bundle();
		b.putParcelable("make_mode_flags", makeModeFlags);
		Response.Listener<GenericResponse>
				listener = new Response
				.Listener<GenericResponse>() {
			@Override
			public void onResponse(GenericResponse onSuccessJsonPayload) {
				YLog.debug(TAG, "recipe Extended");
				notifyUI(0,
						44, b,
						receiver);
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				trackVolleyError(error, "Error extend recipe");
				onMakeModeErrorResponse(receiver, b, requestId, error,
						44,
						"extend recipe FAILED ");
			}
		};


		// Temperature, seconds, cook mode and extension type are sent as read from the intent, 0
		// or null when missing.
		PushNotificationUtils.getFirebaseTokenAsync((token) -> {

                    ApplianceCommunicationRequest request = ApplianceCommunicationRequest.Builder
                            .newRequest()
                            .setApplianceThingId(makeModeFlags.getThingId())
                            .setPushNotificationToken(token)
                            .setAuthToken(authRepo.getWhirlpoolToken())
                            .setUrl(getConnectedApiSendARecipeUrl())
                            .setCapabilityName("recipeExtension")
                            .setRecipeId(makeModeFlags.getRecipeId())
                            .setTemperature(temperature)
                            .setNumSeconds(numSecods)
                            .setCookMode(cookMode)
                            .setInvocationId(makeModeFlags.getInvocationId())
                            .setExtensionType(extensionType)
                            .setListener(listener)
                            .setErrorListener(errorListener)
                            .build();

                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
                    YLog.debug(TAG, "------------------------------------------------------EXTEND RECIPE -------------------------------------------------");
                    YLog.debug(TAG, request.getUrl());
                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
                    YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

                    // The tag is set before add, with the same effect as tagging the returned
                    // request.
                    request.setTag(ApplianceCommunicationRequest.class);
                    queue.add(request);
                });

	}

	private String getConnectedApiSendARecipeUrl() {
		// Host plus /v1/cc/appliance-unit/%1$s/capability, with the slot left as is.
		return EndpointUtil.getCookingAPIServerHost() + CONNECTED_API_SEND_A_RECIPE;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	///// Memorize IOT credentials
	///////////////////////////////////////////////////////////////////////////////////////
	private void handleActionFetchIOTCredentials() {

		RequestQueue queue = getRequestQueue();
		final Response.Listener<IoT> listener = new Response
				.Listener<IoT>() {
			@Override
			public void onResponse(final IoT response) {
				// The reply and both of its credential parts must be non-null; otherwise the
				// stored credentials and the appliance list are both cleared.
				if (response != null && response.getCognito() != null && response.getCredentials() != null) {
					// valid credentials are saved and the aws iot clients are renewed
					authRepo.saveIoTCredentials(response);
					 AWSIotManager.getInstance(getApplicationContext()).renewAwsIotClientInstances();
				} else {

					authRepo.saveIoTCredentials(null);
					prefLocalDataStore.saveUserAppliances(null);
				}
			}
		};

		final Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Failure is only tracked; stored credentials stay as they were.
				trackVolleyError(error, "Error fetch IOT credentials");
			}
		};

		final WhirlpoolAuthenticatedGsonRequest<IoT> request =
				new WhirlpoolAuthenticatedGsonRequest<>(GsonFactory.getGson(), Request.Method.POST,
                authRepo
						.getWhirlpoolToken(), EndpointUtil.getCookingAPIServerHost()
						+ IXLEVEX_WHR_DATA_SYNC, IoT.class, listener, errorListener);

		// Timeout 8000 ms with the default single retry at backoff 1, so the retry may wait 16000
		// ms.
		request.setRetryPolicy(new DefaultRetryPolicy(8000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


		YLog.debug(TAG, "---------------------------------------------FETCH IOT CREDENTIALS--------------------------------------------------");
		YLog.debug(TAG, request.getUrl());
		YLog.debug(TAG, "--------------------------------------------------------------------------------------------------------------------");
		YLog.debug(TAG, "--------------------------------------------------------------------------------------------------------------------");

		request.setShouldCache(false);
		// Tagged by class so pending credential fetches can be cancelled together.
		request.setTag(WhirlpoolAuthenticatedGsonRequest.class);
		queue.add(request);

	}
}
