// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served): a help center section.
package zendesk.support;

public class Section {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
