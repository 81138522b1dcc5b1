/*
 * Runs a Volley GET that fetches one page of feed items related to a recipe, turns them into
 * recipes, stores them in the local database under the given content id with the "related_recipes"
 * tag, tells the UI through the UiNotifier, and then hands a RecipesApiResult to the listener. The
 * Builder collects all inputs, and the constructor builds the URI from them and then checks them.
 * parseNetworkResponse runs on a Volley worker thread and deliverResponse runs on the main thread.
 * All instances share a static lock so that their database writes and notifications never
 * interleave, and cancellation is checked before parsing, inside the lock and after storing.
 */
package com.ixlevex.android.networking;

import android.content.Context;
import android.os.Bundle;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedsDto;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RelatedRecipesApiRequest extends Request< RecipesApiResult >
{
    private static final String TAG = RelatedRecipesApiRequest.class.getCanonicalName();

    /**
     * Static, so it is one lock across every instance: a first-page delete from one request cannot
     * run between another request's delete and store.
     */
    private static final Object serializationMonitor = new Object();

    private boolean sideListRequest;

    /**
     * -1 means "not set"; the constructor rejects exactly that value for both fields.
     */
    private int startOffset = -1;
    private int pageSize    = -1;
    private Gson gson;
    private UiNotifier                           notifier            = null;
    private Response.Listener<RecipesApiResult> listener;
    private AuthRepo                             authRepo;
    private RequestResultReceiver                receiver;
    private int                                  requestId;
    private Context                              context;
    /**
     * Started when the request object is created, so the time logged in deliverResponse includes
     * queueing, network, parsing and database work.
     */
    private TimeMeasure                          time                = TimeMeasure.start();
    private String                               localContentId;


    /**
     * JSON of the recipe the related list belongs to. When it is present, a side-list request puts
     * it first and any other request removes it from the results.
     */
    private String recipeJson;


    private RelatedRecipesApiRequest( Builder builder )
    {
        // The call to super must come first, so the URI is built from the builder values before
        // the checks below run.
        super( Method.GET, getRelatedRecipesUri( builder.gson, builder.queryParams, builder.startOffset,
                builder.pageSize, builder.requiresPictures ), builder.errorListener );
        if ( builder.pageSize == -1 )
        {
            throw new IllegalArgumentException( "pageSize not specified" );
        }
        if ( builder.startOffset == -1 )
        {
            throw new IllegalArgumentException( "startOffset not specified" );
        }
        Objects.requireNonNull( builder.gson, "Gson parser was not specified" );
        Objects.requireNonNull( builder.queryParams, "QueryParams string was not specified" );
        // Only these values are checked here; listener, authRepo, receiver and context are copied
        // without checks.
        Objects.requireNonNull( builder.notifier, "UiNotifier was not specified" );
        Objects.requireNonNull( builder.localContentId, "LocalContentId was not specified" );


        this.sideListRequest = builder.sideListRequest;
        this.pageSize = builder.pageSize;
        this.startOffset = builder.startOffset;
        this.gson = builder.gson;
        this.notifier = builder.notifier;
        this.localContentId = builder.localContentId;
        this.recipeJson = builder.recipeJson;
        this.listener = builder.listener;
        this.authRepo = builder.authRepo;
        this.receiver = builder.receiver;
        this.requestId = builder.requestId;
        this.context = builder.context;

        setRetryPolicy( new ApiCallRetryPolicy() );
    }

    @Override public Map< String, String > getHeaders() throws AuthFailureError
    {
        // A connected user's token is added to the standard headers. Otherwise the same headers
        // are sent without a token.
        if ( authRepo.isConnected() )
        {
            YLog.info( "RelatedRecipesReq", "Authenticated related recipes request" );
            return HttpHeaderUtils
                    .addIxlevexHeaders( super.getHeaders(), authRepo.getIxlevexAuthenticationToken() );
        }
        else
        {
            return HttpHeaderUtils.addIxlevexHeaders( super.getHeaders() );
        }
    }


    @Override protected Response< RecipesApiResult > parseNetworkResponse( NetworkResponse response )
    {
        // parse the JSON from the server into server response objects
        Charset charset;

        try
        {
            // Volley's parseCharset reads the Content-Type charset and falls back to ISO-8859-1
            // when none is given. A name the platform does not support falls back to the default
            // charset.
            charset = Charset.forName(
                    HttpHeaderParser.parseCharset( response.headers ) );
        }
        catch ( UnsupportedCharsetException e )
        {
            charset = Charset.defaultCharset();
        }

        final InputStreamReader streamReader = new InputStreamReader(
                new ByteArrayInputStream( response.data ), charset );

        // A missing or empty body is reported as a parse error, and no database or UI work
        // happens.
        if ( response.data == null || response.data.length == 0 )
        {
            return Response.error( new ParseError( response ) );
        }


        RecipesApiResult result = new RecipesApiResult();
        result.pageSize = 0;
        result.startOffset = startOffset;
        result.moreResultsAvailable = false;
        result.totalRecipesResults = 0;
        // Integer division gives the page index, e.g. offset 40 with pageSize 20 gives page 2, and
        // offset 30 gives page 1.
        result.resultsPageNo = startOffset / pageSize;


        // A request cancelled here returns the zeroed defaults without touching the database or
        // notifying the UI.
        if ( isCanceled() )
        {
            YLog.debug( TAG, "request canceled before parsing" );
            return Response.success( result, HttpHeaderParser.parseCacheHeaders( response ) );
        }
        FeedsDto feedsDto = gson.fromJson( streamReader, FeedsDto.class );
        if ( feedsDto == null )
        {
            return Response.error( new ParseError( response ) );
        }
        List< FeedDto > results = feedsDto.getFeed();

        if ( results != null )
        {
            // A full page means another page may exist. With pageSize 20, 20 items gives true and
            // 13 gives false. This uses the raw feed size, before the current recipe is added or
            // removed.
            result.moreResultsAvailable = results.size() == pageSize;
            result.totalRecipesResults = results.size();
        }

        synchronized ( serializationMonitor )
        {
            // Checked again because the request may have been cancelled while it waited for the
            // lock.
            if ( isCanceled() )
            {
                YLog.debug( TAG, "Request canceled before updating DB" );
                return Response.success( result, HttpHeaderParser.parseCacheHeaders( response ) );
            }

            if ( result.totalRecipesResults > 0 )
            {

                // The mapper result is cast to ArrayList so items can be inserted and removed in
                // place.
                ArrayList< Recipe > recipes = ( ArrayList< Recipe > ) new FeedsToRecipesMapper().apply( results );

                if ( recipeJson != null )
                {
                    Recipe curRecipe = gson.fromJson( recipeJson, Recipe.class );
                    if ( sideListRequest ) // side list: put the current recipe in first place
                    {
                        // Parses the JSON a second time, so the inserted object is separate from
                        // curRecipe. For example, 20 feed items become 21 results, and
                        // moreResultsAvailable stays true.
                        recipes.add( 0, gson.fromJson( recipeJson, Recipe.class ) );
                        result.totalRecipesResults++;
                    }
                    else    // otherwise drop the current recipe from the related list
                    {
                        // Removal relies on Recipe.equals and drops every equal entry. The count
                        // changes only if something was removed, e.g. 20 becomes 19.
                        if ( recipes.removeAll( Collections.singleton( curRecipe ) ) )    // there was actually an item removed
                        {
                            result.totalRecipesResults = recipes.size();
                        }
                    }
                }

                try
                {
                    AppDataSource dataSource = AppDataSource.getInstance( context );

                    // Only offset 0 clears earlier related content for this id, so later pages add
                    // to what page 0 stored. Page 0 alone is not enough, because any offset below
                    // pageSize also gives page 0.
                    if ( result.resultsPageNo == 0 && startOffset == 0 )
                    {
                        dataSource.deleteAllContentFromRecipesAndIngredients( localContentId, "related_recipes" );
                    }

                    dataSource.storeRecipes( recipes, localContentId, "related_recipes" );

                    // Recipes are already stored at this point. Cancellation here only affects
                    // what the UI and the result report.
                    if ( !isCanceled() )
                    {
                        notifyUI( result.totalRecipesResults, result.resultsPageNo, result.moreResultsAvailable );
                    }
                    else
                    {
                        // reset UI to default state
                        result.moreResultsAvailable = false;
                        result.totalRecipesResults = 0;
                        if ( !isCanceled() )
                        {
                            notifyUI( result.totalRecipesResults, result.resultsPageNo, result.moreResultsAvailable );
                        }
                    }
                }
                catch ( Exception e )
                {
                    // Any failure while reading or writing the database becomes a ParseError. The
                    // earlier delete for page 0 may already have run.
                    return Response.error( new ParseError( response ) );
                }
            }
            else
            {// no results
                // With no results the UI gets a zero count, but earlier related recipes for this
                // id stay in the database.
                notifyUI( result.totalRecipesResults, result.resultsPageNo, result.moreResultsAvailable );
            }
        }

        // now return our parsed server response object
        return Response
                .success( result, HttpHeaderParser.parseCacheHeaders( response ) );
    }


    /**
     * Puts the counts, the page index and the side-list flag into a Bundle under fixed keys and
     * sends it with fixed codes to the receiver given to the builder.
     */
    private void notifyUI( int totalResultNo, int resultsPageNo, boolean moreResultsAvailable )
    {
        Bundle resultData = new Bundle();
        resultData.putInt( "resultCount", totalResultNo );
        resultData.putInt( "resultsPageNo", resultsPageNo );
        resultData.putBoolean( "resultsStillAvailable", moreResultsAvailable );
        resultData.putBoolean( "sideListRequest", sideListRequest );
        notifier.notifyUI( 0, 17, resultData, receiver );
    }


    @Override protected void deliverResponse( RecipesApiResult response )
    {
        // Volley calls this on the main thread after parsing succeeds. The timer is logged only
        // after the listener returns.
        listener.onResponse( response );
        time.log( "RelatedRecipesApiRequest took - " );
    }


    /**
     * Builds the URL from the home-feed base, the query parameters from the queryParams JSON, and
     * then fixed requirePictures, limit and allowedContent parameters. Returns null if
     * Util.jsonToQuery throws UnsupportedEncodingException.
     */
    private static String getRelatedRecipesUri( Gson gson, String queryParams, int startOffset, int pageSize,
            boolean requiresPicture )
    {
        String uri = null;

        JsonObject paramsJson = gson.fromJson( queryParams, JsonObject.class );
        JsonObject jsonRegular = null;
        if ( paramsJson.isJsonObject() )
        {
            // getAsJsonObject returns the same object, so "start" is added to the parsed
            // parameters themselves.
            jsonRegular = paramsJson.getAsJsonObject();
            // Offset 0 sends no "start" parameter. For example, offset 20 adds start=20, and
            // together with pageSize 20 and pictures required the URL ends in
            // requirePictures=1&limit=20&allowedContent[]=….
            if ( startOffset != 0 )
            {
                jsonRegular.addProperty( "start", startOffset );
            }
        }


        try
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append( RequestIntentService.IXLEVEX_HOMEFEED_URL );

            stringBuilder
                    .append( jsonRegular != null ? Util.jsonToQuery( jsonRegular ) : "" )
                    .append( "requirePictures=" )

                    .append( requiresPicture ? 1 : 0 )
                    .append( "&limit=" )
                    .append( pageSize )
                    .append( "&allowedContent[]=" )
                    .append( "single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,product," +
                             "generic_cta,suggested_source" );

            uri = stringBuilder.toString();
        }
        catch ( UnsupportedEncodingException exception )
        {
            YLog.error( "getSearchUri", "Exception in getSearchUri(): " + exception.getMessage() );
        }

        return uri;
    }


    /**
     * Collects the inputs through chained setters. build() passes them to the constructor, which
     * does all the checks. pictures default to required, and offset and page size default to -1,
     * which must be overridden.
     */
    public static class Builder
    {
        int  startOffset       = -1;
        int  pageSize          = -1;
        Gson gson;
        Context context;
        UiNotifier                           notifier;
        boolean sideListRequest;
        Response.Listener<RecipesApiResult> listener;
        Response.ErrorListener              errorListener;
        AuthRepo                            authRepo;
        String queryParams;
        String localContentId;
        String recipeJson;
        private RequestResultReceiver receiver;
        int requestId;
        boolean requiresPictures = true;


        public static Builder newRequest()
        {
            return new Builder();
        }


        public Builder setContext( Context context )
        {
            this.context = context;
            return this;
        }

        public Builder setStartOffset( int startOffset )
        {
            this.startOffset = startOffset;
            return this;
        }

        public Builder setPageSize( int pageSize )
        {
            this.pageSize = pageSize;
            return this;
        }

        public Builder setLocalContentId( String localContentId )
        {
            this.localContentId = localContentId;
            return this;
        }

        public Builder setRecipeJson( String recipeJson )
        {
            this.recipeJson = recipeJson;
            return this;
        }

        public Builder setQueryParams( String queryParams )
        {
            this.queryParams = queryParams;
            return this;
        }


        public Builder setSideListRequest( boolean sideListRequest )
        {
            this.sideListRequest = sideListRequest;
            return this;
        }

        public Builder setUiNotifier( UiNotifier notifier )
        {
            this.notifier = notifier;
            return this;
        }

        public Builder setGson( Gson gson )
        {
            this.gson = gson;
            return this;
        }


        public RelatedRecipesApiRequest build()
        {
            return new RelatedRecipesApiRequest( this );
        }


        public Builder setRequirePictures( boolean requiresPictures )
        {
            this.requiresPictures = requiresPictures;

            return this;
        }

        public Builder setListener( Response.Listener< RecipesApiResult > listener )
        {
            this.listener = listener;
            return this;
        }

        public Builder setErrorListener( Response.ErrorListener errorListener )
        {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setAuthRepository( AuthRepo authRepository )
        {
            this.authRepo = authRepository;
            return this;
        }

        public Builder setReceiver( RequestResultReceiver receiver )
        {
            this.receiver = receiver;
            return this;
        }

        public Builder setRequestId( int requestId )
        {
            this.requestId = requestId;
            return this;
        }
    }

}
