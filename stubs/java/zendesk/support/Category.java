// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): a help center category.
package zendesk.support;

public class Category {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
