/*
 * Runs queued background work that uploads review photos, links each uploaded photo to its review
 * on the server, deletes review images and re-checks stored pending uploads. Static start methods
 * pack extras into an Intent and enqueue it under one job id, and onHandleWork dispatches on the
 * action to a handler. An upload sends the bytes to the holder's upload URL; on success
 * handleActionUpdateReviewImage posts the download URL to the review's image endpoint, merges the
 * returned images into the locally stored review and saves it. Local state lives in AppDataSource,
 * whose upload-queue entry is added before an upload and removed once the association succeeds,
 * the upload is canceled, or the server answers 400. Results are reported as broadcasts built by
 * notifyUI.
 */
package com.ixlevex.android.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.FixedJobIntentService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.CrashlyticsAnalyticsHelper;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.util.FileUtils;
import com.ixlevex.android.model.ImageUploadResponse;
import com.ixlevex.android.model.ImageUrlsHolder;
import com.ixlevex.android.networking.AuthenticationAwareStringRequest;
import com.ixlevex.android.networking.CustomBodyJsonBaseRequest;
import com.ixlevex.android.networking.UploadImageRequest;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent;
import com.ixlevex.android.util.EventsUtil;
import com.ixlevex.android.util.GenericErrorMapper;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background worker for review photos: it uploads image bytes to a pre-signed upload URL, then
 * tells the Ixlevex API to attach the download URL to the review, and deletes review images. Each
 * outcome is broadcast through notifyUI with status 0 for success and 1 for failure. Result type
 * 33 marks the S3 upload step, 34 the association step and 35 a delete.
 */
public class RequestReviewImageUploadIntentService extends FixedJobIntentService {

    private final String TAG = RequestReviewImageUploadIntentService.class.getSimpleName();

    /**
     * Action names are matched by onHandleWork's switch, so they must stay compile-time constants;
     * any other action is ignored there.
     */
    private static final String ACTION_CHECK_FOR_REVIEW_IMAGES_TO_UPLOAD = "com.ixlevex.android.service.action.ACTION_CHECK_FOR_REVIEW_IMAGES_TO_UPLOAD";
    private static final String ACTION_UPLOAD_IMAGES_TO_S3 = "com.ixlevex.android.service.action.ACTION_UPLOAD_IMAGES_TO_S3";
    private static final String ACTION_UPLOAD_IMAGE_TO_S3 = "com.ixlevex.android.service.action.ACTION_UPLOAD_IMAGE_TO_S3";
    private static final String ACTION_DELETE_REVIEW_IMAGE = "com.ixlevex.android.service.action.ACTION_DELETE_REVIEW_IMAGE";

    /**
     * The review id extra uses a literal key in startActionDeleteReviewImage,
     * startActionUploadImageToS3 and onHandleWork instead of a constant here, so a rename must
     * change all three literals.
     */
    private static final String EXTRA_PARAM_RECIPE_GLOBAL_ID = "com.ixlevex.android.service.extra.EXTRA_RECIPE_GLOBAL_ID";
    private static final String EXTRA_PARAM_REVIEW = "com.ixlevex.android.service.extra.EXTRA_REVIEW";
    private static final String EXTRA_PARAM_REVIEW_IMAGE_BLOB = "com.ixlevex.android.service.extra.EXTRA_PARAM_REVIEW_IMAGE_BLOB";
    /**
     * Holds a single ReviewImage, not a list; EXTRA_PARAM_IMAGE_URLS_HOLDERS instead carries an
     * ArrayList for the batch action but a single holder for the single-image action.
     */
    private static final String EXTRA_PARAM_REVIEW_IMAGES = "com.ixlevex.android.service.extra.EXTRA_PARAM_REVIEW_IMAGES";
    private static final String EXTRA_PARAM_IMAGE_URLS_HOLDERS = "com.ixlevex.android.service.extra.EXTRA_IMAGE_URLS_HOLDERS";

    /**
     * Set by inject() from onCreate and null before that, so getReviewImagesRequestQueue may only
     * be called once the service has been created.
     */
    private RequestQueueProvider queueProvider;

