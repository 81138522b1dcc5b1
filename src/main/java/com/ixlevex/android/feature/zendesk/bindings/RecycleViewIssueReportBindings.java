/*
 * Data binding adapter that lets a layout put the ticket options and their selection handler on a
 * RecyclerView through the ticket_options and issue_handler attributes.
 */
package com.ixlevex.android.feature.zendesk.bindings;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.zendesk.adapter.ZendeskTicketIssueAdapter;
import com.ixlevex.android.feature.zendesk.listener.OnTicketOptionSelected;
import com.ixlevex.android.feature.zendesk.model.YumZendeskTicketOptions;

import java.util.List;

public class RecycleViewIssueReportBindings {

    @BindingAdapter(value = {"ticket_options", "issue_handler"}, requireAll = true)
    public static void setZendeskTickets(RecyclerView recycler, List<YumZendeskTicketOptions> items,
                                         OnTicketOptionSelected optionSelectedHandler) {

        ZendeskTicketIssueAdapter adapter = (ZendeskTicketIssueAdapter) recycler.getAdapter();

        // The adapter and a linear layout manager are set up only on the first binding, so the
        // handler from that first call stays in use and later calls only swap the items.
        if (adapter == null) {
            adapter = new ZendeskTicketIssueAdapter(optionSelectedHandler);
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
            recycler.setAdapter(adapter);
        }

        adapter.setItems(items);
    }
}
