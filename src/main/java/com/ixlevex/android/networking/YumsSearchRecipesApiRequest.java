/*
 * Runs an authenticated search over a user's saved recipes. AuthenticationAwareRequest parses the
 * response into a YumsSearchResponse, and this class then caches it before Volley delivers it.
 * Under a static lock, a non-empty list of returned collections replaces all cached collections,
 * keeping the cached recipes and stored etags of collections matched by URL name. Feed items are
 * mapped to recipes and stored under the search query with the "my_yums_search_results" tag. The
 * Builder supplies the URL parts, the listeners and the auth token.
 */
package com.ixlevex.android.networking;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.recipe.mapper.FeedToRecipeMapper;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.YumsSearchResponse;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.service.UiNotifier;
import com.ixlevex.android.storage.AppDataSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class YumsSearchRecipesApiRequest extends AuthenticationAwareRequest< YumsSearchResponse > {

  private static final String TAG = YumsSearchRecipesApiRequest.class.getSimpleName();

  private Context             context;

  private String              yumsSearchRecipesQuery;

  /**
   * One lock shared by all instances, so the delete-then-store of collections from two searches
   * cannot interleave.
   */
  private static final Object serializationMonitor = new Object();



  @Override protected Response< YumsSearchResponse > parseNetworkResponse( NetworkResponse response )
  {

    // The parent does the parsing. This method only adds caching on top of the parsed result.
    Response< YumsSearchResponse > yumsSearchResponseResponse = super.parseNetworkResponse( response );

    if( isCanceled() ) {
      YLog.debug( TAG, "Request cancelled right after parsing" );

      // When cancelled, the parsed result is still returned, but nothing is written to the
      // database.
      return Response.success( yumsSearchResponseResponse.result, HttpHeaderParser.parseCacheHeaders( response ) );
    }

    synchronized ( serializationMonitor )
    {
      if ( isCanceled() ) {
        YLog.debug( TAG, "Request cancelled just before serialization" );

        return Response.success( yumsSearchResponseResponse.result, HttpHeaderParser.parseCacheHeaders( response ) );
      }

      AppDataSource dataSource = AppDataSource.getInstance( context );

      // the returned collections replace all previously cached collections
      if ( yumsSearchResponseResponse.result.getUserCollections() != null && !yumsSearchResponseResponse.result.getUserCollections().isEmpty()) {

        List< CollectionDto > allRecipesFromCollections = IxlevexApp.getRepoProvider().provideCollectionRepo().getAllCollections();

        List<CollectionDto> unpinnedCollections = yumsSearchResponseResponse.result.getUserCollections();

        // carry over cached recipes and etags of matching known collections
        for ( CollectionDto unpinnedCollection : unpinnedCollections )
        {
          String unpinnedCollectionUrlName = unpinnedCollection.getUrlName();

          // Each returned collection is compared with every cached one by URL name.
          for ( CollectionDto fullCollection : allRecipesFromCollections )
          {
            if ( fullCollection.getUrlName().equals( unpinnedCollectionUrlName ) )
            {

              // Cached recipes are copied only when the server reports a positive count. The
              // stored etag is copied for every match, even with a zero count.
              if ( unpinnedCollection.getTotalCount() > 0 ) {
                unpinnedCollection.setRecipes( fullCollection.getRecipes() );
              }

              unpinnedCollection.setEtag(dataSource.getCollectionEtag(fullCollection.getUrlName()));
            }
          }
        }


        // Deleting first and then storing leaves the table holding exactly the returned
        // collections.
        dataSource.deleteAllContent( "collections" );

        dataSource.storeAllCollections( unpinnedCollections );
      }

      if( yumsSearchResponseResponse.result.getFeed() != null && yumsSearchResponseResponse.result.getFeed().size() != 0 ) {

        ArrayList< Recipe > recipesList = new ArrayList<>();

        for ( FeedDto feedDto : yumsSearchResponseResponse.result.getFeed() ) {
          recipesList.add( new FeedToRecipeMapper().apply( feedDto ) );
        }

        // Recipes are stored under the raw search query string, so each query has its own cached
        // results.
        dataSource.storeRecipes( recipesList, yumsSearchRecipesQuery, "my_yums_search_results" );
      }

      else {
        YLog.debug( TAG, "yumsSearchResponseResponse.result.getFeed() == null ||  yumsSearchResponseResponse.result.getFeed().size() == 0" );
      }
    }

    return yumsSearchResponseResponse;
  }



  public YumsSearchRecipesApiRequest(Builder builder)
  {
    // The URL is built from the builder before super runs. If encoding fails, it is null.
    super( builder.gson, YumsSearchResponse.class, buildRequestUrl( builder ), builder.listener, builder.errorListener , builder.authToken  );

    this.context = builder.context;
    this.yumsSearchRecipesQuery = builder.yumsSearchRecipesQuery;

    setRetryPolicy( new ApiCallRetryPolicy() );
  }


  /**
   * Builds up the URL for fetching recipes
   *
   * @param builder builder object for request
   * @return full URL or null if there was a problem constructing the URL
   */
  private static String buildRequestUrl( Builder builder )
  {
    try
    {
      // The username and query are URL-encoded as UTF-8 and filled into the URL template along
      // with the integer offset and page size. Every Java platform must support UTF-8, so the
      // catch and the null return are only a formal path.
      return String.format( RequestIntentService.IXLEVEX_YUMS_SEARCH_URL,
                            URLEncoder.encode( builder.username,   "UTF-8" ),
                            URLEncoder.encode( builder.yumsSearchRecipesQuery,   "UTF-8" ),
                            builder.startOffset,
                            builder.pageSize
      );
    }
    catch ( UnsupportedEncodingException e ) {

    }
    return null;

  }

  /**
   * Collects the inputs through chained setters. Nothing is checked here or in the constructor, so
   * the -1 defaults for offset and page size reach the URL unless they are set. The notifier is
   * stored but never passed to the request.
   */
  public static class Builder
  {
    int                               startOffset = -1;
    int                               pageSize = -1;
    String                            username;
    String                            yumsSearchRecipesQuery;
    Gson                              gson;
    Context                           context;
    UiNotifier notifier;

    Response.Listener< YumsSearchResponse > listener;
    Response.ErrorListener            errorListener;
    String authToken;

    public static Builder newRequest()
    {
      return new Builder();
    }


    /**
     * @param context context
     * @return builder
     */
    public Builder setContext( Context context ) {
      this.context = context;
      return this;
    }

    /**
     * @param startOffset start offset
     * @return builder
     */
    public Builder setStartOffset( int startOffset ) {
      this.startOffset = startOffset;
      return this;
    }


    /**
     * @param pagesize size of page
     * @return builder
     */
    public Builder setPageSize( int pagesize ) {
      this.pageSize = pagesize;
      return this;
    }

    public Builder setYumsSearchRecipesQuery( String yumsSearchRecipesQuery ) {
      this.yumsSearchRecipesQuery = yumsSearchRecipesQuery;
      return this;
    }

    /**
     * @param username username to use for query
     * @return builder
     */
    public Builder setUsername( String username )
    {
      this.username = username;
      return this;
    }

    /**
     * @param notifier UI notifier
     * @return builder
     */
    public Builder setUiNotifier( UiNotifier notifier ) {
      this.notifier = notifier;
      return this;
    }

    /**
     * Sets the Gson parser to use for parsing the response.
     *
     * @param gson - gson parser to use
     * @return - this builder
     */
    public Builder setGson( Gson gson )
    {
      this.gson = gson;
      return this;
    }

    public Builder setSuccessListener(Response.Listener< YumsSearchResponse > listener ) {
      this.listener = listener;
      return this;
    }


    public Builder setErrorListener(Response.ErrorListener errorListener ) {
      this.errorListener = errorListener;
      return this;
    }

    /**
     * This token is passed on to AuthenticationAwareRequest.
     */
    public Builder setAuthToken (String authToken ) {
      this.authToken = authToken;
      return this;
    }

    /**
     * Construct the request once all the parameters are set
     *
     * @return the request
     */
    public YumsSearchRecipesApiRequest build()
    {
      return new YumsSearchRecipesApiRequest( this );
    }
  }

}