    private RequestQueue getReviewImagesRequestQueue() {
        return queueProvider.getReviewImagesRequestQueue();
    }

    /**
     * The anonymous TypeToken subclass keeps the List<ReviewImage> argument at runtime so Gson can
     * build a typed list from the association response body.
     */
    private final java.lang.reflect.Type REVIEW_IMAGES_TYPE = new TypeToken<List<ReviewImage>>() {}.getType();

    /**
     * Starts this service to perform action upload image to S3. If
     * the service is already performing a task this action will be queued.
     *
     * @see FixedJobIntentService

     */
    public static void startActionUploadImagesToS3(Context context, String recipeGlobalId, Review review, ArrayList<ImageUrlsHolder> imageUrlsHolders) {
        // The holders list must line up by index with review.getImagesToUpload(): holder i
        // supplies the URLs for image i in handleActionReviewImageUploadToS3.
        Intent intent = new Intent();
        intent.setAction(ACTION_UPLOAD_IMAGES_TO_S3);
        intent.putExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);
        intent.putExtra(RequestReviewImageUploadIntentService.EXTRA_PARAM_REVIEW, review);
        intent.putParcelableArrayListExtra(RequestReviewImageUploadIntentService.EXTRA_PARAM_IMAGE_URLS_HOLDERS, imageUrlsHolders);
        enqueueWork(context, intent);
    }

    /**
     * Starts this service to perform action delete review image. If
     * the service is already performing a task this action will be queued.
     *
     * @see FixedJobIntentService

     */
    public static void startActionDeleteReviewImage(Context context, String reviewId, ReviewImage reviewImage) {
        // Only the review id and the image are needed; the image's own id forms the last segment
        // of the DELETE URL.
        Intent intent = new Intent();
        intent.setAction(ACTION_DELETE_REVIEW_IMAGE);
        intent.putExtra("com.ixlevex.android.service.extra.EXTRA_PARAM_RECIPE_REVIEW_ID", reviewId);
        intent.putExtra(RequestReviewImageUploadIntentService.EXTRA_PARAM_REVIEW_IMAGES, reviewImage);
        enqueueWork(context, intent);
    }

    /**
     * Starts this service to check for review images waiting to be uploaded. If
     * the service is already performing a task this action will be queued.
     *
     * @see FixedJobIntentService

     */
    public static void startCheckForReviewImagesToUpload(Context context) {
        // No extras are sent; the handler reads everything it needs from the stored upload queue.
        Intent intent = new Intent();
        intent.setAction(ACTION_CHECK_FOR_REVIEW_IMAGES_TO_UPLOAD);
        enqueueWork(context, intent);
    }

    /**
     * Starts this service to perform action upload image to S3. If
     * the service is already performing a task this action will be queued.
     *
     * @see FixedJobIntentService

     */
    public static void startActionUploadImageToS3(Context context, String recipeGlobalId, String reviewId, ReviewImage reviewImages,
                                                  ImageUrlsHolder imageUrlsHolder, byte[] reviewImageBlob) {
        // Unlike the batch action, the image bytes travel inside the Intent, so the handler skips
        // reading the local URI.
        Intent intent = new Intent();
        intent.setAction(ACTION_UPLOAD_IMAGE_TO_S3);
        intent.putExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID, recipeGlobalId);
        intent.putExtra("com.ixlevex.android.service.extra.EXTRA_PARAM_RECIPE_REVIEW_ID", reviewId);
        intent.putExtra(RequestReviewImageUploadIntentService.EXTRA_PARAM_REVIEW_IMAGES, reviewImages);
        intent.putExtra(RequestReviewImageUploadIntentService.EXTRA_PARAM_IMAGE_URLS_HOLDERS, imageUrlsHolder);
        intent.putExtra(RequestReviewImageUploadIntentService.EXTRA_PARAM_REVIEW_IMAGE_BLOB,reviewImageBlob);
        enqueueWork(context, intent);
    }

    /**
     * A public no-argument constructor lets the system instantiate the service.
     */
    public RequestReviewImageUploadIntentService() {
        super();
    }

    /**
     * Restricting the Intent to this app's package keeps it inside the app, and every action is
     * enqueued with the same job id for this service class.
     */
    private static void enqueueWork(Context context, Intent work) {
        work.setPackage(context.getPackageName());
        enqueueWork(context, RequestReviewImageUploadIntentService.class, 937705, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate() and before any work is handled, because every handler
        // reads queueProvider.
        inject();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final String action = intent.getAction();
        // TextUtils.isEmpty also covers null, which would otherwise throw when the switch
        // evaluates the String; empty actions are dropped without a broadcast.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case ACTION_UPLOAD_IMAGES_TO_S3:
                    final String recipeGlobalId = intent.getStringExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID);
                    final Review review = intent.getParcelableExtra(EXTRA_PARAM_REVIEW);
                    final ArrayList<ImageUrlsHolder> imageUrlsHolders = intent.getParcelableArrayListExtra(EXTRA_PARAM_IMAGE_URLS_HOLDERS);
                    // A null review or holder list would throw in the handler, since both are
                    // dereferenced without checks.
                    handleActionReviewImageUploadToS3(recipeGlobalId, review, imageUrlsHolders);
                    break;
                case ACTION_UPLOAD_IMAGE_TO_S3:
                    final ReviewImage reviewImage = intent.getParcelableExtra(EXTRA_PARAM_REVIEW_IMAGES);
                    final String reviewId = intent.getStringExtra("com.ixlevex.android.service.extra.EXTRA_PARAM_RECIPE_REVIEW_ID");
                    final byte[] reviewImageBlob = intent.getByteArrayExtra(EXTRA_PARAM_REVIEW_IMAGE_BLOB);
                    final String recipeGlobalId2 = intent.getStringExtra(EXTRA_PARAM_RECIPE_GLOBAL_ID);
                    final ImageUrlsHolder imageUrlsHolder = intent.getParcelableExtra(EXTRA_PARAM_IMAGE_URLS_HOLDERS);
                    // Goes straight to the upload with the bytes from the Intent and adds no
                    // upload-queue entry here.
                    handleActionUploadImageS3(reviewImage, reviewId, reviewImageBlob, recipeGlobalId2, imageUrlsHolder);
                    break;
                case ACTION_DELETE_REVIEW_IMAGE:
                    final String reviewId1 = intent.getStringExtra("com.ixlevex.android.service.extra.EXTRA_PARAM_RECIPE_REVIEW_ID");
                    final ReviewImage reviewImage1 = intent.getParcelableExtra(EXTRA_PARAM_REVIEW_IMAGES);
                    // The same delete path is reused internally when an association response
                    // reports that the upload was canceled.
                    handleActionDeleteReviewImage(reviewId1, reviewImage1);
                    break;
                case ACTION_CHECK_FOR_REVIEW_IMAGES_TO_UPLOAD:
                    handleActionCheckForReviewImagesToUpload();
                    break;
            }
        }
    }

    /**
     * Upload the image to the S3
     */
    private void handleActionReviewImageUploadToS3(String recipeGlobalId, Review review, ArrayList<ImageUrlsHolder> imageUrlsHolders) {
        // Iterates by index; imageUrlsHolders.get(i) throws if there are fewer holders than images
        // to upload.
        final AppDataSource dataSource = AppDataSource.getInstance(getApplicationContext());
        final List<ReviewImage> uploadList = review.getImagesToUpload();
        for (int i = 0; i < uploadList.size(); i++) {
            ReviewImage reviewImage = uploadList.get(i);
            ImageUrlsHolder imageUrlsHolder = imageUrlsHolders.get(i);
            // Mutates the review's own ReviewImage so its original URL already points at the
            // download URL before the upload starts.
            reviewImage.setOriginalImageUrl(imageUrlsHolder.getDownloadUrl());

            final String localImageUri = reviewImage.getLocalImageUri();
            Uri imageUri = localImageUri == null ? null : Uri.parse(localImageUri);
            // Null when the image has no local URI or its bytes cannot be read; that image then
            // takes the failure path, whose broadcast bundle holds only status and typeResult.
            final byte[] imageData = imageUri == null ? null : ImageUtils.getReviewPhotoStringImageAndTrack(imageUri, getApplicationContext());
            if (imageData != null) {
                // The entry stores the upload URL, its expiration date and the bytes; subscribe()
                // with no callbacks runs it fire-and-forget, so a failure here does not stop the
                // upload below.
                dataSource.addReviewImageToUploadQueue(recipeGlobalId, review.getId(), localImageUri, imageUrlsHolder.getDownloadUrl(),
                                                       imageUrlsHolder.getUploadUrl(), imageUrlsHolder.getUploadExpirationDate(), imageData)
                        .subscribe();

                // Only enqueues a Volley request and returns, so the loop moves to the next image
                // before this one finishes.
                handleActionUploadImageS3(reviewImage, review.getId(), imageData, recipeGlobalId, imageUrlsHolder);
            } else {
                handleActionUploadImageS3Failed(review.getId(), reviewImage, null);
            }
        }
    }

    /**
     * Upload the image to the S3
     */
    private void handleActionUploadImageS3(final ReviewImage reviewImages, final String reviewId, final byte[] reviewImageBlob,
                                           final String recipeGlobalId, final ImageUrlsHolder imageUrlsHolder) {
        RequestQueue requestQueue = getReviewImagesRequestQueue();
        // Started before the request is queued, so logged times include queue wait and every
        // retry.
        final TimeMeasure photoUploadTiming = TimeMeasure.start();
        final String localImageUri = reviewImages.getLocalImageUri();
        Response.Listener<ImageUploadResponse> imageUploadListener = new Response.Listener<ImageUploadResponse>() {
            @Override
            public void onResponse(ImageUploadResponse uploadResponse) {
                String response = uploadResponse.getResponse();

                // An empty byte array counts as a missing file and is reported as a type 33
                // failure rather than a success.
                if (reviewImageBlob.length != 0) {
                    // A canceled upload drops its queue entry and returns without any broadcast or
                    // association.
                    if (uploadResponse.isCanceled()) {
                        final AppDataSource dataSource = AppDataSource.getInstance(getApplicationContext());
                        dataSource.deleteReviewImageFromUploadQueue(recipeGlobalId, reviewId, localImageUri).subscribe();
                        return;
                    }
                    photoUploadTiming.log("### Finished uploading file " + localImageUri + ": ");
                    YLog.debug("### PHOTO UPLOAD", "success: " + response);
                    Bundle bundle = new Bundle();
                    bundle.putString("actualresult", response);
                    bundle.putString("media_uri", localImageUri);
                    // The association request is queued first, so its own type 34 broadcast
                    // arrives later, after this type 33 success.
                    handleActionUpdateReviewImage(reviewId, imageUrlsHolder, reviewImageBlob.length, recipeGlobalId, photoUploadTiming, reviewImages);
                    notifyUI(0, 33, response);
                } else {
                    photoUploadTiming.log("### Skipped uploading missing file " + localImageUri + ": ");
                    YLog.debug("### PHOTO UPLOAD", "failed: " + response);
                    handleActionUploadImageS3Failed(reviewId, reviewImages, null);
                }
            }
        };

        Response.ErrorListener uploadFailedListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CrashlyticsAnalyticsHelper.trackVolleyError(RequestReviewImageUploadIntentService.class.getSimpleName(), "Failed to upload review image file to S3", error);
                photoUploadTiming.log("### Failed to upload file " + localImageUri + ": ");
                YLog.debug("### PHOTO UPLOAD", "error: " + error.getMessage());
                Bundle b = new Bundle();

                // Only HTTP-level failures carry a networkResponse; timeouts and connection errors
                // skip this block and send just media_uri.
                if (error.networkResponse != null) {
                    b.putString("actualresult",  new String(error.networkResponse.data));
                    Map<String, String> headers = error.networkResponse.headers;
                    // Tracking happens only when the response has an imageSize header, whose value
                    // must parse as an int.
                    if (headers.containsKey("imageSize")) {
                        int errorSize = Integer.parseInt(headers.get("imageSize"));
                        RecipeReviewsTrackingHelper.trackReviewPhotoUploadError(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED, reviewId, PhotoUploadFailedEvent.PhotoUploadFailErrorType.PUTERROR,
                                                                                error.networkResponse == null ? "" : String.valueOf(error.networkResponse.statusCode), errorSize, imageUrlsHolder.getUploadUrl());
                    }
                }

                b.putString("media_uri", localImageUri);
                // Failure removes the image from the locally stored review and broadcasts status 1
                // with typeResult 33.
                handleActionUploadImageS3Failed(reviewId, reviewImages, b);
            }
        };

        //Image file availability check
        boolean isImageAvailable = FileUtils.isFileAvailable(localImageUri == null ? null : Uri.parse(localImageUri), getApplicationContext());
        // Checked before queuing so a deleted local file fails at once with a filesystem error
        // bundle.
        if (isImageAvailable) {
            final UploadImageRequest uploadImageRequest = new UploadImageRequest(imageUrlsHolder.getUploadUrl(), reviewImageBlob, imageUploadListener, uploadFailedListener);
            // Volley grows the timeout by timeout times the multiplier on each retry: 20 s, 60 s,
            // 180 s, 540 s, 1620 s, 4860 s over the first try plus five retries.
            final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(20_000, 5, 2.0f);
            uploadImageRequest.setRetryPolicy(retryPolicy);
            uploadImageRequest.setShouldCache(false);
            // Tag built from review id and local URI, so a cancelAll with the same tag on this
            // queue finds the request.
            uploadImageRequest.setTag(ImageUtils.generateReviewImageUploadS3Tag(reviewId, localImageUri));
            requestQueue.add(uploadImageRequest);
        } else {
            photoUploadTiming.log("### Failed to upload file " + localImageUri + ": ");
            YLog.debug("### PHOTO UPLOAD", "error: file is missing!");
            handleActionUploadImageS3Failed(reviewId, reviewImages, getFilesystemErrorBundle(reviewImages, null));
        }
    }

    private void handleActionUploadImageS3Failed(String reviewId, ReviewImage reviewImages, Bundle bundle) {
        // Removes the image from the stored review; the upload-queue entry is left as it is.
        AppDataSource.getInstance(getApplicationContext()).removeReviewImage(reviewId, reviewImages).subscribe();
        notifyUI(1, 33, bundle);
    }

    //Create bundle for File system error
    private Bundle getFilesystemErrorBundle(ReviewImage reviewImage, VolleyError error) {
        Bundle bundle = new Bundle();
        // This status is overwritten by notifyUI, which writes status again before broadcasting.
        bundle.putInt("status", 1);
        bundle.putString("filesystemErrorDescription", "File failed to upload because it's missing: " + reviewImage.getLocalImageUri());
        // Callers here always pass null, so errorCode becomes the ordinal of FileSystemError.
        if (error != null) {
            bundle.putInt("errorCode", GenericErrorMapper.getErrorCodeFromVolleyError(error));
        } else {
            bundle.putInt("errorCode", GenericErrorMapper.NetworkErrorType.FileSystemError.ordinal());
        }
        return bundle;
    }

    /**
     * Handle action Upload in S3 successful to update the review image
     */
    private void handleActionUpdateReviewImage(final String oldReviewId, final ImageUrlsHolder reviewImageUrlsHolder,
                                               final int photoSize, final String recipeGlobalId, final TimeMeasure timeMeasure, final ReviewImage oldReviewImage) {
        RequestQueue requestQueue = getReviewImagesRequestQueue();
        // Shared by both listeners and the early-failure paths; it always carries recipe_id.
        final Bundle bundle = new Bundle();
        final String reviewImageGetUrl = reviewImageUrlsHolder.getDownloadUrl();
        bundle.putString("recipe_id", recipeGlobalId);
        // Times the association alone, while timeMeasure, passed in from the upload, times the
        // whole photo flow for tracking.
        final TimeMeasure timing = TimeMeasure.start();

        Response.Listener<NetworkResponse> listener = new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                {
                    final AppDataSource dataSource = AppDataSource.getInstance(getApplicationContext());
                    // Runs for any successful HTTP response, even one with an empty body that is
                    // then reported as a failure.
                    dataSource.deleteReviewImageFromUploadQueue(recipeGlobalId, oldReviewId, oldReviewImage.getLocalImageUri()).subscribe();
                    String strResponse = response != null ? new String(response.data) : null;
                    bundle.putString("actualresult", strResponse);
                    timing.log("### Finished updating review image " + reviewImageGetUrl + " in ");
                    YLog.debug(TAG, "### update review image successfully: " + strResponse);

                    // An empty or whitespace body counts as a failed association and is tracked as
                    // ASSOCIATE with the status code.
                    if (strResponse != null && !strResponse.trim().isEmpty()) {
                        final AppDataSource appDataSource = AppDataSource.getInstance(getApplicationContext());
                        // If the review is no longer stored locally the merge is skipped, but
                        // success is still tracked and broadcast.
                        Review review = appDataSource.getReviewById(oldReviewId);
                        if (review != null) {
                            ArrayList<ReviewImage> oldImages = review.getImages();
                            ArrayList<ReviewImage> newImages = GsonFactory.getGson().fromJson(strResponse, REVIEW_IMAGES_TYPE);
                            // A canceled header means the upload was canceled meanwhile; the image
                            // is then deleted on the server instead of saved.
                            boolean isCanceled = response.headers != null && response.headers.containsKey("canceled");
                            // Image to delete again when the upload was canceled meanwhile
                            ReviewImage reviewImageResponse = null;
                            if (oldImages != null) {
                                // Both indexOf lookups rely on ReviewImage.equals; finder is a
                                // copy carrying the download URL, used to find the server's
                                // version of this image.
                                int position = oldImages.indexOf(oldReviewImage);
                                ReviewImage finder = new ReviewImage(oldReviewImage);
                                finder.setOriginalImageUrl(reviewImageGetUrl);
                                int newPosition = newImages.indexOf(finder);
                                // Example: stored [A, B, C] with B at 1 and a server match B'
                                // gives [A, B', C] with B's local URI kept; without a stored match
                                // B' is appended; with no server match the server list is saved
                                // unchanged.
                                if (newPosition != -1) {
                                    finder = newImages.get(newPosition);
                                    if (position != -1) {
                                        ReviewImage reviewImage = oldImages.remove(position);
                                        finder.setLocalImageUri(reviewImage.getLocalImageUri());
                                        oldImages.add(position, finder);
                                    } else {
                                        finder.setLocalImageUri(oldReviewImage.getLocalImageUri());
                                        oldImages.add(finder);
                                    }
                                    newImages = oldImages;
                                }
                                // When canceled, finder is the server copy if one matched,
                                // otherwise the local copy with the download URL set.
                                if (isCanceled) {
                                    reviewImageResponse = finder;
                                }
                            } else if (newImages != null && !newImages.isEmpty()) {
                                if (isCanceled) {
                                    reviewImageResponse = newImages.get(0);
                                } else {
                                    int position = newImages.indexOf(oldReviewImage);
                                    if (position != -1) {
                                        newImages.get(position).setLocalImageUri(oldReviewImage.getLocalImageUri());
                                    }
                                }
                            }
                            if (reviewImageResponse != null) {
                                // Returns before tracking and the type 34 broadcast; the delete's
                                // own type 35 broadcast reports the outcome.
                                handleActionDeleteReviewImage(review.getId(), reviewImageResponse);
                                return;
                            } else {
                                review.setImages(newImages);
                                appDataSource.updateReview(review);
                                // Replaces the raw response string stored earlier under
                                // actualresult with the merged image list.
                                bundle.putParcelableArrayList("actualresult", newImages);
                            }
                        }
                        // Uses the upload-start timer, so the reported time covers both the upload
                        // and the association.
                        RecipeReviewsTrackingHelper
                                .trackReviewPhotoUploadDone(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED, oldReviewId, (int) timeMeasure.time(), photoSize, reviewImageUrlsHolder.getUploadUrl());
                        notifyUI(0, 34, bundle);
                    } else {
                        RecipeReviewsTrackingHelper
                                .trackReviewPhotoUploadError(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED, oldReviewId, PhotoUploadFailedEvent.PhotoUploadFailErrorType.ASSOCIATE,
                                                             response == null ? "" : String.valueOf(response.statusCode), null, null);
                        notifyUI(1, 34, bundle);
                    }
                }
            }
        };

        // Error listener
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CrashlyticsAnalyticsHelper.trackVolleyError(RequestReviewImageUploadIntentService.class.getSimpleName(), "Failed to update review image file", error);
                // Retrieve the error associated and notify
                timing.log("### failed to update review image " + reviewImageGetUrl + ": ");
                // Only a 400 drops the upload-queue entry and sets an UnknownError code; other
                // errors leave the entry stored.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    bundle.putInt("errorCode", GenericErrorMapper.getNetworkErrorTypeCode(GenericErrorMapper.NetworkErrorType.UnknownError));
                    final AppDataSource dataSource = AppDataSource.getInstance(getApplicationContext());
                    dataSource.deleteReviewImageFromUploadQueue(recipeGlobalId, oldReviewId, oldReviewImage.getLocalImageUri()).subscribe();
                }

                com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "### update review image failed: ");
                String errorString = Util.getErrorString(error, "### update review image failed: ");
                bundle.putString("actualresult", errorString);
                // A copy is broadcast so the caller's image keeps its original URL while receivers
                // still get the download URL.
                ReviewImage reviewImageAsserter = new ReviewImage(oldReviewImage);
                reviewImageAsserter.setOriginalImageUrl(reviewImageGetUrl);
                bundle.putParcelable("review_image", reviewImageAsserter);
                RecipeReviewsTrackingHelper
                        .trackReviewPhotoUploadError(AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED, oldReviewId, PhotoUploadFailedEvent.PhotoUploadFailErrorType.ASSOCIATE,
                                                     error.networkResponse == null ? "" : String.valueOf(error.networkResponse.statusCode), null, null);
                notifyUI(1, 34, bundle);
            }
        };

        // Prepare request and contents
        JSONObject jsonParameters = new JSONObject();
        // Body sent: an object whose image-urls key holds a one-element array with the download
        // URL.
        JSONArray array = new JSONArray();

        //array of image get urls
        array.put(reviewImageUrlsHolder.getDownloadUrl());

        try {
            jsonParameters.put("image-urls", array);
        } catch (JSONException e) {
            YLog.error(TAG, "Images exception: " + e.toString());
            // Returns without queuing a request and leaves the upload-queue entry stored.
            notifyUI(1, 34, bundle);
            return;
        }

        // Without a connected account no request is made; failure is broadcast and the queue entry
        // stays.
        if (isIxlevexConnected()) {
            String url = RequestIntentService.IXLEVEX_RECIPE_REVIEWS_COMMENT + oldReviewId + "/image";
            YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
            YLog.debug(TAG, "-----------------------------------------------UPDATE REVIEW IMAGE---------------------------------------------------");
            YLog.debug(TAG, url + " POST DATA : " + jsonParameters.toString());
            YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
            YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

            final CustomBodyJsonBaseRequest<NetworkResponse> request = new CustomBodyJsonBaseRequest<>(GsonFactory.getGson(), url, NetworkResponse.class,
                                                                                                       jsonParameters.toString(), listener, errorListener);
            // The request gets the auth repository itself instead of a token captured now.
            request.setAuthRepo(DataInjector.getRepoProvider().provideAuthRepo());
            request.setShouldCache(false);
            // Tagged per review and local URI, like the upload request, but through a separate tag
            // generator.
            request.setTag(ImageUtils.generateReviewImageUploadIxlevexTag(oldReviewId, oldReviewImage.getLocalImageUri()));

            requestQueue.add(request);
        } else {
            //if user, not logged in
            YLog.error(TAG, "User not logged in");
            notifyUI(1, 34, bundle);
        }
    }

    /**
     * Handle action delete review image
     */
    private void handleActionDeleteReviewImage(final String reviewId, final ReviewImage reviewImage) {
        // Get the request queue
        RequestQueue requestQueue = getReviewImagesRequestQueue();

        // Delete review image :
        Response.Listener deleteRequestListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                YLog.debug(TAG, "### Review Image deleted");
                // Only a successful server delete removes the image from the locally stored
                // review.
                AppDataSource.getInstance(getApplicationContext()).removeReviewImage(reviewId, reviewImage).subscribe();
                Bundle b = new Bundle();
                b.putParcelable("review_image", reviewImage);
                notifyUI(0, 35, b);
            }
        };

        Response.ErrorListener deleteRequestFailedListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CrashlyticsAnalyticsHelper.trackVolleyError(RequestReviewImageUploadIntentService.class.getSimpleName(), "Failed to delete review image file", error);
                com.ixlevex.android.util.YLog.logVolleyError(TAG, error, "### delete review image failed: ");
                String errorString = Util.getErrorString(error, "### delete review image failed: ");
                Bundle bundle = new Bundle();
                // The error text is stored with putSerializable, but it still reads back as a
                // String under actualresult.
                bundle.putSerializable("actualresult", errorString);
                bundle.putParcelable("review_image", reviewImage);
                notifyUI(1, 35, bundle);
            }
        };

        if (isIxlevexConnected()) {
            // The URL appends the review id, then /image/, then the image's server id.
            String url = RequestIntentService.IXLEVEX_RECIPE_REVIEWS_COMMENT + reviewId + "/image/" + reviewImage.getId();

            YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
            YLog.debug(TAG, "-----------------------------------------------DELETE REVIEW IMAGE---------------------------------------------------");
            YLog.debug(TAG, url);
            YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");
            YLog.debug(TAG, "---------------------------------------------------------------------------------------------------------------------");

            // The token is read once here and handed to the request when it is built.
            AuthenticationAwareStringRequest request = new AuthenticationAwareStringRequest(
                    Request.Method.DELETE, url, deleteRequestListener, deleteRequestFailedListener, getIxlevexAuthentication());
            request.setShouldCache(false);

            requestQueue.add(request);
        } else {
            //if user, not logged in
            YLog.error(TAG, "User not logged in");
            // No bundle, so receivers get only status and typeResult, without the review_image
            // key.
            notifyUI(1, 35);
        }
    }

    /**
     * Handle action check for review upload
     */
    private void handleActionCheckForReviewImagesToUpload() {
        // Handed to the data source so it can issue queued uploads on the same queue as direct
        // uploads.
        RequestQueue requestQueue = getReviewImagesRequestQueue(); //request queue
        AppDataSource dataSource = AppDataSource.getInstance(getApplicationContext());
        // andThen starts the check only after expired entries are deleted, so expired uploads are
        // not retried; an error in the delete step skips the check.
        dataSource.deleteExpiredReviewImagesFromUploadQueue()
                  .andThen(dataSource.checkReviewImagesFromUploadQueue(getApplicationContext(), requestQueue))
                  .subscribe();
    }

    public String getIxlevexAuthentication() {
        // Looked up on every call, so it reflects the current sign-in state.
        return DataInjector.getRepoProvider().provideAuthRepo().getIxlevexAuthenticationToken();
    }

    public boolean isIxlevexConnected() {
        return DataInjector.getRepoProvider().provideAuthRepo().isConnected();
    }

    /**
     * A null bundle is replaced, and status and typeResult overwrite any keys of the same name
     * already in it.
     */
    public void notifyUI(int status, int typeResult, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("status", status);
        bundle.putInt("typeResult", typeResult);
        EventsUtil.sendApiBroadcast(getApplicationContext(), bundle);
    }

    public void notifyUI(int status, int typeResult, String result) {
        // Wraps the raw text under actualresult, the key receivers read for the other result
        // variants too.
        final Bundle bundle = new Bundle();
        bundle.putString("actualresult", result);
        notifyUI(status, typeResult, bundle);
    }

    public void notifyUI(int status, int typeResult) {
        // The cast picks the Bundle overload; a bare null would be ambiguous between the Bundle
        // and String overloads.
        notifyUI(status, typeResult, (Bundle) null);
    }

    private void inject() {
        // Supplies the provider whose review-images queue every request in this service uses.
        queueProvider = IxlevexApp.getProvider().provideRequestQueue();
    }
}
