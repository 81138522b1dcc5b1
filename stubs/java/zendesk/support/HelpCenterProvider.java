// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): the help center's categories, sections and
// articles, fetched from the help desk (see HelpDesk).
package zendesk.support;

import com.google.gson.reflect.TypeToken;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

public class HelpCenterProvider {

    private final HelpDesk helpDesk;

    HelpCenterProvider(HelpDesk helpDesk) {
        this.helpDesk = helpDesk;
    }

    public void getCategories(ZendeskCallback<List<Category>> callback) {
        helpDesk.call("GET", "/api/v2/help_center/categories.json", null, "categories",
                new TypeToken<List<Category>>() { }.getType(), callback);
    }

    public void getSections(Long categoryId, ZendeskCallback<List<Section>> callback) {
        helpDesk.call("GET", "/api/v2/help_center/categories/" + categoryId + "/sections.json", null, "sections",
                new TypeToken<List<Section>>() { }.getType(), callback);
    }

    public void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback) {
        helpDesk.call("GET", "/api/v2/help_center/sections/" + sectionId + "/articles.json", null, "articles",
                new TypeToken<List<Article>>() { }.getType(), callback);
    }

    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        helpDesk.call("GET", "/api/v2/help_center/articles/" + articleId + ".json", null, "article", Article.class, callback);
    }
}
