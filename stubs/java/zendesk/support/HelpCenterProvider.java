// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): no help center service here, every call reports an error.
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

public class HelpCenterProvider {

    static final String UNAVAILABLE = "The help center is not reachable from this host";

    HelpCenterProvider() {
    }

    public void getCategories(ZendeskCallback<List<Category>> callback) {
        callback.onError(new ErrorResponse(UNAVAILABLE));
    }

    public void getSections(Long categoryId, ZendeskCallback<List<Section>> callback) {
        callback.onError(new ErrorResponse(UNAVAILABLE));
    }

    public void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback) {
        callback.onError(new ErrorResponse(UNAVAILABLE));
    }

    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        callback.onError(new ErrorResponse(UNAVAILABLE));
    }
}
