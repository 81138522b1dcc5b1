// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): a help center article.
package zendesk.support;

public class Article {

    private Long id;
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
